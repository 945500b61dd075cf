/*
 * Hooked onto the bottom pane by MirrorCollage6Fragment; each onImageReady hides all controls
 * through BitmapUtils, then calls topImage.setZoom with the bottom pane.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage6TopListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage6Fragment fragment;

    MirrorCollage6TopListener(MirrorCollage6Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
