/*
 * RotatedLeftPairFragment registers this listener on its left pane; when notified, it hides all
 * controls and passes the left pane to the right pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class RotatedLeftToRightZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * The fragment's panes are read at callback time.
     */
    final RotatedLeftPairFragment fragment;

    RotatedLeftToRightZoomSync(RotatedLeftPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.rightImage.setZoom(fragment.leftImage);
    }

}
