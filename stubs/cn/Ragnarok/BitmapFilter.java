/*
 * Replacement for the BitmapFilter library, which no registry here serves: the one member that
 * the editor calls, written for this project. Each style number the editor uses is a plain
 * per-pixel filter, mixed with the original pixel by the strength (0 keeps it, 1 is the full
 * filter). The input bitmap is left as it is.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;
import android.graphics.Color;

public class BitmapFilter {

	public static Bitmap changeStyle(Bitmap bitmap, int style, double strength) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
			int[] f = filter(style, r, g, b);
			pixels[i] = Color.argb(Color.alpha(c), mix(r, f[0], strength),
					mix(g, f[1], strength), mix(b, f[2], strength));
		}
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, width, 0, 0, width, height);
		return out;
	}

	private static int[] filter(int style, int r, int g, int b) {
		int grey = (r * 299 + g * 587 + b * 114) / 1000;
		switch (style) {
		case 1: // grey
			return new int[] { grey, grey, grey };
		case 5: // sepia
			return new int[] { (r * 393 + g * 769 + b * 189) / 1000,
					(r * 349 + g * 686 + b * 168) / 1000,
					(r * 272 + g * 534 + b * 131) / 1000 };
		case 10: // invert
			return new int[] { 255 - r, 255 - g, 255 - b };
		case 11: // brighter
			return new int[] { r + 60, g + 60, b + 60 };
		case 12: // darker
			return new int[] { r / 2, g / 2, b / 2 };
		case 13: // warm
			return new int[] { r + 50, g, b - 50 };
		case 14: // cool
			return new int[] { r - 50, g, b + 50 };
		case 16: // colours turned round
			return new int[] { g, b, r };
		case 17: // black and white
			int bw = grey > 127 ? 255 : 0;
			return new int[] { bw, bw, bw };
		case 19: // more contrast
			return new int[] { 2 * r - 128, 2 * g - 128, 2 * b - 128 };
		default:
			return new int[] { r, g, b };
		}
	}

	private static int mix(int original, int filtered, double strength) {
		int value = (int) Math.round(original + (filtered - original) * strength);
		return Math.max(0, Math.min(255, value));
	}
}
