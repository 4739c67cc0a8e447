/*
 * Runs as a JUnit test but asserts nothing. start clicks the first content child, answers the
 * recorded pick intent with a file Uri and builds EditorActivity from whatever intent follows. The
 * two print overloads walk each view tree depth first.
 */
package com.LanraNor.PhotofuniaFree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: launches MainActivity, answers its pick as the gallery would
 * with the PNG named by -Dphoto, and prints each screen it reaches.
 * Run: mvn -q test -Dtest=Launch [-Dphoto=path/to/photo.png]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(main);
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		System.out.println("gallery asked: " + pick + ", answering with " + photo());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo())));
		Intent next = shadowOf(main).getNextStartedActivity();
		// MainActivity starts the editor only when opening the stream raises no IOException, so
		// for example a missing file ends the run here.
		if (next == null) {
			System.out.println("no screen started: the photo could not be read");
			return;
		}
		print(Robolectric.buildActivity(EditorActivity.class, next).setup().get());
	}

	private static File photo() {
		// The photo system property overrides the default path. The path is made absolute so the
		// file Uri is complete.
		return new File(System.getProperty("photo", "src/test/resources/photo.png")).getAbsoluteFile();
	}

	private static void print(Activity activity) {
		System.out.println("screen: " + activity.getClass().getSimpleName());
		print(activity.findViewById(android.R.id.content), "  ");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id print no name, since getResourceEntryName needs a real resource id.
		if (view.getId() != View.NO_ID) {
			line += " " + view.getResources().getResourceEntryName(view.getId());
		}
		// Sizes are those after setup's layout pass. An ImageView also prints its drawable's
		// intrinsic size, which can differ from the view's.
		line += " " + view.getWidth() + "x" + view.getHeight();
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			line += " showing " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x"
					+ ((ImageView) view).getDrawable().getIntrinsicHeight();
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
