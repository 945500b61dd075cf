/*
 * Holds its activity, and run makes R.id.up_frame visible. It needs the UI thread and a layout
 * that already contains that view.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the frame tab's panel, posted a moment after the tab is tapped.
 */
class FrameTabTask implements Runnable {
    final MirrorActivity activity;

    FrameTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_frame).setVisibility(View.VISIBLE);
    }
}
