package com.LanraNor.PhotofuniaFree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FrameActivity extends Activity {

	static final int[] frames = { R.drawable.frame_red, R.drawable.frame_green,
			R.drawable.frame_blue };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A tap on a frame lays it over the editor's photo and goes back there.
		LinearLayout list = new LinearLayout(this);
		for (final int frame : frames) {
			ImageView item = new ImageView(this);
			item.setImageResource(frame);
			item.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The editor clears selFrame when it is destroyed, as under "Don't keep
					// activities"; the picker then only closes.
					if (EditorActivity.selFrame != null) {
						EditorActivity.selFrame.setBackgroundResource(frame);
					}
					finish();
				}
			});
			list.addView(item);
		}
		setContentView(list);
	}
}
