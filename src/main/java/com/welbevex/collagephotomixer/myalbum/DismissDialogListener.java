package com.welbevex.collagephotomixer.myalbum;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the delete dialog: closes it and leaves the list and the file untouched.
 */
class DismissDialogListener implements View.OnClickListener {
    final AlbumAdapter.AlbumMenuListener owner;
    final Dialog dialog;

    DismissDialogListener(AlbumAdapter.AlbumMenuListener albumMenuListener, Dialog dialog2) {
        this.owner = albumMenuListener;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
