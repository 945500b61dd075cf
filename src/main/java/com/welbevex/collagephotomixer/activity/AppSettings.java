package com.welbevex.collagephotomixer.activity;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.welbevex.collagephotomixer.R;

/**
 * Process-wide mutable state in static fields. Values reset when the process restarts and are not
 * persisted.
 */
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
	/**
	 * borderColor and shadowColor start with the same value.
	 */
	public static int borderColor = Color.parseColor("#c74860");
	public static b.d.a.b.c_2 displayOptions;



	public static final Boolean ENABLED = true;
	public static int shadowColor = Color.parseColor("#c74860");
	public static int quality = 90;
	public static int opacity = 68;
	public static boolean isFirstRun = false;
	public static boolean isSaved = false;
	public static String selectedText;
	public static String brandName = "Example Studio";

	static {
		// Runs once at class load, before any code can read displayOptions.
		b.d.a.b.c_2.a_2 builder = new b.d.a.b.c_2.a_2();
		builder.c(R.drawable.ic_stub);
		builder.a(R.drawable.ic_empty);
		builder.b(R.drawable.ic_error);
		builder.a(true);
		builder.b(true);
		builder.c(true);
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, e.g. 1000×1000 takes 2 MB
		// rather than 4 MB.
		builder.a(Bitmap.Config.RGB_565);
		displayOptions = builder.a();
	}

}
