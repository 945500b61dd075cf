/*
 * FlipCompositeFragment registers this listener on its top pane; each callback hides all controls
 * and passes the top pane to the bottom pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class FlipPairTopToBottomZoomSync implements
        TouchImageViewStateHoriz.ImageReadyListener {

    /**
     * The fragment is kept so its panes are read at callback time.
     */
    final FlipCompositeFragment fragment;

    FlipPairTopToBottomZoomSync(FlipCompositeFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
