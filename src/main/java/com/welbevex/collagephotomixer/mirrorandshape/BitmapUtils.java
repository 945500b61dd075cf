/*
 * Static bitmap helpers for the mirror and shape screens: rotating an image, joining two side by
 * side, laying one faintly over another, drawing a FrameLayout into a bitmap, and writing a bitmap
 * as a JPEG into a folder on external storage. The drawing helpers read their input bitmaps and do
 * not change them. hideAllControls reaches into MirrorActivity's static touchLayout, so that
 * layout must be set and hold only PhotoItemView children when it is called.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.widget.FrameLayout;

import com.welbevex.collagephotomixer.activity.ShareConstants;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

	/**
	 * Rotates with filtering, and the output is sized to the rotated bounds, so a 100x50 image
	 * turned 90 degrees comes back 50x100. Any Exception thrown while creating the bitmap is
	 * swallowed and null is returned, so callers must check for null.
	 */
	public static Bitmap rotateBitmap(Bitmap original, float degrees) {
		int width = original.getWidth();
		int height = original.getHeight();

		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);

		Bitmap rotatedBitmap = null;
        try {
		    rotatedBitmap = Bitmap.createBitmap(original, 0, 0, width, height,
			    matrix, true);
        } catch(Exception e) {}

		return rotatedBitmap;
	}
	
	public static Bitmap joinBitmapsHorizontally(Bitmap left, Bitmap right) {
		// The width is the sum of both widths and the height is the taller of the two. For
		// example, 100x50 and 80x70 give 180x70, and the area below the shorter image stays
		// transparent.
		Bitmap bmOverlay = Bitmap.createBitmap(left.getWidth() + right.getWidth(), left.getHeight() > right.getHeight() ? left.getHeight() : right.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(left, 0, 0, null);
		canvas.drawBitmap(right, left.getWidth(), 0, null);
		return bmOverlay;
	}
	
	public static Bitmap captureLayout(FrameLayout view){
		Bitmap bm = null;
		try {
			 // The view must already be laid out, because a zero width or height makes
			 // createBitmap throw. In that case the finally block only clears the drawing cache
			 // before the exception propagates.
			 bm = Bitmap.createBitmap(view.getWidth(),
				        view.getHeight(), Bitmap.Config.ARGB_8888);
			 Canvas canvas = new Canvas(bm);
			 view.draw(canvas);
		} finally {
            view.destroyDrawingCache();
		}
		return bm;
    }
	
	public static Typeface loadTypeface(Context ctx){
		return Typeface.createFromAsset(ctx.getAssets(), ShareConstants.fontName);
	}
	
	/**
	 * Returns the absolute path of the saved JPEG, or null if writing it fails.
	 */
	public static String saveBitmapToGallery(Activity context, Bitmap bitmap) {
		String filePath = Environment.getExternalStorageDirectory().toString()+"/" + "PhotoGridMixer";
		File imageFile = new File(filePath);

		if (!imageFile.exists()) {
			imageFile.mkdirs(); // creating directory if not exist
		}
		// Names resolve to the millisecond, so two saves in the same second get their own files.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String date = sdf.format(new Date());
		imageFile = new File(imageFile, "Image-" + date + ".jpg");
		
		// Millisecond names make a clash unlikely, but an existing file with the same name is
		// removed before writing.
		if(imageFile.exists()){
			imageFile.delete();
		}
		
		try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			// The image is written at quality 100 of 100. The scan broadcast afterwards asks the
			// media scanner to index the new file so gallery apps can list it.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing was saved, so there is no path to hand on.
			return null;
		}
		return imageFile.getAbsolutePath();
	}
	
	public static void hideAllControls(){
		// Every child is cast to PhotoItemView, so any other view type in touchLayout throws
		// ClassCastException.
		int childCount = MirrorActivity.touchLayout.getChildCount();
        for(int i = 0; i < childCount;i++) {
        	PhotoItemView child = (PhotoItemView) MirrorActivity.touchLayout.getChildAt(i);
        	child.setControlItemsHidden(true);
        }
	}
	
	/**
	 * The result takes base's size and config, and overlay is stretched to that size whatever its
	 * aspect ratio.
	 */
	public static Bitmap overlayBitmap(Bitmap base, Bitmap overlay){  
		Bitmap overlayBitmap = Bitmap.createBitmap(base.getWidth(),  
			base.getHeight(), base.getConfig());  
		Canvas canvas = new Canvas(overlayBitmap);  
		canvas.drawBitmap(base, 0, 0, null);  
		Paint paint = new Paint();  
		// overlay is stretched to base's size and drawn at alpha 50 of 255, about 20% opaque.
		paint.setAlpha(50);  
		Bitmap overlayScaledBitmap = Bitmap.createScaledBitmap(overlay, base.getWidth(), base.getHeight(), true);
		canvas.drawBitmap(overlayScaledBitmap, 0, 0, paint);  
		return overlayBitmap;  
	} 
}
