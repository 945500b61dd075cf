/*
 * HorizontalPairFragment registers this listener on its top pane; when notified, it hides all
 * controls and passes the top pane to the bottom pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class TopToBottomZoomSync implements
        TouchImageViewStateHoriz.ImageReadyListener {

    /**
     * The fragment is stored so its panes are read fresh at each callback.
     */
    final HorizontalPairFragment fragment;

    TopToBottomZoomSync(HorizontalPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
