/*
 * RotatedRightPairFragment registers this listener on its left pane; each callback hides all
 * controls and passes the left pane to the right pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class LeftToRightZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * Read at callback time, so its panes only need to exist by then.
     */
    final RotatedRightPairFragment fragment;

    LeftToRightZoomSync(RotatedRightPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.rightImage.setZoom(fragment.leftImage);
    }
}
