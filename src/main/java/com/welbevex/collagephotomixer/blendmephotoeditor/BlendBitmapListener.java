/*
 * Glide request listener that turns a loaded image into a new layer of BlendActivity.
 * onResourceReady posts a DrawableRunnable with runOnUiThread, which calls applyDrawable, so
 * addLayer runs on the UI thread. Load failures do nothing here.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;

class BlendBitmapListener implements com.bumptech.glide.request.RequestListener {

    BlendActivity activity;

    BlendBitmapListener(BlendActivity activity) {
        this.activity = activity;
    }

    public void applyDrawable(Drawable d) {

        try {

            // A resource that is not a BitmapDrawable throws here and ends in the toast instead of
            // a new layer.
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

            if (bitmap != null)
                activity.addLayer(bitmap);

        } catch (Exception e) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Image not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        activity.runOnUiThread(new DrawableRunnable(this, resource));
        // Returning false lets Glide still deliver the resource to the request's target.
        return false;
    }
}
