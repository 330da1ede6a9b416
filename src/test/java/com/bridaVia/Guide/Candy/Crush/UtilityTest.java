/*
 * Exercises Utility's static helpers against a plain Activity: store links for each sales channel,
 * cutting a cell from a grid image, saving it to and reading it from external storage, padLeft and
 * deepClone.
 */
package com.bridaVia.Guide.Candy.Crush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

	private Activity activity;
	private String app;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// initialize stores the activity in Const.context and rereads the channel flags from
		// resources, so each test starts from the config.xml values.
		GameConfig.initialize(activity);
		app = activity.getPackageName();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so successive calls see each started
	 * activity once, in order.
	 */
	private String opened() {
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	private void assertStoreLinks(String page, String url, String more) {
		Utility.openMarket();
		assertEquals(page, opened());
		assertEquals(url, Utility.getMarketUrl());
		Utility.openMarketMore();
		assertEquals(more, opened());
	}

	@Test
	public void storeLinksFollowTheChannel() {
		assertStoreLinks("market://details?id=" + app, "https://market.android.com/details?id=" + app,
				"market://search?q=pub:Guide Studio");

		// Amazon stays true when the Samsung flag is set next, so the Samsung links below show
		// that flag wins over Amazon.
		GameConfig.amazon = true;
		String amazon = "http://www.amazon.com/gp/mas/dl/android?p=" + app;
		assertStoreLinks(amazon, amazon, amazon);

		GameConfig.samSungChannel = true;
		String samsung = "samsungapps://ProductDetail/" + app;
		assertStoreLinks(samsung, samsung, samsung);

		Utility.openUrl("http://localhost/guide");
		assertEquals("http://localhost/guide", opened());
		Utility.openLiveWallPaperChooser();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void imageHelpersCutSaveAndReadBack() {
		// A 90×60 image meant as 3×3 cells of 30×20; only x 60–89, y 20–39, the cell at row 1,
		// column 2, is red, and (15, 10) lies inside it.
		Bitmap grid = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
		grid.eraseColor(Color.WHITE);
		for (int x = 60; x < 90; x++)
			for (int y = 20; y < 40; y++)
				grid.setPixel(x, y, Color.RED);
		Bitmap cell = Utility.getRowColBitmap(grid, 1, 2, 3);
		assertEquals(30, cell.getWidth());
		assertEquals(20, cell.getHeight());
		assertEquals(Color.RED, cell.getPixel(15, 10));

		// SaveSDCard needs mounted storage; unmounted, it returns null, as checked at the end.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String path = Utility.SaveSDCard(cell, activity);
		assertTrue(path.endsWith(".jpg"));
		assertEquals(30, Utility.getLocalBitmap(path).getWidth());
		Utility.MediaFileScan(activity, path);
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals("file://" + path, scan.getDataString());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(Utility.SaveSDCard(cell, activity));
	}

	@Test
	public void padLeftAndDeepClone() {
		assertEquals("007", Utility.padLeft("7", 3, '0'));
		// A string already longer than the width comes back unchanged.
		assertEquals("1234", Utility.padLeft("1234", 3, '0'));

		ArrayList<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
		// The copy must equal the list yet be a separate object.
		ArrayList<String> copy = Utility.deepClone(list);
		assertEquals(list, copy);
		assertNotSame(list, copy);
	}
}
