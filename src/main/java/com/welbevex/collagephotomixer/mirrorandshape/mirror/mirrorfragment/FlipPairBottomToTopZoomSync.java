/*
 * FlipCompositeFragment registers this listener on its bottom pane; each callback hides all
 * controls and passes the bottom pane to the top pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class FlipPairBottomToTopZoomSync implements
        TouchImageViewStateHoriz.ImageReadyListener {

    final FlipCompositeFragment fragment;

    FlipPairBottomToTopZoomSync(FlipCompositeFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        // This runs before the zoom hand-off on every notification.
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
