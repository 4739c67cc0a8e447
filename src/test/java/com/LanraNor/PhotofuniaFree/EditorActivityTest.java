/*
 * Drives a real EditorActivity under Robolectric, started with a decoded test photo in
 * MainActivity.image1. It covers touch gestures, the frame picker, the effect popup, grey
 * conversion, saving and sharing. Frames are picked by tapping the editor's button1 and running
 * the FrameActivity it starts. Written pictures are looked for in the DCIM Photofun folder, where
 * written expects exactly one file. The helpers at the end build multi-pointer MotionEvents and
 * read back the bitmaps that views show.
 */
package com.LanraNor.PhotofuniaFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.Ragnarok.BitmapFilter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

	/**
	 * The colour the test photo has at (10, 10) and at its centre, as the grey and save tests
	 * assert.
	 */
	private static final int PHOTO_COLOUR = Color.rgb(40, 150, 230);

	private EditorActivity editor;
	/**
	 * Where save and share are expected to write; tests list this folder to find the written file.
	 */
	private final File folder = new File(
			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Photofun");

	@Before
	public void openEditor() {
		// Set before the editor is built, because the editor reads its photo from this static
		// field when it starts.
		MainActivity.image1 = BitmapFactory.decodeFile("src/test/resources/photo.png");
		editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
	}

	@Test
	public void oneFingerMovesThePhotoAndAPinchScalesIt() {
		View photo = editor.findViewById(R.id.selPhoto);
		// Down at (100, 100), then a move to (130, 80), so the translation grows by the raw
		// difference: 30 and -20.
		photo.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 100, 100));
		assertTrue(photo.dispatchTouchEvent(touch(0, MotionEvent.ACTION_MOVE, 130, 80)));
		assertEquals(30, photo.getTranslationX(), 0.01);
		assertEquals(-20, photo.getTranslationY(), 0.01);

		// The pointer index bits mark pointer 1 as the one going down, 50 pixels right of the
		// first, so the pinch starts at distance 50 and scale 1. The next move spreads the fingers
		// to 100 apart, giving scale 1 × 100 / 50 = 2. Translation stays at 30, since a two-finger
		// move only scales.
		photo.dispatchTouchEvent(touch(0, MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 130, 80, 180, 80));
		photo.dispatchTouchEvent(touch(0, MotionEvent.ACTION_MOVE, 105, 80, 205, 80));
		assertEquals(2, photo.getScaleX(), 0.01);
		assertEquals(2, photo.getScaleY(), 0.01);
		assertEquals(30, photo.getTranslationX(), 0.01);
	}

	@Test
	public void theDragGoesOnFromTheFingerThatStaysAfterAPinch() {
		View photo = editor.findViewById(R.id.selPhoto);
		// Through the parent, as on a screen: the photo gets the points in its own, scaled, space.
		ViewGroup screen = editor.findViewById(R.id.photoWithFrame);
		screen.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 100, 100));
		screen.dispatchTouchEvent(touch(0, MotionEvent.ACTION_POINTER_DOWN
				| 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 150, 100));
		screen.dispatchTouchEvent(touch(0, MotionEvent.ACTION_MOVE, 75, 100, 175, 100));
		// This pointer-up carries no index bits, so pointer 0 lifts and pointer 1 at raw 175
		// stays. The drag origin becomes 75 plus the local gap of 50 times scale 2, which is 175.
		// The following one-pointer move to (185, 110) therefore moves the photo by 10 and 10.
		screen.dispatchTouchEvent(touch(0, MotionEvent.ACTION_POINTER_UP, 75, 100, 175, 100));
		screen.dispatchTouchEvent(touch(1, MotionEvent.ACTION_MOVE, 185, 110));
		assertEquals(10, photo.getTranslationX(), 0.01);
		assertEquals(10, photo.getTranslationY(), 0.01);
	}

	@Test
	public void aPickedFrameLiesOverThePhotoAndASecondReplacesIt() {
		// A second pick must replace the first frame, not add to it; selFrame's background is read
		// after each pick.
		pickFrame(0);
		assertTrue(frameShown().sameAs(frame(0)));
		pickFrame(2);
		assertTrue(frameShown().sameAs(frame(2)));
	}

	@Test
	public void aFrameTappedAfterTheEditorIsGoneOnlyClosesThePicker() {
		FrameActivity picker = Robolectric.buildActivity(FrameActivity.class).setup().get();
		// A second editor is built and destroyed after the picker opens; tapping a frame then must
		// still finish the picker.
		Robolectric.buildActivity(EditorActivity.class).setup().destroy();
		ViewGroup frames = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		frames.getChildAt(0).performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void effectPreviewsApplyTheirStyleToTheOriginalPhoto() {
		View effect = editor.findViewById(R.id.button2);
		effect.performClick();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());

		Bitmap icon = BitmapFactory.decodeResource(editor.getResources(), R.drawable.icon);
		Bitmap[] previews = new Bitmap[10];
		// Each preview must differ from the icon bitmap and from every earlier preview.
		for (int i = 0; i < 10; i++) {
			previews[i] = shown(preview(popup, i));
			assertFalse(previews[i].sameAs(icon));
			for (int j = 0; j < i; j++) {
				assertFalse(previews[i].sameAs(previews[j]));
			}
		}

		// Preview 0 must show style 13 and preview 6 style 1, each at strength 0.6 on
		// MainActivity.image1. The second click is compared with the filter of the untouched
		// photo, not of the first result, so effects replace each other rather than stack.
		preview(popup, 0).performClick();
		assertTrue(photoShown().sameAs(BitmapFilter.changeStyle(MainActivity.image1, 13, 0.6)));
		preview(popup, 6).performClick();
		assertTrue(photoShown().sameAs(BitmapFilter.changeStyle(MainActivity.image1, 1, 0.6)));

		// A click while the popup shows closes it. The next click must build a fresh PopupWindow
		// rather than reshow the old one.
		effect.performClick();
		assertFalse(popup.isShowing());
		effect.performClick();
		assertNotSame(popup, latestPopup());
		assertTrue(latestPopup().isShowing());
	}

	@Test
	public void changeToGrayMakesAGreyCopy() {
		Bitmap photo = MainActivity.image1;
		Bitmap grey = EditorActivity.changeToGray(photo, 0);

		assertEquals(photo.getWidth(), grey.getWidth());
		assertEquals(photo.getHeight(), grey.getHeight());
		// The channels at (10, 10) must agree within 8. The source pixel must still be
		// PHOTO_COLOUR, so the grey is written into a copy.
		int pixel = grey.getPixel(10, 10);
		assertEquals(Color.red(pixel), Color.green(pixel), 8);
		assertEquals(Color.green(pixel), Color.blue(pixel), 8);
		assertEquals(PHOTO_COLOUR, photo.getPixel(10, 10));
	}

	@Test
	@Config(shadows = ScanCompletes.class)
	public void saveWritesThePhotoWithItsFrameAndOpensAViewer() {
		pickFrame(0);
		editor.findViewById(R.id.button4).performClick();

		File saved = written("Picture_\\d+\\.png");
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		// Frame 0 was picked, so the pixel at (2, 2), near the corner, must be the frame's own
		// top-left colour, while the centre must still show the photo.
		assertEquals(frame(0).getPixel(0, 0), picture.getPixel(2, 2));
		assertEquals(PHOTO_COLOUR, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
		// The toast text is the imagesaved string followed directly by the file path.
		assertEquals(editor.getString(R.string.imagesaved) + saved.getPath(),
				ShadowToast.getTextOfLatestToast());

		Intent viewer = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("image/png", viewer.getType());
		assertEquals(Uri.fromFile(saved), viewer.getData());
	}

	@Test
	public void saveWithoutAFolderWritesNothing() throws Exception {
		// A plain file takes the folder's name, so the save cannot create the directory.
		// Afterwards it must still be a file, and the parent must hold nothing else.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		editor.findViewById(R.id.button4).performClick();

		assertEquals("Can't create directory to save image.", ShadowToast.getTextOfLatestToast());
		assertTrue(folder.isFile());
		assertEquals(1, folder.getParentFile().list().length);
	}

	@Test
	public void shareOffersTheWrittenPicture() {
		// button5 writes the picture to the same folder, checked by written. It then starts a
		// chooser wrapping an ACTION_SEND that carries that file's Uri as EXTRA_STREAM.
		editor.findViewById(R.id.button5).performClick();

		File shared = written("Picture_\\d+\\.png");

		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Uri.fromFile(shared), stream);
	}

	// Robolectric's media scanner never reports; this one reports each file at once.
	@Implements(MediaScannerConnection.class)
	public static class ScanCompletes {
		@Implementation
		protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
				OnScanCompletedListener callback) {
			// Only the first path is reported, which covers the single file each save writes.
			callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
		}
	}

	/**
	 * Taps button1 and checks that it started FrameActivity. Runs that picker with the same intent
	 * and taps the frame at index, which must finish it. The result is read back through
	 * EditorActivity.selFrame.
	 */
	private void pickFrame(int index) {
		editor.findViewById(R.id.button1).performClick();
		Intent intent = shadowOf(editor).getNextStartedActivity();
		assertEquals(FrameActivity.class.getName(), intent.getComponent().getClassName());
		FrameActivity picker = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
		ViewGroup frames = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
		frames.getChildAt(index).performClick();
		assertTrue(picker.isFinishing());
	}

	private Bitmap frame(int index) {
		// Decoded from FrameActivity.frames, so an index here matches the child order in the
		// picker.
		return BitmapFactory.decodeResource(editor.getResources(), FrameActivity.frames[index]);
	}

	private static Bitmap frameShown() {
		// The picked frame is shown as selFrame's background, which FrameActivity sets with
		// setBackgroundResource.
		return ((BitmapDrawable) EditorActivity.selFrame.getBackground()).getBitmap();
	}

	private Bitmap photoShown() {
		return shown((ImageView) editor.findViewById(R.id.selPhoto));
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private ImageView preview(PopupWindow popup, int index) {
		// Previews are found by resource name, frame0 to frame9, looked up at run time.
		return popup.getContentView().findViewById(
				editor.getResources().getIdentifier("frame" + index, "id", editor.getPackageName()));
	}

	private static PopupWindow latestPopup() {
		// The main looper is idled first, so a popup posted by the click has been shown before the
		// latest one is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	// The one file in the folder, named by the pattern, a picture at photoWithFrame's size.
	private File written(String pattern) {
		File[] files = folder.listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches(pattern));
		View photoWithFrame = editor.findViewById(R.id.photoWithFrame);
		Bitmap picture = BitmapFactory.decodeFile(files[0].getPath());
		assertEquals(photoWithFrame.getWidth(), picture.getWidth());
		assertEquals(photoWithFrame.getHeight(), picture.getHeight());
		return files[0];
	}

	// Pointers numbered from firstId, at the x, y pairs given.
	private static MotionEvent touch(int firstId, int action, float... xy) {
		// A trailing odd value is dropped; count sets how many pointers the event has.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = firstId + i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time, event time, meta state, button state, device, edge flags, source and flags
		// are all 0, and precision is 1 and 1; only the action, pointers and coordinates matter
		// here.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
