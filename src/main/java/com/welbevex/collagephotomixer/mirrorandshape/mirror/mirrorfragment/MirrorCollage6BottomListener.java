/*
 * Hooked onto the top pane by MirrorCollage6Fragment; each onImageReady hides all controls through
 * BitmapUtils, then calls bottomImage.setZoom with the top pane.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage6BottomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage6Fragment fragment;

    MirrorCollage6BottomListener(MirrorCollage6Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
