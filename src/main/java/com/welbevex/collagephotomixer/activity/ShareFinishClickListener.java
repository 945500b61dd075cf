/*
 * Dialog button handler that finishes the share activity and then sets SharedFlags.enabled to
 * true; finish does not stop this method, so the flag is still set.
 */
package com.welbevex.collagephotomixer.activity;

import android.content.DialogInterface;

import app.common.SharedFlags;
import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;

public class ShareFinishClickListener implements DialogInterface.OnClickListener {

    ShareImageActivity activity;

    public ShareFinishClickListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
        SharedFlags.enabled = true;
    }
}
