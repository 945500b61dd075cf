package com.welbevex.collagephotomixer.activity;

/**
 * Wraps loadBannerAd so it can be posted and run later.
 */
class ShareRunnable implements Runnable {

    PhotoCollageShareActivity activity;

    ShareRunnable(PhotoCollageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBannerAd();
    }

}
