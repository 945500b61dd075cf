/*
 * Handles the OK button of the delete dialog: it closes the dialog, removes the chosen entry from
 * the adapter's list, deletes its file tree and tells the RecyclerView which rows changed.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.app.Dialog;
import android.view.View;

import java.io.File;

class DeleteClickListener implements View.OnClickListener {
    final AlbumAdapter.AlbumMenuListener owner;
    final Dialog dialog;
    final int position;
    final AlbumAdapter adapter;

    DeleteClickListener(AlbumAdapter.AlbumMenuListener owner, Dialog dialog, int position, AlbumAdapter adapter) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The entry is taken out of the list before the delete and the delete result is not
        // checked, so the row goes away either way.
        AlbumAdapter.deleteRecursive(new File(this.adapter.albums.remove(this.position).path));
        this.adapter.notifyItemRemoved(this.position);
        // The rows after it move up; rebinding them gives their open listeners the new positions.
        this.adapter.notifyItemRangeChanged(this.position, this.adapter.albums.size() - this.position);
    }
}
