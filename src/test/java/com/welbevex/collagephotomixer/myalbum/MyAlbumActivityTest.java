/*
 * Checks the album screen against images registered in a FakeMediaStore. setUp runs AsyncTasks
 * inline and installs the store before anything opens. saved creates an empty file in a folder and
 * registers it, and openAlbum reaches the screen through the home button and lays out the grid at
 * a fixed size so that its rows exist as children. row and menu act on those children: a tap views
 * the image, and a row's toolbar menu deletes or shares it.
 */
package com.welbevex.collagephotomixer.myalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.FakeMediaStore;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {
    private FakeMediaStore store;
    /**
     * Only images in this folder are listed; images elsewhere in the same store are left out.
     */
    private final File album = new File(Environment.getExternalStorageDirectory(), "PhotoGridMixer");

    @Before
    public void setUp() throws Exception {
        // Loading tasks run on the calling thread, so the grid is filled once the screen is set
        // up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        store = FakeMediaStore.install();
    }

    private File saved(File folder, String name) throws Exception {
        // Creates the folder if needed; a real file lets the delete test check that it is gone.
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        // The file is also registered in the fake store, so the screen can find it.
        store.add(file, 0);
        return file;
    }

    /** Opens the album from home's button, as the user does. */
    private MyAlbumActivity openAlbum() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_myalbum).performClick();
        // Builds the album from the intent that home started, so it gets whatever home put in it.
        MyAlbumActivity activity = Robolectric.buildActivity(MyAlbumActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.song_recycler);
        // Measured and laid out by hand at 480 × 800 so that the grid creates child views for its
        // rows; row reads those children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return activity;
    }

    private static View row(MyAlbumActivity activity, int position) {
        // getChildAt counts laid-out children, which match adapter positions only while the grid
        // is unscrolled and every row fits.
        return ((RecyclerView) activity.findViewById(R.id.song_recycler)).getChildAt(position);
    }

    private static void menu(MyAlbumActivity activity, int position, int item) {
        ((Toolbar) row(activity, position).findViewById(R.id.list_item_video_toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void listsTheAlbumsImagesInTwoColumnsAndATapViewsOne() throws Exception {
        saved(album, "a.jpg");
        saved(album, "b.jpg");
        saved(new File(Environment.getExternalStorageDirectory(), "Other"), "c.jpg");
        MyAlbumActivity activity = openAlbum();

        RecyclerView grid = activity.findViewById(R.id.song_recycler);
        // Two rows, because c.jpg lies in another folder.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_relative).getVisibility());

        // Row 1 is b.jpg.
        row(activity, 1).findViewById(R.id.list_item_video_clicker).performClick();
        Intent view = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets a content URI from the app's provider rather than a file path, and is
        // allowed to read it.
        assertEquals(Uri.parse("content://com.welbevex.collagephotomixer.provider/external/PhotoGridMixer/b.jpg"), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deleteAsksFirstAndOkRemovesTheFileAndTheRow() throws Exception {
        File first = saved(album, "a.jpg");
        saved(album, "b.jpg");
        MyAlbumActivity activity = openAlbum();
        RecyclerView grid = activity.findViewById(R.id.song_recycler);

        menu(activity, 0, R.id.action_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the file: the delete_alert text, a space, the name and " ?".
        assertEquals(activity.getString(R.string.delete_alert) + " a.jpg ?", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        dialog.findViewById(R.id.cancel_image).performClick();
        // Cancel leaves the file in place.
        assertTrue(first.exists());

        menu(activity, 0, R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text).performClick();
        assertFalse(first.exists());
        // Ok deletes both the file and its row.
        assertEquals(1, grid.getAdapter().getItemCount());
        // Laid out again so that the remaining image is child 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        row(activity, 0).findViewById(R.id.list_item_video_clicker).performClick();
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().getData().toString().endsWith("/b.jpg"));
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        saved(album, "a.jpg");
        MyAlbumActivity activity = openAlbum();
        menu(activity, 0, R.id.action_share_native);
        // The started intent wraps the send intent in EXTRA_INTENT.
        Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The image goes as EXTRA_STREAM, through the same content URI.
        assertEquals(Uri.parse("content://com.welbevex.collagephotomixer.provider/external/PhotoGridMixer/a.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anEmptyAlbumShowsNoDataAndBackGoesHome() {
        MyAlbumActivity activity = openAlbum();
        // With no images, the empty-state view replaces the grid.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_relative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.song_recycler).getVisibility());

        activity.findViewById(R.id.back_arrow).performClick();
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // the home screen below is brought back, not stacked again
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Back also finishes the album.
        assertTrue(activity.isFinishing());
    }
}
