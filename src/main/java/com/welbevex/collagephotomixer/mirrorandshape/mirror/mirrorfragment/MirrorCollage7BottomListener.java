/*
 * Set on the top pane by MirrorCollage7Fragment; on each onImageReady it hides all controls via
 * BitmapUtils, then passes the top pane to bottomImage.setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirrorCollage7BottomListener implements TouchImageViewState.ImageReadyListener {
    final MirrorCollage7Fragment fragment;

    MirrorCollage7BottomListener(MirrorCollage7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
