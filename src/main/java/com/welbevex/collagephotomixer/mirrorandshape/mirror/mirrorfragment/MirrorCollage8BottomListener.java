/*
 * MirrorCollage8Fragment attaches this to its top pane; every onImageReady first hides controls
 * through BitmapUtils, then calls bottomImage.setZoom with the top pane.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage8BottomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage8Fragment fragment;

    MirrorCollage8BottomListener(MirrorCollage8Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
