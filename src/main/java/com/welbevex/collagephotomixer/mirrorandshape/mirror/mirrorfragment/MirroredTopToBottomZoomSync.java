/*
 * FlippedBottomPairFragment registers this listener on its top pane; each notification hides all
 * controls and passes the top pane to the bottom pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class MirroredTopToBottomZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * The fragment is stored so that topImage and bottomImage are read fresh on each callback.
     */
    final FlippedBottomPairFragment fragment;

    MirroredTopToBottomZoomSync(FlippedBottomPairFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
