/*
 * Dialog button handler that passes the dialog and button id to BlendActivity.onExitConfirmed,
 * which decides what the click does.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {

    BlendActivity activity;

    ChoiceClickListener(BlendActivity blendActivity) {
        activity = blendActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.onExitConfirmed(dialog, id);
    }
}
