/*
 * Walks every storage root on a background thread, gathering canonical files and directories into
 * a TreeSet, then reconciles that set with the MediaStore files table and hands the remaining
 * paths to MediaScannerConnection. scanMedia resets the set and starts ScanTask; doInBackground
 * fills mediaFiles and paths, and onPostExecute, on the main thread, passes paths to the scanner.
 * Roots come from StorageDirectories.getStorageDirs, and below API 11 nothing runs.
 */
package com.welbevex.collagephotomixer.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeSet;

public class MediaFileScanner {
    int currentIndex;
    ArrayList<String> paths;
    private TreeSet<File> mediaFiles;
    Context context;

    public MediaFileScanner(Context context) {
        this.context = context;
    }

    public void scanMedia() {
        // A new set on every call, so results from the previous pass are discarded.
        mediaFiles = new TreeSet();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            new ScanTask().execute();
    }

    class ScanTask extends AsyncTask<Void, Void, Void> {

        private void scanDirectory(File dir) throws IOException {
            // Only these exact paths are skipped; a root such as /storage/emulated/0 is still
            // walked when passed in directly.
            if (dir.equals(new File("/storage")) || dir.equals(new File("/system")))
                return;
            // add returns false for a path already in the set, so with canonical paths a directory
            // reached twice through links is walked once.
            boolean firstVisit = mediaFiles.add(dir);

            // A directory holding a .nomedia file stays in the set, but its contents are not
            // walked.
            if (firstVisit && dir.isDirectory() && !new File(dir, MediaStore.MEDIA_IGNORE_FILENAME).exists()) {
                File[] children = dir.listFiles();
                if (children != null)
                    for (File child : children)
                        scanDirectory(child.getCanonicalFile());
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            File[] paths = StorageDirectories.getStorageDirs();

            if (paths == null)
                return null;

            for (File path : paths) {
                // The legacy emulated storage path is mapped to its real location
                if (path.getAbsolutePath().endsWith("storage/emulated/legacy/") || path.getAbsolutePath().endsWith("storage/emulated/legacy"))
                    if (new File("/storage/emulated/0/").exists()) {
                        path = new File("/storage/emulated/0/");
                    }

                try {
                    // A failed canonical lookup skips this root's walk, but the media store query
                    // below still runs.
                    scanDirectory(path.getCanonicalFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }


                boolean ok = false;
                int attempts = 0;

                // Up to three attempts with a one-second pause between them: fail, wait, fail,
                // wait, fail ends with attempts at 3 and no third wait. After three failures the
                // set is published unreconciled.
                while (!ok && attempts < 3)
                    try {
                        queryMediaStore();
                        ok = true;
                    } catch (Exception e) {
                        attempts++;
                        if (attempts < 3)
                            SystemClock.sleep(1000);
                    }
                // This runs once per root, so paths ends up holding the set as it stood after the
                // last root.
                MediaFileScanner.this.paths = new ArrayList<>(mediaFiles.size());
                for (File file : mediaFiles)
                    MediaFileScanner.this.paths.add(file.getPath());
                currentIndex = -1;
            }
            return null;
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        protected void queryMediaStore() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Cursor cursor = context.getContentResolver()
                        .query(MediaStore.Files.getContentUri("external"), MEDIA_PROJECTION, null, null, null);

                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int timeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);

                try {
                    while (cursor.moveToNext()) {
                        try {
                            // Both times are compared in seconds: a file modified at 5,000,999 ms
                            // becomes 5000, which beats a stored 4990, so the file is kept. A row
                            // whose path cannot be resolved is skipped.
                            File file = new File(cursor.getString(dataColumn)).getCanonicalFile();
                            // Files the media store already knows up to date are dropped, the rest kept
                            if (!file.exists() || file.lastModified() / 1000 > cursor.getLong(timeColumn))
                                mediaFiles.add(file);
                            else
                                mediaFiles.remove(file);
                        } catch (IOException e) {
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // paths is null until some run has finished a root; if this run finished none, it
            // still holds an earlier run's list.
            if (paths != null)
                MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
        }
    }

    private final static String[] MEDIA_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };
}
