/*
 * Dialog button handler that passes the dialog and button id to BlendActivity.onDeleteConfirmed,
 * which decides what the click does.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.content.DialogInterface;

class BlendDialogClickListener implements DialogInterface.OnClickListener {

    BlendActivity activity;

    BlendDialogClickListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.onDeleteConfirmed(dialog, id);
    }
}
