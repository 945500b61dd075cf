package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Toast;

import com.welbevex.collagephotomixer.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Helpers for loading bitmaps and choosing the save directory
 */
public class ImageUtils {

    /**
     *  [rotateBitmap] turns the bitmap upright for the given EXIF orientation (6, 3 and 8 turn it 90, 180 and 270 degrees)
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return source;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     *  [loadOrientedBitmap] loads a bitmap scaled down close to the given maximum size
     */
    public static Bitmap loadOrientedBitmap(final String path, int maxSize) {
        int orientation = 0;

        //read orientation from exif
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
            orientation = 0;
        }

        //load original bitmap
        Bitmap original = decodeSampled(path, maxSize);

        // Null when the file cannot be decoded as an image.
        if(original == null) return null;

        //rotate original
        original = rotateBitmap(original, orientation);

        //return original
        if(original != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            Bitmap copied = original.copy(Bitmap.Config.ARGB_8888, false);
            if(original != copied) original.recycle(); //recycle if not same
            original = copied; //replace to copied
        }

        //return
        return original;
    }

    /**
     *  [getSaveDirectory] returns the user's custom save directory if it is usable, else the default one
     */
    public static String getSaveDirectory(Context context, boolean showMessage, boolean forceSkip, boolean isPublic) throws IOException {
        //Get default save image directory
        String defSaveFolder;
        // The public branch ends with a separator, but the storage-root branch does not, so the
        // directory string brings its own separator.
        if(isPublic) {
            defSaveFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
        } else defSaveFolder = Environment.getExternalStorageDirectory().getAbsolutePath();
        defSaveFolder += context.getResources().getString(R.string.directory);

        //Get user custom save image directory
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The separator added below is required because canWriteDirectory appends its probe name
        // directly to the path: "/sdcard/Pics" becomes "/sdcard/Pics/", which is probed as
        // "/sdcard/Pics/mpp".
        String customSaveFolder = sharedPreferences.getString("save_image_directory_custom",null);
        if(customSaveFolder != null) {
            customSaveFolder += File.separator; //add delimiter

            //Return if skipping directory check
            if(forceSkip) return customSaveFolder;

            //Check directory is accessible
            File customSaveFolderFile = new File(customSaveFolder);
            // If either check fails, the method falls back to the default folder. When showMessage
            // is true, context must be an Activity for the cast below, and the toast names the
            // default folder.
            if(customSaveFolderFile.canRead() && customSaveFolderFile.canWrite()) {

                //Check a file can be written there
                boolean canWrite = canWriteDirectory(customSaveFolder);
                if(canWrite) return customSaveFolder;
                else if(showMessage) {
                    Activity activity = (Activity) context;
                    activity.runOnUiThread(new ToastRunnable(context, defSaveFolder));
                }
            } else if(showMessage) {
                Activity activity = (Activity) context;
                activity.runOnUiThread(new ToastRunnable(context, defSaveFolder));
            }
        }

        //return default save image directory
        return defSaveFolder;
    }

    /**
     *  [ToastRunnable] shows the save directory error message
     */
    static class ToastRunnable implements Runnable {

        final String directory;
        final Context context;

        ToastRunnable(Context context, String directory) {
            this.context = context;
            this.directory = directory;
        }

        @Override
        public void run() {
            Toast toast = Toast.makeText(context,
                    String.format(context.getString(R.string.save_image_directory_error_message), directory),
                    Toast.LENGTH_LONG);
            // Centers the toast and halves its default offsets.
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();
        }
    }

    /**
     *  [canWriteDirectory] check if we can write a file in a provided path
     */
    public static boolean canWriteDirectory(String path) throws IOException {
        boolean isWritable = false;
        BufferedWriter out = null;
        try {
            File file = new File(path);
            String probePath = path + "mpp";
            file.mkdirs();
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(probePath), "utf-8"));
            out.write("Something");
            isWritable =  true;
            out.close();
            new File(probePath).delete();
        } catch (IOException ex) {
            /* not writable */
        } catch (Throwable ex) {
            out.close();
            return isWritable;
        } finally {
            try {
                out.close();
            } catch (Exception ex) {/*ignore*/}
        }
        return isWritable;
    }

    /**
     * Returns bitmap with limited decoded by scale
     */
    private static Bitmap decodeSampled(String path, final int maxSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int scale = 1;
        int width = opts.outWidth;
        int height = opts.outHeight;
        // Scale doubles while half the larger side still exceeds maxSize, so the decoded larger
        // side ends at most 2×maxSize. Example: 4000x3000 with maxSize 1000 stops at scale 2,
        // giving about 2000x1500. If the bounds read fails, the dimensions are -1, the loop never
        // runs, and scale stays 1.
        while (Math.max(width, height) / 2 > maxSize) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }

        BitmapFactory.Options finalOptions = new BitmapFactory.Options();
        finalOptions.inSampleSize = scale;
        return BitmapFactory.decodeFile(path, finalOptions);
    }

}
