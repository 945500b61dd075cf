/*
 * Holds its activity, and run shows R.id.up_shape. It needs the UI thread and a layout that
 * already contains that view.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the shape tab's panel, posted a moment after the tab is tapped.
 */
class ShapeTabTask implements Runnable {
    final MirrorActivity activity;

    ShapeTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_shape).setVisibility(View.VISIBLE);
    }
}
