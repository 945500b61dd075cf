/*
 * When run, calls the editor's loadBannerAd, so a caller can post the banner load to a queue
 * instead of calling it at once.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

class BannerPostRunnable implements Runnable {

    MainActivity activity;

    BannerPostRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBannerAd();
    }
}
