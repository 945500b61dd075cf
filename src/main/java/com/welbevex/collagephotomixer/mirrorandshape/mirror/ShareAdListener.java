/*
 * Overrides only onAdClosed of the ads SDK's AdListener to call the activity's share; other ad
 * events keep the base class's empty handlers.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import com.google.android.gms.ads.AdListener;

/**
 * Shares the saved picture once the interstitial shown on Save is closed.
 */
class ShareAdListener extends AdListener {
    final MirrorActivity activity;

    ShareAdListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.share();
    }
}
