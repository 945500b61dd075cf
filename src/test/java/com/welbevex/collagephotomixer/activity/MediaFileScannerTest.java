/*
 * Runs one MediaFileScanner pass over external storage while AsyncTask work is held in a list, so
 * the test runs the background part itself and can see whether another pass gets queued.
 * FakeMediaStore supplies the known entries. Files it lacks, or holds with an older time, must
 * reach MediaScannerConnection. Files it holds up to date, or that sit in a folder with .nomedia,
 * must not.
 */
package com.welbevex.collagephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;

import com.welbevex.collagephotomixer.FakeMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MediaFileScannerTest {

    private static File newFile(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Returns the canonical file, which is the form compared against the scanner's saved paths
        // at the end.
        return file.getCanonicalFile();
    }

    @Test
    public void onePassEndsAndHandsNewAndChangedFilesToTheScanner() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        // Queues each AsyncTask runnable instead of running it.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        FakeMediaStore store = FakeMediaStore.install();
        File fresh = newFile("PhotoGridMixer/new.jpg");
        File known = newFile("PhotoGridMixer/known.jpg");
        File changed = newFile("PhotoGridMixer/changed.jpg");
        File hidden = newFile("Private/hidden.jpg");
        newFile("Private/.nomedia");
        // Stored times are whole seconds taken from the millisecond lastModified. A file at 5000
        // ms is stored as 5 for known, and as 5 - 60 = -55 for changed, so only changed looks out
        // of date.
        store.add(known, known.lastModified() / 1000);
        store.add(changed, changed.lastModified() / 1000 - 60);

        new MediaFileScanner(RuntimeEnvironment.getApplication()).scanMedia();
        assertEquals(1, tasks.size());
        // Runs the single queued pass on this thread. The idle then delivers anything the pass
        // posted to the main thread.
        tasks.remove(0).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue("a second pass started", tasks.isEmpty());
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();
        assertTrue(scanned.contains(fresh.getPath()));
        assertTrue(scanned.contains(changed.getPath()));
        assertFalse(scanned.contains(known.getPath()));
        assertFalse(scanned.contains(hidden.getPath()));
    }
}
