/*
 * RotatedLeftPairFragment registers this listener on its right pane; each callback hides all
 * controls and passes the right pane to the left pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class RotatedRightToLeftZoomSync implements
        TouchImageViewState.ImageReadyListener {
    /**
     * The panes are read from the fragment on each callback.
     */
    final RotatedLeftPairFragment fragment;

    RotatedRightToLeftZoomSync(RotatedLeftPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.leftImage.setZoom(fragment.rightImage);
    }
}
