/*
 * Carries a Glide resource to the UI thread; run casts it to Drawable, outside applyDrawable's try
 * block, and hands it to the owning listener.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.graphics.drawable.Drawable;

class DrawableRunnable implements Runnable {

    BlendBitmapListener owner;
    Object drawable;

    DrawableRunnable(BlendBitmapListener owner, Object drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        owner.applyDrawable((Drawable) drawable);
    }
}
