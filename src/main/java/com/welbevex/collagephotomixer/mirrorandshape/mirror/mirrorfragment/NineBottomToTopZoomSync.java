/*
 * RotatedBottomNineFragment registers this listener on its bottom pane; when notified, it hides
 * all controls and passes the bottom pane to the top pane's setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;

class NineBottomToTopZoomSync implements
        TouchImageViewStateNine.ImageReadyListener {

    /**
     * The panes are read from here at callback time.
     */
    final RotatedBottomNineFragment fragment;

    NineBottomToTopZoomSync(RotatedBottomNineFragment toBeSynced) {
        super();
        fragment = toBeSynced;
    }

    @Override
    public void onImageReady() {
        BitmapUtils.hideAllControls();
        fragment.topImage.setZoom(fragment.bottomImage);
    }

}
