/*
 * PlainPairFragment registers this listener on its top pane; when notified, it hides all controls
 * and passes the top pane to the bottom pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class PlainTopToBottomZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * The panes are read from here on each callback.
     */
    final PlainPairFragment fragment;

    PlainTopToBottomZoomSync(PlainPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
