/*
 * Holds its activity, and run makes R.id.up_ratio visible. It must run on the UI thread once the
 * layout holding it is in place.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the ratio tab's panel, posted a moment after the tab is tapped.
 */
class RatioTabTask implements Runnable {
    final MirrorActivity activity;

    RatioTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_ratio).setVisibility(View.VISIBLE);
    }
}
