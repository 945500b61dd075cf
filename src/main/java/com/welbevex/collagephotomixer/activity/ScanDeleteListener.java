package com.welbevex.collagephotomixer.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;

public class ScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener {

    ShareImageActivity activity;
    boolean keepFile;

    public ScanDeleteListener(ShareImageActivity activity, boolean keepFile) {
        this.activity = activity;
        this.keepFile = keepFile;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The entry is deleted only when keepFile is false. A null uri means the scan indexed
        // nothing, so there is nothing to delete.
        if (!keepFile && uri != null)
            activity.getApplicationContext().getContentResolver().delete(uri, null, null);
    }
}
