/*
 * Holds process-wide static state that screens share by reading and writing these fields directly:
 * working bitmaps, a selected path and text, drawing numbers such as offsets, rotation, radius,
 * colors, quality and opacity, and one set of Universal Image Loader display options. The static
 * block builds those options once, on first use of the class, so every load that passes
 * displayOptions gets the same placeholders and caching.
 */
package com.welbevex.collagephotomixer.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welbevex.collagephotomixer.R;

public class AppSettings {

	public static Bitmap backgroundBitmap = null;
	public static Bitmap overlayBitmap = null;

	public static Bitmap photoBitmap = null;

	public static Bitmap frameBitmap = null;
	public static String frameLabel = "for frame";
	public static String[] imageNames = null;

	protected static int gridColumns = 2;

	public static int borderWidth = 1;

	public static Bitmap selectedBitmap = null;
	public static String selectedPath = null;

	public static Bitmap resultBitmap = null;
	protected static int mode = 1;

	public static int offsetX = 0, offsetY = 0, rotation = 0, radius = 50;
	public static int borderColor = Color.parseColor("#c74860");
	public static DisplayImageOptions displayOptions;



	public static final Boolean ENABLED = true;
	public static int shadowColor = Color.parseColor("#c74860");
	public static int quality = 90;
	public static int opacity = 68;
	public static boolean isFirstRun = false;
	public static boolean isSaved = false;
	public static String selectedText;
	public static String brandName = "Example Studio";

	static {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageOnLoading(R.drawable.ic_stub);
		builder.showImageForEmptyUri(R.drawable.ic_empty);
		builder.showImageOnFail(R.drawable.ic_error);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.considerExifParams(true);
		// RGB_565 stores 2 bytes per pixel and no alpha, so a 1000 by 1000 image takes about 2 MB
		// instead of the 4 MB of ARGB_8888.
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		displayOptions = builder.build();
	}

}
