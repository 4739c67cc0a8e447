/*
 * Writes a Gallery with every field set into a Parcel, reads it back through CREATOR and checks
 * that each value survives.
 */
package com.LanraNor.PhotofuniaFree.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Test
	public void readsBackEveryFieldFromAParcel() {
		Gallery item = new Gallery(7, 1234567890123L, "/photos/a.jpg", 640, 480);
		item.isSelected = true;
		item.imgRes = 42;

		Parcel parcel = Parcel.obtain();
		item.writeToParcel(parcel, 0);
		// Rewinding to position 0 is needed because writing leaves the position at the end, where
		// reading would find nothing.
		parcel.setDataPosition(0);
		Gallery back = Gallery.CREATOR.createFromParcel(parcel);

		assertEquals(7, back.getImgId());
		assertEquals(1234567890123L, back.getLastModified());
		assertEquals("/photos/a.jpg", back.getImgPath());
		assertTrue(back.isSelected);
		assertEquals(42, back.imgRes);
		assertEquals(640, back.width);
		assertEquals(480, back.height);
	}
}
