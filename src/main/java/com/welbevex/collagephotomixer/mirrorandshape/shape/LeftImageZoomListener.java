/*
 * Keeps the halves of a MirrorShapeFragment in step: when the left image reports it is ready, the
 * controls are hidden and the right image takes the left image's zoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

class LeftImageZoomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorShapeFragment owner;

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        owner.rightImage.setZoom(owner.leftImage);
    }

    LeftImageZoomListener(MirrorShapeFragment owner) {
        this.owner = owner;
    }
}
