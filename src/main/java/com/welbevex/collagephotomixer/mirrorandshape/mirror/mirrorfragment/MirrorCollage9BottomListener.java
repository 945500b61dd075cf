/*
 * Registered on the top TouchImageViewStateNine pane by MirrorCollage9Fragment; onImageReady hides
 * all controls through BitmapUtils, then calls bottomImage.setZoom with the top pane.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage9BottomListener implements TouchImageViewStateNine.ImageReadyListener {
    final MirrorCollage9Fragment fragment;

    MirrorCollage9BottomListener(MirrorCollage9Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
