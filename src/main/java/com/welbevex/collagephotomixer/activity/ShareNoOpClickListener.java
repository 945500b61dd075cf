/*
 * Dialog button handler that takes no action on click; any closing of the dialog is left to the
 * dialog itself.
 */
package com.welbevex.collagephotomixer.activity;

import android.content.DialogInterface;

import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;

public class ShareNoOpClickListener implements DialogInterface.OnClickListener {

    ShareImageActivity activity;

    public ShareNoOpClickListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
