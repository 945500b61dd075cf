/*
 * Runs when the delete dialog is confirmed: removes the pattern folder from disk and, only if that
 * succeeds, drops it from the saved list and redraws the fragment's list.
 */
package app.pattern.ui;

import android.content.DialogInterface;

import java.io.File;

class DeleteClickListener implements DialogInterface.OnClickListener {

    final PatternDeleteFragment owner;
    final String path;
    final int position;

    DeleteClickListener(PatternDeleteFragment owner, String path, int position) {
        this.owner = owner;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(path);
        if (file.exists()) {
            if (PatternDeleteFragment.deleteRecursively(file)) {
                // Removal by index relies on the fragment's paths being built in savedPaths order,
                // so position maps to the same entry in both.
                PatternStore.savedPaths.remove(position);
                owner.refreshPaths();
                owner.adapter.setPaths(owner.paths);
                owner.adapter.notifyDataSetChanged();
            }
        }
    }
}
