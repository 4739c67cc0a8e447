/*
 * Checks BitmapFilter.changeStyle on a two-pixel bitmap across every style number in STYLES.
 * Strength 0 must return the same pixels. At strength 0.6, each style must give a result unlike
 * the input and unlike every other style's. The input bitmap must stay unchanged.
 */
package cn.Ragnarok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapFilterTest {

	// The style numbers that the editor's previews use.
	private static final int[] STYLES = { 1, 5, 10, 11, 12, 13, 14, 16, 17, 19 };

	private final Bitmap coloured = Bitmap.createBitmap(new int[] {
			Color.rgb(200, 120, 60), Color.rgb(40, 150, 230) }, 2, 1, Bitmap.Config.ARGB_8888);

	@Test
	public void strengthZeroKeepsEveryPixel() {
		for (int style : STYLES) {
			assertTrue("style " + style, BitmapFilter.changeStyle(coloured, style, 0).sameAs(coloured));
		}
	}

	@Test
	public void eachStyleChangesTheColoursItsOwnWayAndLeavesTheInput() {
		// A copy is taken before any call and compared at the end, which shows that none of the
		// ten calls wrote into coloured.
		Bitmap before = coloured.copy(Bitmap.Config.ARGB_8888, false);
		List<Bitmap> results = new ArrayList<Bitmap>();
		for (int style : STYLES) {
			Bitmap result = BitmapFilter.changeStyle(coloured, style, 0.6);
			assertFalse("style " + style, result.sameAs(coloured));
			// Each result is compared with all earlier results, so two styles that give the same
			// bitmap fail the test.
			for (Bitmap other : results) {
				assertFalse("style " + style, result.sameAs(other));
			}
			results.add(result);
		}
		assertTrue(coloured.sameAs(before));
	}

	@Test
	public void strengthMixesTheFilterWithTheOriginal() {
		// Half of an invert takes (200, 120, 60) halfway to (55, 135, 195).
		assertEquals(Color.rgb(128, 128, 128),
				BitmapFilter.changeStyle(coloured, 10, 0.5).getPixel(0, 0));
	}
}
