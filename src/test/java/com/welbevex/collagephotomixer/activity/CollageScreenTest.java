/*
 * Drives the collage screen (DefaultLayoutActivity) through its buttons under Robolectric and
 * checks the results through MainActivity.currentBitmap, the photo view and the fragment manager.
 * openCollage fills the collage and manager fields that click and shown read, so every test
 * reaches it first, either directly or through patternStrip. click returns with fragment
 * transactions flushed and the main looper idle, and hands back the newest fragment, whose view
 * the tests then press buttons on. Saved patterns are written straight to the pattern folder on
 * disk before the strip is opened, so the strip lists them.
 */
package com.welbevex.collagephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.crop.CropView;
import app.pattern.ui.PatternDetailFragment;
import app.pattern.ui.PatternStore;

@RunWith(RobolectricTestRunner.class)
public class CollageScreenTest {
    /**
     * Both fields stay null until openCollage runs.
     */
    DefaultLayoutActivity collage;
    FragmentManager manager;

    /** Taps Collage on home, answers the pick with a 40x30 photo (left red, right blue) and opens the screen. */
    void openCollage() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Writes the 600 zero values of the new array into columns 20 to 39, with stride 20
        // matching the region's width. The right half then differs from the red left half, so the
        // crop test's corner pixels can be told apart.
        bitmap.setPixels(new int[20 * 30], 0, 20, 20, 0, 20, 30);
        collage = Editors.open(R.id.btn_collage, bitmap, DefaultLayoutActivity.class);
        manager = collage.getSupportFragmentManager();
        // assertSame checks identity: the screen must show the very Bitmap object held in the
        // static MainActivity.currentBitmap.
        assertSame(MainActivity.currentBitmap, shown());
    }

    /**
     * The casts fail the test with a ClassCastException if the photo view holds anything but a
     * BitmapDrawable.
     */
    Bitmap shown() {
        return ((BitmapDrawable) ((ImageView) collage.findViewById(R.id.collage_photo)).getDrawable()).getBitmap();
    }

    /**
     * After the click's transactions and posted work have run, returns the last entry of
     * getFragments, or null when none are left. Callers that call getView on the result expect a
     * fragment to have opened.
     */
    Fragment click(int id) {
        collage.findViewById(id).performClick();
        manager.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getFragments().isEmpty() ? null : manager.getFragments().get(manager.getFragments().size() - 1);
    }

    @Test
    public void cropApplyKeepsTheFramedPartAndCancelKeepsThePhoto() throws Exception {
        openCollage();
        Bitmap photo = MainActivity.currentBitmap;
        View crop = click(R.id.btn_collage_crop).getView();
        // button1 followed by cancel must leave the photo object untouched and close the crop
        // fragment.
        crop.findViewById(R.id.button1).performClick();
        crop.findViewById(R.id.button_cancel_action).performClick();
        manager.executePendingTransactions();
        assertSame(photo, MainActivity.currentBitmap);
        assertTrue(manager.getFragments().isEmpty());

        crop = click(R.id.btn_collage_crop).getView();
        // After button2 the frame is read back and is expected to be square, with a width other
        // than the photo's 40.
        crop.findViewById(R.id.button2).performClick();
        CropView frame = (CropView) ((ViewGroup) crop.findViewById(R.id.crop_view_container)).getChildAt(0);
        int left = frame.getLeftPos();
        int top = frame.getTopPos();
        int right = frame.getRightPos();
        int bottom = frame.getBottomPos();
        crop.findViewById(R.id.button_apply_action).performClick();
        manager.executePendingTransactions();
        Bitmap cropped = MainActivity.currentBitmap;
        // Right and bottom are exclusive. A frame from 5 to 25 gives a width of 20, and cropped
        // column 19 comes from photo column 24.
        assertEquals(right - left, cropped.getWidth());
        assertEquals(bottom - top, cropped.getHeight());
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertNotEquals(photo.getWidth(), cropped.getWidth());
        assertEquals(photo.getPixel(left, top), cropped.getPixel(0, 0));
        assertEquals(photo.getPixel(right - 1, bottom - 1), cropped.getPixel(cropped.getWidth() - 1, cropped.getHeight() - 1));
        // Applying the crop also replaces the shown photo and closes the fragment.
        assertSame(cropped, shown());
        assertTrue(manager.getFragments().isEmpty());
    }

    /**
     * Calls openCollage itself, so tests that use this must not open the screen again. The strip
     * is looked up on the activity, not on the fragment's view.
     */
    RecyclerView patternStrip() throws Exception {
        openCollage();
        click(R.id.btn_collage_patterns);
        return collage.findViewById(R.id.pattern_store_recycler_view);
    }

    @Test
    public void aTappedPatternGoesBehindThePhoto() throws Exception {
        // Position 1 is expected to map to R.drawable.pattern_2.
        patternStrip().findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap behind = ((BitmapDrawable) collage.findViewById(R.id.collage_background).getBackground()).getBitmap();
        Bitmap pattern = BitmapFactory.decodeResource(collage.getResources(), R.drawable.pattern_2);
        // sameAs compares size, config and pixels, so a freshly decoded copy of the resource can
        // match the bitmap behind the photo.
        assertTrue(behind.sameAs(pattern));
    }

    /**
     * Must run before patternStrip so the folder already exists when the strip loads. The folder
     * name is what the detail screen shows as the pattern's name.
     */
    File savePattern() throws Exception {
        File folder = new File(PatternDetailFragment.getPatternDir(RuntimeEnvironment.getApplication(), ""), "dots");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "preview.png"))) {
            // Writes a blank 8x8 PNG. PNG is lossless, so the quality argument of 100 has no
            // effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return folder;
    }

    @Test
    public void aSavedPatternsDetailOpensAndBackReturns() throws Exception {
        savePattern();
        RecyclerView strip = patternStrip();
        // Rows that are off screen have no view holder, so the strip is scrolled and the looper
        // idled before position 4 is looked up.
        strip.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        // With four built-in entries and one saved folder the strip has five rows, so position 4
        // is the saved dots pattern.
        strip.findViewHolderForAdapterPosition(4).itemView.performClick();
        Fragment detail = click(R.id.button_pattern_store_detail);
        assertEquals("dots", ((TextView) detail.getView().findViewById(R.id.text_view_name_pattern_detail)).getText().toString());
        // The detail list holds one entry for a folder containing one file.
        assertEquals(1, ((RecyclerView) detail.getView().findViewById(R.id.recycler_view_pattern_detail)).getAdapter().getItemCount());
        detail.getView().findViewById(R.id.button_pattern_detail_back).performClick();
        manager.executePendingTransactions();
        // Back pops the detail fragment, leaving a single fragment in the manager.
        assertEquals(1, manager.getFragments().size());
    }

    @Test
    public void deletingASavedPatternRemovesItsFolderAndItsPicturesFromTheStrip() throws Exception {
        File folder = savePattern();
        RecyclerView strip = patternStrip();
        assertEquals(5, strip.getAdapter().getItemCount());
        View delete = click(R.id.button_pattern_store_delete).getView();
        RecyclerView list = delete.findViewById(R.id.my_recycler_view);
        // Row 0 is the only saved pattern. Its delete button raises a confirm dialog, which the
        // next line answers yes.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pattern_delete_row_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so work posted by the dialog's handler has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folder.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting also empties the static PatternStore.savedPaths, not just the folder on disk.
        assertTrue(PatternStore.savedPaths.isEmpty());
        delete.findViewById(R.id.button_pattern_online_back).performClick();
        manager.executePendingTransactions();
        // The strip is counted after leaving the delete screen and drops from five rows to the
        // four built-in ones.
        assertEquals(4, strip.getAdapter().getItemCount());
    }

    @Test
    public void typedTextIsDrawnOnThePhotoAndAnEmptyOneIsRefused() throws Exception {
        openCollage();
        Bitmap photo = MainActivity.currentBitmap;
        View text = click(R.id.btn_collage_text).getView();
        // Pressing OK while the field is still empty must show the enter-text toast and leave the
        // bitmap unchanged.
        text.findViewById(R.id.text_lib_ok).performClick();
        assertEquals(collage.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());
        assertSame(photo, MainActivity.currentBitmap);

        ((TextView) text.findViewById(R.id.text_lib_edittext)).setText("Hello");
        text.findViewById(R.id.text_lib_ok).performClick();
        manager.executePendingTransactions();
        Bitmap written = MainActivity.currentBitmap;
        assertSame(written, shown());
        // If written were the same object as photo, every pixel would match and the count would
        // stay 0. The text therefore has to land in a different bitmap for this to pass.
        int changed = 0;
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                changed += written.getPixel(x, y) != photo.getPixel(x, y) ? 1 : 0;
            }
        }
        assertTrue(changed > 0);
        // Confirming the text also closes its fragment.
        assertTrue(manager.getFragments().isEmpty());
    }

    @Test
    public void saveOpensTheShareScreenWithAJpegInTheAlbum() throws Exception {
        openCollage();
        collage.findViewById(R.id.btn_collage_save).performClick();
        Intent share = shadowOf(collage).getNextStartedActivity();
        // Editors.savedToAlbum receives the started share intent. Its returned File is not used
        // here.
        Editors.savedToAlbum(share);
    }
}
