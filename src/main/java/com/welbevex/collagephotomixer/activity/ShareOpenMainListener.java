/*
 * Dialog button handler that starts MainActivity, building the intent from the application
 * context; the share activity is not finished, so it stays on the back stack beneath.
 */
package com.welbevex.collagephotomixer.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;

public class ShareOpenMainListener implements DialogInterface.OnClickListener {

    ShareImageActivity activity;

    public ShareOpenMainListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
    }

}
