/*
 * PlainPairFragment registers this listener on its bottom pane; each callback hides all controls
 * and passes the bottom pane to the top pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class PlainBottomToTopZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * The fragment's panes are read at callback time.
     */
    final PlainPairFragment fragment;

    PlainBottomToTopZoomSync(PlainPairFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
