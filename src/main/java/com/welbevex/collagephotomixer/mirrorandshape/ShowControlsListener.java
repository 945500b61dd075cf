/*
 * Callback that shows a PhotoItemView's control items each time its MultiTouchListener reports a
 * touch event, so any touch on the item reveals them.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.view.View;

class ShowControlsListener implements MultiTouchListener.TransformCallback {

    final PhotoItemView photoItem;

    ShowControlsListener(PhotoItemView photoItem) {
        this.photoItem = photoItem;
    }

    @Override
    public void onTransform(View v) {
        photoItem.setControlItemsHidden(false);
    }
}
