package com.welbevex.collagephotomixer.mirrorandshape.shape;

import com.welbevex.collagephotomixer.mirrorandshape.EditorControls;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

class RightImageZoomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorShapeFragment owner;

    @Override
    public void onZoomChanged() {
        EditorControls.hideAllControls();
        owner.leftImage.setZoom(owner.rightImage);
    }

    RightImageZoomListener(MirrorShapeFragment mirrorshapefragment) {
        this.owner = mirrorshapefragment;
    }
}
