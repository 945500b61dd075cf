/*
 * Tests PatternStore and its delete screen against a real pattern folder. setUp fills the folder
 * from PatternDetailFragment.getPatternDir with a "leaves" folder of two 8 by 8 PNGs and a "zbad"
 * folder whose icon.png holds plain text, then adds the store with a listener that records the
 * last bitmap and resource id. The looper is idled before any test reads the list.
 */
package app.pattern.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PatternStoreTest {
    FragmentActivity activity;
    FragmentManager manager;
    PatternStore store;
    Bitmap delivered;
    /**
     * Starts at -1 so a delivery of 0, the id file patterns report, can be told apart from no
     * delivery.
     */
    int deliveredId = -1;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        manager = activity.getSupportFragmentManager();
        File folder = PatternDetailFragment.getPatternDir(activity, "");
        folder.mkdirs();
        saveFolder("leaves", "preview.png", "a.png");
        File bad = new File(folder, "zbad");
        bad.mkdir();
        try (FileOutputStream out = new FileOutputStream(new File(bad, "icon.png"))) {
            // Bytes that do not decode as a picture, for the unreadable-file test.
            out.write("not a picture".getBytes());
        }
        store = new PatternStore();
        store.imageListener = (index, bitmap, resourceId) -> {
            delivered = bitmap;
            deliveredId = resourceId;
        };
        manager.beginTransaction().add(android.R.id.content, store).commitNow();
        // Runs anything posted to the main thread while the store was added, before a test reads
        // its list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void saveFolder(String name, String... files) throws Exception {
        File dir = new File(PatternDetailFragment.getPatternDir(activity, ""), name);
        dir.mkdir();
        for (String file : files) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    RecyclerView strip() {
        return store.getView().findViewById(R.id.pattern_store_recycler_view);
    }

    void tapRow(int position) {
        // Scrolling first and idling makes the row bound; findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        strip().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        strip().findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aTapDeliversThatPattern() {
        // Seven rows in all; the tests show row 1 is the drawable pattern_2, 48 pixels wide, and
        // rows 4 and 6 come from the folders.
        assertEquals(7, strip().getAdapter().getItemCount());
        tapRow(1);
        assertEquals(R.drawable.pattern_2, deliveredId);
        assertEquals(48, delivered.getWidth());
        tapRow(4);
        // Rows from folders report resource id 0 and a bitmap read from disk, here 8 pixels wide.
        assertEquals(0, deliveredId);
        assertEquals(8, delivered.getWidth());
    }

    @Test
    public void anUnreadableFileDeliversNull() {
        tapRow(6);
        // delivered is null even with no delivery, so only deliveredId moving from -1 to 0 proves
        // the listener ran with a null bitmap.
        assertNull(delivered);
        assertEquals(0, deliveredId);
    }

    /**
     * Taps the store's delete button, runs the pending transaction so the delete fragment is added
     * after the store at index 1, then taps the delete button in its first row, which opens a
     * confirmation dialog.
     */
    PatternDeleteFragment openDelete() {
        store.getView().findViewById(R.id.button_pattern_store_delete).performClick();
        manager.executePendingTransactions();
        PatternDeleteFragment fragment = (PatternDeleteFragment) manager.getFragments().get(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getView().findViewById(R.id.my_recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pattern_delete_row_button).performClick();
        return fragment;
    }

    @Test
    public void cancelKeepsTheFolderAndItsRow() {
        PatternDeleteFragment fragment = openDelete();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(PatternDetailFragment.getPatternDir(activity, ""), "leaves").exists());
        // Both pattern folders must still be listed, in the delete list and in the static
        // PatternStore.savedPaths.
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(2, PatternStore.savedPaths.size());
    }
}
