/*
 * Drives the filter screen opened from the shape editor through its real views and checks what the
 * preview shows. open makes AsyncTasks run inline, so every tap below returns only after its
 * effect has been applied. tapRow, shown and drag then act as the user does on the lists, the
 * preview and the sliders. The tests share two static bitmaps: ShapeActivity.photoBitmap, which
 * the screen starts from, and ImageFilterActivity.baseBitmap, which ok keeps. They compare them by
 * identity with assertSame or by pixels with sameAs.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorPreviewAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.OverlayAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.TextureAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {

    /** The filter button of the shape editor; effects run at once instead of on a worker thread. */
    private static ImageFilterActivity open(ShapeActivity shape) {
        // Replaces the executor of paused AsyncTasks with one that runs each task on the calling
        // thread. It is set before the screen opens, so tasks started while the screen is created
        // also run inline, and the progress bar is already gone when a test checks it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Editors.follow(shape, R.id.btn_shape_filter, ImageFilterActivity.class);
    }

    /** Taps the image of the row at position in the list, as the user does. */
    private static void tapRow(ImageFilterActivity screen, int list, int position) {
        // Idles first so that work posted by an earlier tap has finished before the list is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = screen.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. The row is
        // therefore scrolled into view, and the following idle runs that layout pass; without them
        // the click line throws for rows off screen.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        // Runs whatever the click posted, so the caller can assert on the result straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the preview holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static Bitmap shown(ImageFilterActivity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image_filter)).getDrawable()).getBitmap();
    }

    private static void drag(SeekBar bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Maps fraction onto the track between the paddings: for a bar 200 px wide with 10 px
        // padding on each side, 0.9 gives 10 + 0.9 × 180 = 172. The bar must already be laid out;
        // with zero width every fraction lands on the left padding.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        // A down and an up at the same point 50 ms apart: the SeekBar takes its progress from x
        // and ends tracking on the up, which is the release the slider tests rely on.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void bottomListOpensEffectsOverlaysAndOneSliderEach() throws Exception {
        ImageFilterActivity screen = open(Editors.shape());
        RecyclerView edit = screen.findViewById(R.id.res_recyclerview_Edit);
        RecyclerView light = screen.findViewById(R.id.res_recyclerview_Light);
        // Nine rows: the first three open an item list in res_vault, and the other six each open
        // one slider.
        assertEquals(9, edit.getAdapter().getItemCount());
        // Expected adapter class and row count for edit rows 0, 1 and 2, in that order.
        Class<?>[] lists = {MirrorPreviewAdapter.class, OverlayAdapter.class, TextureAdapter.class};
        int[] counts = {25, 15, 15};
        for (int i = 0; i < 3; i++) {
            tapRow(screen, R.id.res_recyclerview_Edit, i);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.res_vault).getVisibility());
            assertSame(lists[i], light.getAdapter().getClass());
            assertEquals(counts[i], light.getAdapter().getItemCount());
        }
        // Listed in the order of edit rows 3 to 8, so row 3 + i must show bars[i] alone; row 5,
        // for example, shows only seek_Contract.
        int[] bars = {R.id.seek_Brightness, R.id.seek_Warmth, R.id.seek_Contract, R.id.seek_Saturation, R.id.seek_tinit, R.id.seek_Bulr};
        for (int i = 0; i < bars.length; i++) {
            tapRow(screen, R.id.res_recyclerview_Edit, 3 + i);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.up_bightness).getVisibility());
            for (int b = 0; b < bars.length; b++) {
                assertEquals(b == i ? View.VISIBLE : View.GONE, screen.findViewById(bars[b]).getVisibility());
            }
        }
    }

    @Test
    public void effectShowsItsResultOkKeepsItAndCancelShowsTheBase() throws Exception {
        ImageFilterActivity screen = open(Editors.shape());
        Bitmap start = ShapeActivity.photoBitmap;
        // Edit row 0 opens the MirrorPreviewAdapter list, as the first test shows; its row 2
        // applies an effect.
        tapRow(screen, R.id.res_recyclerview_Edit, 0);
        tapRow(screen, R.id.res_recyclerview_Light, 2);
        Bitmap effect = shown(screen);
        // sameAs compares pixels, so the effect has to change at least one of them.
        assertFalse(effect.sameAs(start));
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
        screen.findViewById(R.id.img_cancelEffect).performClick();
        // Cancel must put back the very same base object, not a copy with equal pixels.
        assertSame(start, shown(screen));

        // The same effect is chosen again, this time to be kept with ok.
        tapRow(screen, R.id.res_recyclerview_Edit, 0);
        tapRow(screen, R.id.res_recyclerview_Light, 2);
        screen.findViewById(R.id.img_okayEffect).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.res_vault).getVisibility());
        // Compares against the preview from the first, cancelled run, so it also checks that the
        // effect gives the same pixels twice. sameAs is used because the kept base need not be
        // that object.
        assertTrue(effect.sameAs(ImageFilterActivity.baseBitmap));
    }

    @Test
    public void lightAndTextureOverlaysAreDrawnOverTheBase() throws Exception {
        ImageFilterActivity screen = open(Editors.shape());
        Bitmap start = ShapeActivity.photoBitmap;
        // Edit row 1 is the overlay list and row 2 the texture list; row 0 of each is drawn over
        // the base.
        tapRow(screen, R.id.res_recyclerview_Edit, 1);
        tapRow(screen, R.id.res_recyclerview_Light, 0);
        assertFalse(shown(screen).sameAs(start));
        screen.findViewById(R.id.img_cancelEffect).performClick();
        assertSame(start, shown(screen));

        tapRow(screen, R.id.res_recyclerview_Edit, 2);
        tapRow(screen, R.id.res_recyclerview_Light, 0);
        Bitmap textured = shown(screen);
        // The textured result keeps the base's width.
        assertEquals(start.getWidth(), textured.getWidth());
        assertFalse(textured.sameAs(start));
        screen.findViewById(R.id.img_okayEffect).performClick();
        // Here ok must keep the shown bitmap itself, not a copy.
        assertSame(textured, ImageFilterActivity.baseBitmap);
    }

    @Test
    public void releasedSliderShowsItsResultAndOkCancelDeleteAndFinal() throws Exception {
        // The shape editor is kept so that its own photo view can be checked after final.
        ShapeActivity shape = Editors.shape();
        ImageFilterActivity screen = open(shape);
        Bitmap start = ShapeActivity.photoBitmap;
        tapRow(screen, R.id.res_recyclerview_Edit, 3);
        SeekBar brightness = screen.findViewById(R.id.seek_Brightness);
        // Drags to 90 % of the track and releases, which applies brightness to the preview.
        drag(brightness, 0.9f);
        Bitmap brighter = shown(screen);
        // & 0xFF takes the blue channel of the ARGB pixel at (5, 5); brightening must raise it.
        assertTrue((brighter.getPixel(5, 5) & 0xFF) > (start.getPixel(5, 5) & 0xFF));
        screen.findViewById(R.id.img_cancelSeek).performClick();
        assertSame(start, shown(screen));
        // Cancel also hides the slider panel.
        assertEquals(View.GONE, screen.findViewById(R.id.up_bightness).getVisibility());
        // ok with no change after the cancel keeps the image as it was
        tapRow(screen, R.id.res_recyclerview_Edit, 3);
        screen.findViewById(R.id.img_okaySeek).performClick();
        assertSame(start, ImageFilterActivity.baseBitmap);

        tapRow(screen, R.id.res_recyclerview_Edit, 3);
        drag(brightness, 0.9f);
        screen.findViewById(R.id.img_okaySeek).performClick();
        Bitmap kept = ImageFilterActivity.baseBitmap;
        // Ok after a real change stores a new bitmap as the base.
        assertNotSame(start, kept);
        assertSame(kept, shown(screen));
        screen.findViewById(R.id.btn_delete).performClick();
        // Delete shows the original again.
        assertSame(start, shown(screen));
        // after delete the next edit starts from the original again
        tapRow(screen, R.id.res_recyclerview_Edit, 3);
        drag(brightness, 0.9f);
        screen.findViewById(R.id.img_okaySeek).performClick();
        Bitmap again = ImageFilterActivity.baseBitmap;
        // Equal pixels to kept show that the second brightening ran on the original, not on top of
        // kept.
        assertTrue(again.sameAs(kept));

        // Final closes the screen and hands the result back: the static photoBitmap and the shape
        // editor's photo view must both hold that exact bitmap.
        screen.findViewById(R.id.btn_final_).performClick();
        assertTrue(screen.isFinishing());
        assertSame(again, ShapeActivity.photoBitmap);
        assertSame(again, ((BitmapDrawable) ((ImageView) shape.findViewById(R.id.shape_photo)).getDrawable()).getBitmap());
    }
}
