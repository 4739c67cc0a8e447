/*
 * Builds MainActivity, taps its only button before each test and checks that the pick intent asks
 * for any image type. Each test then answers that intent. A RESULT_OK with a file Uri must start
 * EditorActivity showing the same pixels. A cancel must start nothing and keep the screen open.
 */
package com.LanraNor.PhotofuniaFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main;
	private Intent pick;

	@Before
	public void tapPick() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());
	}

	@Test
	public void pickedPhotoOpensTheEditorShowingIt() {
		File photo = new File("src/test/resources/photo.png");
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));

		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
		// The editor is built from the intent that MainActivity started. It gets the photo through
		// MainActivity.image1, which the result handler has just set.
		EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
		ImageView shown = editor.findViewById(R.id.selPhoto);
		assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeFile(photo.getPath())));
	}

	@Test
	public void cancelledPickStaysOnTheStartScreen() {
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);

		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
	}
}
