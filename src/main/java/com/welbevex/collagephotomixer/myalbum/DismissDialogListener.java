/*
 * Closes the delete confirmation dialog without any other action when its cancel image is clicked.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final AlbumAdapter.AlbumMenuListener owner;
    final Dialog dialog;

    DismissDialogListener(AlbumAdapter.AlbumMenuListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is removed; the list and file stay as they were.
        this.dialog.dismiss();
    }
}
