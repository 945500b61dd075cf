/*
 * Links the two halves of a ShapeFragmentOdd the other way round: when the right image reports it
 * is ready, the controls are hidden and the left image takes the right image's zoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

class ZoomFragmentRightListener implements TouchImageViewState.ImageReadyListener {
    final ShapeFragmentOdd owner;

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        this.owner.leftImage.setZoom(this.owner.rightImage);

    }

    ZoomFragmentRightListener(ShapeFragmentOdd owner) {
        this.owner = owner;
    }
}
