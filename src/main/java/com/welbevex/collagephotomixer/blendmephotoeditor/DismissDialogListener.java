/*
 * Dialog button handler that dismisses its dialog on any button press, with no other effect.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    BlendActivity activity;

    DismissDialogListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
