/*
 * Keeps the halves of a MirrorShapeFragment in step: when the right image reports it is ready, the
 * controls are hidden and the left image takes the right image's zoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

class RightImageZoomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorShapeFragment owner;

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        owner.leftImage.setZoom(owner.rightImage);
    }

    RightImageZoomListener(MirrorShapeFragment owner) {
        this.owner = owner;
    }
}
