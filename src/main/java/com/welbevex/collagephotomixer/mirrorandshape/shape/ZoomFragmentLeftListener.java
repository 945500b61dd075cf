package com.welbevex.collagephotomixer.mirrorandshape.shape;

import com.welbevex.collagephotomixer.mirrorandshape.EditorControls;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

class ZoomFragmentLeftListener implements TouchImageViewState.ImageReadyListener {
    final ShapeFragmentOdd owner;

    @Override
    public void onZoomChanged() {
        EditorControls.hideAllControls();
        owner.rightImage.setZoom(owner.leftImage);
    }

    ZoomFragmentLeftListener(ShapeFragmentOdd shapfragmentodd) {
        this.owner = shapfragmentodd;
    }
}
