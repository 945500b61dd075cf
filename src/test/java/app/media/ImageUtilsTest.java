/*
 * Tests ImageUtils: loadOrientedBitmap shrinking a large JPEG and returning null for a missing
 * file, and getSaveDirectory choosing between a custom folder stored in default preferences and
 * the default folder under external storage.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadOrientedBitmapSamplesDownByAPowerOfTwo() throws Exception {
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 800 by 400 JPEG written to the cache folder, so the loader reads a real file.
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bitmap loaded = ImageUtils.loadOrientedBitmap(file.getAbsolutePath(), 150);
        // With a limit of 150 the result must be 200 by 100, the source divided by 4 on each side,
        // not scaled to exactly 150.
        assertEquals(200, loaded.getWidth());
        assertEquals(100, loaded.getHeight());
        // A path with no file must give null rather than throw.
        assertNull(ImageUtils.loadOrientedBitmap(new File(context.getCacheDir(), "missing.jpg").getAbsolutePath(), 150));
    }

    @Test
    public void getSaveDirectoryPrefersAWritableCustomFolder() throws Exception {
        File custom = new File(context.getFilesDir(), "custom");
        custom.mkdirs();
        // commit writes at once, so the custom folder is stored before getSaveDirectory reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("save_image_directory_custom", custom.getAbsolutePath()).commit();
        // A writable custom folder comes back with a trailing slash added.
        assertEquals(custom.getAbsolutePath() + "/", ImageUtils.getSaveDirectory(context, false, false, false));
    }

    @Test
    public void getSaveDirectoryFallsBackToTheDefaultFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("save_image_directory_custom", "/proc/no-such-folder").commit();
        String expected = new File(Environment.getExternalStorageDirectory(), "PhotoGridMixer").getAbsolutePath();
        // The fallback path has no trailing slash, unlike the custom-folder result, so the two
        // cases cannot share one expected form.
        assertEquals(expected, ImageUtils.getSaveDirectory(activity, true, false, false));
    }
}
