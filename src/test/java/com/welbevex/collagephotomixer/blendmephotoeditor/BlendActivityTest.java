/*
 * Opens BlendActivity the way home's Blend button does, with a picked photo written as a JPEG to
 * the cache directory. Checks that the canvas follows the photo's ratio, that a gallery row lays a
 * picture on ivLayer, and that Next hands the blend to the photoeditor MainActivity through the
 * static EditorViews.previewBitmap. Loading happens off the main thread, so waitFor polls for each
 * result instead of relying on a single idle. Further tests cover a second pick replacing the
 * first, a photo file that no longer exists, the device-gallery row, and the delete and exit
 * dialogs.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BlendActivityTest {

    /** Glide loads on its own threads: idles the UI thread until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of idling plus a 10 ms sleep, about ten seconds in total. The
        // final assert fails the test if the condition never held, rather than letting it carry
        // on.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Uri writeJpeg(String name, int width, int height, int color) throws Exception {
        // A solid colour saved as JPEG at quality 95 decodes only close to that colour. The tests
        // therefore check channel ranges, not exact pixel values.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Returns a file Uri; the missing-photo test deletes the file at its path.
        return Uri.fromFile(file);
    }

    /** Home's Blend with a picked photo: the intent that home starts. */
    static Intent pickFromHome(Uri photo) {
        Intent started = Editors.pickFromHome(R.id.btn_blend, photo, Activity.RESULT_OK);
        assertEquals(BlendActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    static BlendActivity openPicker(Uri photo) throws InterruptedException {
        // Only create runs at first, so the progress bar can be seen before loading. The rest of
        // the lifecycle follows, and waitFor holds until the bottom image has a drawable and the
        // bar is gone.
        ActivityController<BlendActivity> controller = Robolectric.buildActivity(BlendActivity.class, pickFromHome(photo)).create();
        BlendActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> EditorViews.bottomImageView.getDrawable() != null && activity.progressBar.getVisibility() == View.GONE);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static void clickGalleryRow(BlendActivity activity, int position) {
        RecyclerView gallery = activity.findViewById(R.id.rvGallery);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // rows on screen can be clicked this way.
        View row = gallery.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }

    @Test
    public void homeBlendShowsPhotoAndPicturesLaysOneOverAndHandsTheBlendToTheEditor() throws Exception {
        BlendActivity activity = openPicker(writeJpeg("photo.jpg", 90, 60, Color.RED));
        RecyclerView gallery = activity.findViewById(R.id.rvGallery);
        // Row 0 opens the device gallery, as the header test shows. Rows 1 and 2 are laid as
        // pictures in the tests below.
        assertEquals(5, gallery.getAdapter().getItemCount());
        // A 3:2 photo gets a 3:2 canvas.
        View canvas = activity.findViewById(R.id.rlCanvas);
        // A 90 by 60 photo gives a ratio of 1.5. The 0.02 margin allows for the canvas size being
        // rounded to whole pixels.
        assertEquals(1.5f, (float) canvas.getWidth() / canvas.getHeight(), 0.02f);

        clickGalleryRow(activity, 1);
        ImageView layer = activity.findViewById(R.id.ivLayer);
        waitFor(() -> layer.getDrawable() != null);

        activity.findViewById(R.id.btn_next).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor.MainActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's blend is read from EditorViews.previewBitmap and must be exactly as wide as
        // the canvas.
        Bitmap blend = EditorViews.previewBitmap;
        assertEquals(canvas.getWidth(), blend.getWidth());
        // Half of the asset picture's pink circle over the red photo.
        int middle = blend.getPixel(blend.getWidth() / 2, blend.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.blue(middle) > 30 && Color.blue(middle) < 90);

        // Builds the editor from the intent that Blend started. Its frame must hold the same
        // pixels as previewBitmap.
        Activity shown = Robolectric.buildActivity(com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor.MainActivity.class, editor).setup().get();
        ImageView frame = shown.findViewById(R.id.ivFrame);
        assertTrue(((android.graphics.drawable.BitmapDrawable) frame.getDrawable()).getBitmap().sameAs(blend));
    }

    @Test
    public void aSecondPickFromHomeShowsTheNewPhotoNotTheFirst() throws Exception {
        // The first pick is 3:2 and red. The second, square and green, must replace it both in the
        // static bottom image view and in the canvas shape.
        openPicker(writeJpeg("first.jpg", 120, 80, Color.RED));
        BlendActivity activity = openPicker(writeJpeg("second.jpg", 60, 60, Color.GREEN));
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) EditorViews.bottomImageView.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 50);
        View canvas = activity.findViewById(R.id.rlCanvas);
        // A 60 by 60 photo gives a square canvas.
        assertEquals(canvas.getWidth(), canvas.getHeight());
    }

    @Test
    public void aPhotoThatDoesNotLoadHidesTheProgressAndSaysSo() throws Exception {
        Intent intent = pickFromHome(writeJpeg("gone.jpg", 10, 10, Color.RED));
        // Deleting the file behind the picked Uri makes the load fail.
        new File(intent.getData().getPath()).delete();
        BlendActivity shown = Robolectric.buildActivity(BlendActivity.class, intent).setup().get();
        // The toast only appears once the failed load reports back, so it is polled for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        // The progress bar is hidden even though loading failed.
        assertEquals(View.GONE, shown.progressBar.getVisibility());
    }

    @Test
    public void theHeaderPicksAPictureFromTheDeviceGalleryAsTheLayer() throws Exception {
        BlendActivity activity = openPicker(writeJpeg("photo.jpg", 60, 60, Color.RED));
        clickGalleryRow(activity, 0);
        // Row 0 starts an image picker for a result instead of laying a picture.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returns a 30x30 blue JPEG as the picked picture, which must become the layer.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(writeJpeg("layer.jpg", 30, 30, Color.BLUE)));
        ImageView layer = activity.findViewById(R.id.ivLayer);
        waitFor(() -> layer.getDrawable() != null);
        int pixel = ((android.graphics.drawable.BitmapDrawable) layer.getDrawable()).getBitmap().getPixel(5, 5);
        // The thresholds of blue above 240 and red below 10 allow for JPEG error.
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 10);
    }

    @Test
    public void exitAndDeleteDialogsActOnYesAndOnlyCloseOnNo() throws Exception {
        BlendActivity activity = openPicker(writeJpeg("photo.jpg", 60, 60, Color.RED));
        // Row 2 lays a picture so the delete dialog has a layer to remove.
        clickGalleryRow(activity, 2);
        ImageView layer = activity.findViewById(R.id.ivLayer);
        waitFor(() -> layer.getDrawable() != null);

        // Answering no keeps the layer, while answering yes clears it.
        activity.findViewById(R.id.btn_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(layer.getDrawable());
        activity.findViewById(R.id.btn_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(layer.getDrawable());

        // Back, whether from the button or from onBackPressed, asks first. Answering no keeps the
        // activity, and answering yes finishes it.
        activity.findViewById(R.id.btn_back).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /**
     * The latest dialog must be showing before the tap and dismissed after it, whichever button is
     * pressed. The idle runs whatever the button posted.
     */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
