/*
 * FlipMirrorFragment registers this listener on its top pane; when notified, it hides all controls
 * and passes the top pane to the bottom pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class FlipTopToBottomZoomSync implements
        TouchImageViewStateHoriz.ImageReadyListener {

    /**
     * The fields are read on each callback, so views assigned after construction are seen.
     */
    final FlipMirrorFragment fragment;

    FlipTopToBottomZoomSync(FlipMirrorFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
