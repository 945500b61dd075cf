/*
 * Listener for a MirrorCollage4Fragment that, when notified, hides all controls and then passes
 * the fragment's top view to the bottom view's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class AltTopToBottomZoomSync implements
        TouchImageViewState.ImageReadyListener {

    /**
     * The fields are read at each callback rather than at construction, so the fragment's views
     * only need to exist by then.
     */
    final MirrorCollage4Fragment fragment;

    AltTopToBottomZoomSync(MirrorCollage4Fragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.bottomImage.setZoom(fragment.topImage);
    }
}
