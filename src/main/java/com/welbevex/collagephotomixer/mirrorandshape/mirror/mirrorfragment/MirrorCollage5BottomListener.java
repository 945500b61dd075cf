/*
 * Runs each time the watched view zooms or pans and copies topImage's state onto bottomImage.
 * setZoom redraws without notifying bottomImage's listener, so the copy cannot echo back.
 * bottomImage clamps the pan to its own size.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;


class MirrorCollage5BottomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage5Fragment fragment;

    MirrorCollage5BottomListener(MirrorCollage5Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the controls first, then aligns the bottom view with the top view's zoom so both panes
     * match.
     */
    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        // The copy runs bottom-from-top; swapping the arguments would move the top view instead.
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
