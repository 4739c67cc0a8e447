/*
 * Shows one button that asks the system for an image with ACTION_PICK. A RESULT_OK answer is
 * decoded into the static image1, and only then is EditorActivity started, so the editor finds the
 * photo waiting. Any other result starts nothing.
 */
package com.LanraNor.PhotofuniaFree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {

	// The picked photo, read by EditorActivity when it starts.
	static Bitmap image1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Button pick = new Button(this);
		pick.setText(R.string.pick);
		pick.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(
						new Intent(Intent.ACTION_PICK).setType("image/*"), 0);
			}
		});
		setContentView(pick);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Try-with-resources closes the stream. An IOException is only logged, and the editor
			// is then not started.
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				image1 = BitmapFactory.decodeStream(in);
				startActivity(new Intent(this, EditorActivity.class));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
