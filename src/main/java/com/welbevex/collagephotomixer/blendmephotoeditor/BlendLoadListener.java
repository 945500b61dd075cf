/*
 * Glide request listener for an image load in BlendActivity: on either outcome it hides the
 * progress bar, then lays out with resizeFrame for a square bitmap and with layoutCanvas for any
 * other shape. Failures, and resources that are not bitmap drawables, show an Image not found
 * toast.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;

class BlendLoadListener implements com.bumptech.glide.request.RequestListener {

    BlendActivity activity;

    BlendLoadListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "Image not found", Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

        try {

            activity.progressBar.setVisibility(View.GONE);
            Bitmap b = ((BitmapDrawable) resource).getBitmap();

            // Exactly one branch runs: 1080 by 1080 calls resizeFrame, 1080 by 720 calls
            // layoutCanvas.
            if (b.getWidth() == b.getHeight()) {
                activity.resizeFrame();
            } else if (b.getWidth() != b.getHeight()) {
                activity.layoutCanvas();
            }

        } catch (Exception e) {

            Toast.makeText(activity.getApplicationContext(), "Image not found", Toast.LENGTH_SHORT).show();
            return false;

        }
        // Every path returns false, so Glide also puts the resource or error into its target.
        return false;
    }
}
