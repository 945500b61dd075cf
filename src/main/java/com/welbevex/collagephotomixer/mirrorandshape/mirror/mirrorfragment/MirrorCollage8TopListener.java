/*
 * MirrorCollage8Fragment attaches this to its bottom pane; every onImageReady first hides controls
 * through BitmapUtils, then calls topImage.setZoom with the bottom pane.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage8TopListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage8Fragment fragment;

    MirrorCollage8TopListener(MirrorCollage8Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
