/*
 * Handles a tap on an overlay row. It resolves the overlay drawable by name from the row position
 * and composites it over a base bitmap with BitmapUtils.overlayBitmap. The result is stored in
 * OverlayAdapter.selectedBitmap and delivered through BitmapReceiver callbacks. The receivers are
 * re-read from static fields on every tap, so they follow whichever mirror or shape fragment is
 * shown at that moment.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ImageFilterActivity;

class OverlayClickListener implements View.OnClickListener {

    final OverlayAdapter adapter;

    OverlayClickListener(OverlayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The host activity must implement BitmapReceiver, or this cast throws ClassCastException.
        adapter.activityCallback = (BitmapReceiver) adapter.activity;
        adapter.mirrorCallback = (BitmapReceiver) MirrorAdapter.currentFragment;
        // ShapeAdapter.currentFragment stays null until a shape row is tapped. Casting null
        // succeeds, so the null only surfaces in the setBitmap call below.
        adapter.shapeCallback = (BitmapReceiver) ShapeAdapter.currentFragment;

        // An getAdapterPosition() value of 4 builds "overlay_5"; getIdentifier returns 0 when no drawable has that
        // name.
        Bitmap foreground = BitmapFactory.decodeResource(adapter.activity.getResources(),
                adapter.activity.getResources().getIdentifier("overlay_" + (((ItemViewHolder) v.getTag()).getAdapterPosition() + 1) , "drawable",
                        adapter.activity.getPackageName()));

        if (adapter.filterType.equals("F")) {
            OverlayAdapter.selectedBitmap = BitmapUtils.overlayBitmap(ImageFilterActivity.baseBitmap, foreground);
            adapter.activityCallback.setBitmap(OverlayAdapter.selectedBitmap);
        } else {
            OverlayAdapter.selectedBitmap = BitmapUtils.overlayBitmap(MainActivity.currentBitmap, foreground);
            adapter.mirrorCallback.setBitmap(OverlayAdapter.selectedBitmap);
            adapter.activityCallback.setBitmap(OverlayAdapter.selectedBitmap);
            try {
                adapter.shapeCallback.setBitmap(OverlayAdapter.selectedBitmap);
            } catch (NullPointerException e) {
                // no shape fragment has been selected yet
            }
        }
    }
}
