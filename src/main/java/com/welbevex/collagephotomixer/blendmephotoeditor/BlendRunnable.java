/*
 * Runnable that calls BlendActivity.loadBannerAd on whichever thread runs it.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

class BlendRunnable implements Runnable {

    BlendActivity activity;

    BlendRunnable(BlendActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.loadBannerAd();
    }
}
