/*
 * Links the two halves of a ShapeFragmentOdd: when the left image reports it is ready, the
 * controls are hidden and the right image takes the left image's zoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

class ZoomFragmentLeftListener implements TouchImageViewState.ImageReadyListener {
    final ShapeFragmentOdd owner;

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        owner.rightImage.setZoom(owner.leftImage);
    }

    ZoomFragmentLeftListener(ShapeFragmentOdd owner) {
        this.owner = owner;
    }
}
