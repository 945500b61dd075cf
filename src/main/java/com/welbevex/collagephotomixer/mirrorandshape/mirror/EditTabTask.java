/*
 * Holds its activity, and run makes R.id.up_edit visible. It must run on the UI thread after the
 * layout holding that view is set.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the edit tab's panel, posted a moment after the tab is tapped.
 */
class EditTabTask implements Runnable {
    final MirrorActivity activity;

    EditTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_edit).setVisibility(View.VISIBLE);
    }
}
