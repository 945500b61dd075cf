package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

/**
 * Copies bottomImage's zoom and pan onto topImage on each notification. Because setZoom does not
 * notify, this cannot set off the other listener.
 */
class MirrorCollage5TopListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage5Fragment fragment;

    MirrorCollage5TopListener(MirrorCollage5Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the controls first, then aligns the top view with the bottom view's zoom so both panes
     * match.
     */
    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        // The copy runs top-from-bottom, the reverse of the bottom listener's copy.
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
