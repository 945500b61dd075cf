/*
 * Listener for a MirrorCollage4Fragment that, when notified through onImageReady, calls
 * BitmapUtils.hideAllControls and then passes the fragment's bottom view to the top view's
 * setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class AltBottomToTopZoomSync implements
        TouchImageViewState.ImageReadyListener {

    final MirrorCollage4Fragment fragment;

    AltBottomToTopZoomSync(MirrorCollage4Fragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        // Controls are hidden before the zoom is copied, and this runs on every notification.
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }
}
