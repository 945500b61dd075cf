/*
 * FlipMirrorFragment registers this listener on its bottom pane; when notified, it hides all
 * controls and passes the bottom pane to the top pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class FlipBottomToTopZoomSync implements
        TouchImageViewStateHoriz.ImageReadyListener {

    final FlipMirrorFragment fragment;

    FlipBottomToTopZoomSync(FlipMirrorFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        // Hiding the controls comes before the zoom hand-off on every callback.
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
