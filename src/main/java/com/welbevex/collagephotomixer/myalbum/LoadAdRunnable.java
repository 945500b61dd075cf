/*
 * Posted onto the ad container in onCreate so loadAd runs after layout.
 */
package com.welbevex.collagephotomixer.myalbum;

class LoadAdRunnable implements Runnable {
    final MyAlbumActivity myAlbumActivity;

    LoadAdRunnable(MyAlbumActivity myAlbumActivity) {
        this.myAlbumActivity = myAlbumActivity;
    }

    @Override
    public void run() {
        this.myAlbumActivity.loadAd();
    }
}
