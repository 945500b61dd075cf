/*
 * Holds its activity, and run shows R.id.up_mirror. It must run on the UI thread after that view's
 * layout has been set.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the mirror tab's panel, posted a moment after the tab is tapped.
 */
class MirrorTabTask implements Runnable {
    final MirrorActivity activity;

    MirrorTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_mirror).setVisibility(View.VISIBLE);
    }
}
