/*
 * Checks, on an hdpi screen, that density scaling and a missing asset behave as AssetsHelper
 * documents.
 */
package com.bridaVia.Guide.Candy.Crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class AssetsHelperTest {

	@Test
	public void scaleToDensityScalesTheImageAndAMissingAssetGivesNull() {
		Context context = RuntimeEnvironment.getApplication();
		// hdpi is 240 dpi, so decoding from mdpi's 160 scales by 1.5: the 48-pixel-wide image
		// becomes 72, while false keeps 48.
		assertEquals(72, AssetsHelper.getBitmapFromAsset(context, "images/1.png", true).getWidth());
		assertEquals(48, AssetsHelper.getBitmapFromAsset(context, "images/1.png", false).getWidth());
		assertNull(AssetsHelper.getBitmapFromAsset(context, "images/none.png", true));
	}
}
