/*
 * Holds its activity, and run makes R.id.up_sticker visible. It must run on the UI thread after
 * the layout containing that view is set.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.view.View;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the sticker tab's panel, posted a moment after the tab is tapped.
 */
class StickerTabTask implements Runnable {
    final MirrorActivity activity;

    StickerTabTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.up_sticker).setVisibility(View.VISIBLE);
    }
}
