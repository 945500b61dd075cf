/*
 * RotatedBottomNineFragment registers this listener on its top pane; each callback hides all
 * controls and passes the top pane to the bottom pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class NineTopToBottomZoomSync implements
        TouchImageViewStateNine.ImageReadyListener {

    /**
     * The fields are read when called back, not when constructed.
     */
    final RotatedBottomNineFragment fragment;

    NineTopToBottomZoomSync(RotatedBottomNineFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
