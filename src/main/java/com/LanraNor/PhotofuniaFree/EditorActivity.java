/*
 * Shows the photo held in MainActivity.image1 in a touch-driven image view and lets the user open
 * a frame picker, toggle a popup of ten filter previews, and save or share the composed layout.
 * Save and share both copy the drawing cache of photoWithFrame into a new bitmap and write it as a
 * timestamped PNG under DCIM/Photofun. Save then has the media scanner index the file and opens a
 * viewer for it, while share sends the file through a share chooser. Banner, slider and
 * interstitial ads are requested in onCreate, and the save and share clicks also show ads.
 */
package com.LanraNor.PhotofuniaFree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.Ragnarok.BitmapFilter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("InflateParams")
public class EditorActivity extends Activity {

	// These fields are static, so they hold the views of the open editor until it is destroyed and
	// can be reached without an instance.
	static ImageView view;

	/**
	 * original keeps the image taken from MainActivity.image1 at creation, and changeBitmap holds
	 * the latest filter result placed in view.
	 */
	Bitmap original, changeBitmap;
	Button save;
	Button share;
	Button frame;
	Button effect;
	/**
	 * Acts as an open flag for the effect popup: 0 means the next effect click builds and shows it
	 * and sets 1, and 1 means the next click dismisses it and resets to 0.
	 */
	int setting_popup = 0;
	PopupWindow popupWindow;
	/**
	 * The layout captured on save and share, so the written PNG contains whatever its children
	 * currently draw, such as the photo and any frame over it.
	 */
	FrameLayout photoWithFrame;
	static ImageView biImageView;
	static FrameLayout selFrame;

	/**
	 * Loaded once in onCreate and shown on a save click only if loading has finished by then; this
	 * class does not load it again after showing it.
	 */
	InterstitialAd interstitial;

	StartAppAd startAppAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_activity);

		startAppAd = new StartAppAd(this);

		StartAppAd.showSlider(this);

		AdView adView = this.findViewById(R.id.adView);
		// The emulator and the placeholder id are registered as test devices, so requests from
		// them get test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE").build();

		adView.loadAd(adRequest);

		interstitial = new InterstitialAd(this);
		// The ad unit id comes from a string resource, so it can be changed without editing this
		// code.
		interstitial.setAdUnitId(getResources().getString(R.string.add_id));

		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);

		photoWithFrame = findViewById(R.id.photoWithFrame);

		biImageView = findViewById(R.id.selPhoto1);

		selFrame = findViewById(R.id.selFrame);

		frame = findViewById(R.id.button1);
		frame.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(EditorActivity.this,
						FrameActivity.class);

				startActivity(intent);
			}
		});

		effect = findViewById(R.id.button2);
		effect.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				effectBitmap();
			}
		});

		share = findViewById(R.id.button5);
		share.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The StartApp ad is shown and the next one is requested before the capture; the
				// capture and write below still run whatever the ad does.
				startAppAd.showAd(); // show the ad
				startAppAd.loadAd(); // load the next ad

				// The cache must be enabled before getDrawingCache is read, and createBitmap
				// copies it so the copy stays valid after the finally block disables the cache.
				photoWithFrame.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(photoWithFrame
						.getDrawingCache());
				File sdDir = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

				// The leading slash does not make an absolute path here, because File(parent,
				// child) puts the child under sdDir, giving DCIM/Photofun.
				File file = new File(sdDir, "/Photofun");

				// mkdirs is tried only when the folder is missing; if that fails the user gets a
				// toast and nothing is written or shared.
				if (!file.isDirectory() && !file.mkdirs()) {
					Log.d("", "Can't create directory to save image.");
					Toast.makeText(
							getApplicationContext(),
							"Can't create directory to save image.",
							Toast.LENGTH_LONG).show();
				} else {
					// The current milliseconds keep names distinct between clicks, e.g.
					// Picture_123.png for a time value of 123.
					String photo_file = "Picture_" + System.currentTimeMillis() + ".png";
					String filename = file.getPath() + File.separator
							+ photo_file;

					File pictureFile = new File(filename);
					try (FileOutputStream out = new FileOutputStream(pictureFile)) {
						// PNG is lossless, so the quality hint of 10 does not change the output; a
						// false result ends the click silently with no share.
						if (!bitmap.compress(Bitmap.CompressFormat.PNG, 10, out)) {
							return;
						}
						out.flush();
						photoWithFrame.invalidate();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					} finally {
						// Runs on success and on both early returns, so the drawing cache is
						// always turned off again once the write is attempted.
						photoWithFrame.setDrawingCacheEnabled(false);
					}
					// Reached only after the file was written and flushed, so the chooser is never
					// offered a half-written file.
					Uri uri = Uri.fromFile(pictureFile);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(intent,
							getString(R.string.share)));

				}

			}
		});

		save = findViewById(R.id.button4);
		save.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The interstitial is optional here: the capture and save continue whether or not
				// it was ready.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}

				photoWithFrame.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(photoWithFrame
						.getDrawingCache());
				File sdDir = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

				File file = new File(sdDir, "/Photofun");

				if (!file.isDirectory() && !file.mkdirs()) {
					Log.d("", "Can't create directory to save image.");
					Toast.makeText(
							getApplicationContext(),
							"Can't create directory to save image.",
							Toast.LENGTH_LONG).show();
				} else {
					String photo_file = "Picture_"
							+ System.currentTimeMillis() + ".png";
					String filename = file.getPath() + File.separator
							+ photo_file;

					File pictureFile = new File(filename);
					try (FileOutputStream out = new FileOutputStream(pictureFile)) {
						if (!bitmap.compress(Bitmap.CompressFormat.PNG, 10, out)) {
							return;
						}
						out.flush();
						photoWithFrame.invalidate();
						// The toast shows the full path, e.g. the DCIM/Photofun folder path
						// followed by the new file name.
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.imagesaved)
										+ filename,
								Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						e.printStackTrace();
						return;
					} finally {
						photoWithFrame.setDrawingCacheEnabled(false);
					}
					// Scanning registers the new file with the media store; only when the scan
					// finishes does the callback open a viewer, using the Uri the scan returned.
					String[] PATHS = { pictureFile.getAbsolutePath() };
					MediaScannerConnection
							.scanFile(
									EditorActivity.this,
									PATHS,
									new String[] { "image/*" },
									new MediaScannerConnection.OnScanCompletedListener() {
										public void onScanCompleted(
												String path, Uri uri) {
											EditorActivity.this.startActivity(new Intent(
													Intent.ACTION_VIEW)
													.setDataAndType(uri,
															"image/png"));
										}
									});
				}
			}
		});
			// Both the kept reference and the shown image come from MainActivity.image1, and touch
			// gestures on the view are handled by MultiTouchListener.
			original = MainActivity.image1;

			view = findViewById(R.id.selPhoto);
		view.setImageBitmap(MainActivity.image1);

			view.setOnTouchListener(new MultiTouchListener());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static references stops them from holding this activity's views after it is
		// gone.
		view = null;
		biImageView = null;
		selFrame = null;
	}
	@SuppressLint("NewApi")
	void effectBitmap() {
		// A second effect click while the popup is open takes the else branch and closes it
		// instead of stacking another popup.
		if (setting_popup == 0) {
			setting_popup++;

			LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflated with a null root because the popup window, not a parent view, owns this
			// layout.
			View popupView = layoutInflater.inflate(R.layout.effect_dialog,
					null);
			popupWindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			popupWindow.setBackgroundDrawable(new BitmapDrawable()); // create
																		// blank
																		// drawable
																		// to
																		// hide
																		// the
																		// popup
																		// when
																		// click
																		// on
																		// border
			popupWindow.setOutsideTouchable(true);
			// The popup drops below the effect button, shifted 5 pixels right and 20 pixels down.
			popupWindow.showAsDropDown(effect, 5, 20);

			ImageView fr0 = popupView.findViewById(R.id.frame0);
			ImageView fr1 = popupView.findViewById(R.id.frame1);
			ImageView fr2 = popupView.findViewById(R.id.frame2);
			ImageView fr3 = popupView.findViewById(R.id.frame3);
			ImageView fr4 = popupView.findViewById(R.id.frame4);

			ImageView fr5 = popupView.findViewById(R.id.frame5);
			ImageView fr6 = popupView.findViewById(R.id.frame6);
			ImageView fr7 = popupView.findViewById(R.id.frame7);
			ImageView fr8 = popupView.findViewById(R.id.frame8);
			ImageView fr9 = popupView.findViewById(R.id.frame9);

			// Each of the ten thumbnails renders the app icon with the same style code and 0.6
			// value that its click handler applies, so each preview matches its effect.
			Bitmap bitmap =BitmapFactory.decodeResource(getResources(),R.drawable.icon);
			fr0.setImageBitmap(BitmapFilter.changeStyle(bitmap,13, 0.6));
			fr1.setImageBitmap(BitmapFilter.changeStyle(bitmap,14, 0.6));
			fr2.setImageBitmap(BitmapFilter.changeStyle(bitmap,11, 0.6));
			fr3.setImageBitmap(BitmapFilter.changeStyle(bitmap,17, 0.6));
			fr4.setImageBitmap(BitmapFilter.changeStyle(bitmap,5, 0.6));
			fr5.setImageBitmap(BitmapFilter.changeStyle(bitmap,12, 0.6));
			fr6.setImageBitmap(BitmapFilter.changeStyle(bitmap,1, 0.6));
			fr7.setImageBitmap(BitmapFilter.changeStyle(bitmap,10, 0.6));
			fr8.setImageBitmap(BitmapFilter.changeStyle(bitmap,16, 0.6));
			fr9.setImageBitmap(BitmapFilter.changeStyle(bitmap,19, 0.6));

			fr0.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Every handler filters MainActivity.image1 rather than the current result, so
					// effects replace one another: clicking fr0 then fr1 shows only style 14.
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,13, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,14, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,11, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			
			fr3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,17, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr4.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,5, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr5.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,12, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr6.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,1, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr7.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,10, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr8.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,16, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});
			fr9.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					changeBitmap = BitmapFilter.changeStyle(MainActivity.image1,19, 0.6);
					view.setImageBitmap(changeBitmap);
				}
			});

		} else {
			// Dismissing here resets the flag, so the next effect click rebuilds the popup and its
			// previews from scratch.
			setting_popup = 0;
			popupWindow.dismiss();
		}
	}

	// This draws the bitmap through a saturation matrix into a new bitmap of the same size and leaves
	// the input untouched. A null bitmap fails at getWidth.
	public static Bitmap changeToGray(Bitmap bitmap,
			float SaturationValue) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// RGB_565 has no alpha channel, so any transparency in the input is lost in the output.
		Bitmap outImage = Bitmap.createBitmap(width, height,
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(outImage);

		Paint paint = new Paint();
		paint.setAntiAlias(true);

		ColorMatrix cm = new ColorMatrix();
		// A value of 0 removes all colour and 1 keeps the original, so 0.5 gives a result halfway
		// between grey and full colour.
		cm.setSaturation(SaturationValue); // SaturationValue 0..1 ;
												// greyscale..color

		ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
		paint.setColorFilter(cf);
		// Drawing at 0,0 onto a canvas of the same size passes every pixel through the filter
		// once.
		canvas.drawBitmap(bitmap, 0, 0, paint);

		return outImage;
	}
}
