/*
 * Registered on the bottom TouchImageViewStateNine pane by MirrorCollage9Fragment; onImageReady
 * hides all controls through BitmapUtils, then calls topImage.setZoom with the bottom pane.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage9TopListener implements TouchImageViewStateNine.ImageReadyListener {
    final MirrorCollage9Fragment fragment;

    MirrorCollage9TopListener(MirrorCollage9Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
