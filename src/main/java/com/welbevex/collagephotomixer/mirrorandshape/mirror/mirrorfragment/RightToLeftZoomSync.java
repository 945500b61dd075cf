/*
 * RotatedRightPairFragment registers this listener on its right pane; each callback hides all
 * controls and passes the right pane to the left pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class RightToLeftZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * The fields are read at callback time, so the views only need to be set by then.
     */
    final RotatedRightPairFragment fragment;

    RightToLeftZoomSync(RotatedRightPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.leftImage.setZoom(fragment.rightImage);
    }
}
