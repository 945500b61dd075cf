package com.welbevex.collagephotomixer.activity;

import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;

/**
 * Wraps setupAdView so it can be posted and run later.
 */
public class ShareRunnable implements Runnable {

    ShareImageActivity activity;

    public ShareRunnable(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupAdView();
    }

}
