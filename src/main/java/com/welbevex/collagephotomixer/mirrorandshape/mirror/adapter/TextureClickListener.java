/*
 * On a texture tap, loads the texture named after the row position and layers it over a base image
 * with BitmapUtils.overlayBitmap. The composite is delivered through BitmapReceiver callbacks. The
 * "F" branch starts from ImageFilterActivity.baseBitmap and updates only the host activity. The
 * other branch starts from MainActivity.currentBitmap and updates the mirror fragment, the
 * activity and, if one exists, the shape fragment, in that order.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ImageFilterActivity;

class TextureClickListener implements View.OnClickListener {

    final TextureAdapter adapter;

    TextureClickListener(TextureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // Throws ClassCastException if the host activity is not a BitmapReceiver.
        adapter.activityCallback = (BitmapReceiver) adapter.activity;
        adapter.mirrorCallback = (BitmapReceiver) MirrorAdapter.currentFragment;
        adapter.shapeCallback = (BitmapReceiver) ShapeAdapter.currentFragment;

        // An getAdapterPosition() value of 0 builds "texture_1"; getIdentifier returns 0 when no drawable has that
        // name.
        Bitmap foreground = BitmapFactory.decodeResource(adapter.activity.getResources(),
                adapter.activity.getResources().getIdentifier("texture_" + (((ItemViewHolder) v.getTag()).getAdapterPosition() + 1) , "drawable",
                        adapter.activity.getPackageName()));

        // equals is called on the adapter's string, so a null filterType throws
        // NullPointerException here.
        if (adapter.filterType.equals("F")) {
            TextureAdapter.selectedBitmap = BitmapUtils.overlayBitmap(ImageFilterActivity.baseBitmap, foreground);
            adapter.activityCallback.setBitmap(TextureAdapter.selectedBitmap);
        } else {
            TextureAdapter.selectedBitmap = BitmapUtils.overlayBitmap(MainActivity.currentBitmap, foreground);
            adapter.mirrorCallback.setBitmap(TextureAdapter.selectedBitmap);
            adapter.activityCallback.setBitmap(TextureAdapter.selectedBitmap);
            try {
                adapter.shapeCallback.setBitmap(TextureAdapter.selectedBitmap);
            } catch (NullPointerException e) {
                // no shape fragment has been selected yet
            }
        }

    }

}
