package com.bridaVia.Guide.Candy.Crush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetsHelper {
	
	private static final String TAG = "AssetsHelper";
	
	/**
	 * 从assets中读取图片
	 * @param scaleToDensity true: the image is taken as drawn for mdpi and scaled to the screen's
	 * density, as a drawable-mdpi resource would be; false: its pixels are kept as they are
	 * @return null when the asset can't be read
	 */
	public static Bitmap getBitmapFromAsset(Context context, String path, boolean scaleToDensity)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (scaleToDensity) {
			// Android's mdpi is 160 dpi, so on an hdpi (240 dpi) screen a 48-pixel-wide image
			// decodes 72 pixels wide.
			options.inDensity = DisplayMetrics.DENSITY_MEDIUM;
			options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
		}
		try {
			InputStream is = context.getAssets().open(path);
			// A readable asset that is not an image also gives null, from decodeStream.
			Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
			return bitmap;
		} catch (IOException e) {
			Log.e(TAG, e.toString());
			return null;
		}
	}
}
