package com.welbevex.collagephotomixer.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener {

    PhotoCollageShareActivity activity;
    boolean keepFile;

    ScanDeleteListener(PhotoCollageShareActivity activity, boolean keepFile) {
        this.activity = activity;
        this.keepFile = keepFile;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The entry is deleted only when keepFile is true. A null uri means the scan indexed
        // nothing, so there is nothing to delete.
        if (keepFile && uri != null)
            activity.getApplicationContext().getContentResolver().delete(uri, null, null);
    }
}
