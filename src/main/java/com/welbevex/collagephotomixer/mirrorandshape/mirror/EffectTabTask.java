/*
 * Holds its activity, and run shows R.id.up_effect. It must run on the UI thread once the layout
 * containing that view is set.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the effect tab's panel, posted a moment after the tab is tapped.
 */
class EffectTabTask implements Runnable {
    final MirrorActivity activity;

    EffectTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_effect).setVisibility(View.VISIBLE);
    }
}
