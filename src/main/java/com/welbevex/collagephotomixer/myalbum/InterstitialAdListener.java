/*
 * Forwards the interstitial's close event to the owning adapter.
 */
package com.welbevex.collagephotomixer.myalbum;

import com.google.android.gms.ads.AdListener;

/**
 * Calls the adapter's onInterstitialClosed whenever onAdClosed() is invoked.
 */
class InterstitialAdListener extends AdListener {
    final AlbumAdapter.AlbumViewHolder holder;
    final AlbumAdapter adapter;

    InterstitialAdListener(AlbumAdapter.AlbumViewHolder holder, AlbumAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        this.adapter.onInterstitialClosed();
    }
}
