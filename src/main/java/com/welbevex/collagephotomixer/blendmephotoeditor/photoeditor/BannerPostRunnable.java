package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

class BannerPostRunnable implements java.lang.Runnable {

    MainActivity activity;

    BannerPostRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBannerAd();
    }
}
