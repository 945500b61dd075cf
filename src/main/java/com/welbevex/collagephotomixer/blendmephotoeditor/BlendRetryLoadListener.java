/*
 * Glide request listener for an image load in BlendActivity that hides the progress bar either
 * way, then calls resizeFrame for a square bitmap and layoutCanvas otherwise. Failures and
 * non-bitmap resources show an Image not found, Please try again toast.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.engine.GlideException;

class BlendRetryLoadListener implements com.bumptech.glide.request.RequestListener {

    BlendActivity activity;

    BlendRetryLoadListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {

        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "Image not found, Please try again", Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

        try {

            activity.progressBar.setVisibility(View.GONE);

            android.graphics.Bitmap b = ((BitmapDrawable) resource).getBitmap();

            // The else branch covers every non-square size: 800 by 800 calls resizeFrame, 800 by
            // 600 calls layoutCanvas.
            if (b.getWidth() == b.getHeight()) {
                activity.resizeFrame();
            } else if (b.getWidth() != b.getHeight()) {
                activity.layoutCanvas();
            }

        } catch (Exception e) {

            // Also reached when getBitmap yields null, since reading its width then throws.
            Toast.makeText(activity.getApplicationContext(), "Image not found, Please try again", Toast.LENGTH_SHORT).show();
            return false;
        }
        return false;
    }
}
