/*
 * HorizontalPairFragment registers this listener on its bottom pane; each notification hides all
 * controls and passes the bottom pane to the top pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class BottomToTopZoomSync implements
        TouchImageViewStateHoriz.ImageReadyListener {

    /**
     * Holds the fragment itself, not its views, so topImage and bottomImage are read fresh on each
     * callback.
     */
    final HorizontalPairFragment fragment;

    BottomToTopZoomSync(HorizontalPairFragment horizontalPairFragment) {
        super();
        fragment = horizontalPairFragment;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
