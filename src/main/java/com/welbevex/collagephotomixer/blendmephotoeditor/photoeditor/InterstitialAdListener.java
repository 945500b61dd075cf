/*
 * Forwards the ad's close event to the editor activity's shareImage. No other ad event is handled,
 * so a failed load never reaches shareImage through this listener.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import com.google.android.gms.ads.AdListener;

/**
 * Once the full-screen ad is closed, the saved picture goes on to the share screen.
 */
class InterstitialAdListener extends AdListener {

    MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.shareImage();
    }
}
