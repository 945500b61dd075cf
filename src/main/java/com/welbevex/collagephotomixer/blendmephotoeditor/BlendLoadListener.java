package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.load.b.B;

class BlendLoadListener implements b.a.a.f.g {

    BlendActivity activity;

    BlendLoadListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(B e, Object model, b.a.a.f.a.h target, boolean isFirstResource) {
        // On failure the spinner is hidden and a long toast shown, and false is returned.
        activity.progressBar.setVisibility(View.GONE);
        android.widget.Toast.makeText(activity.getApplicationContext(), "Image not found", Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, b.a.a.f.a.h target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {

        try {

            // Hidden before the cast, so the spinner goes away even when the resource is unusable.
            activity.progressBar.setVisibility(View.GONE);
            // A resource that is not a BitmapDrawable throws here, and the catch shows a short
            // toast instead.
            Bitmap b = ((BitmapDrawable) resource).getBitmap();

            // Square bitmaps go to resizeFrame and all others to layoutCanvas, e.g. 800×800 versus
            // 800×600. The else-if test is always true once reached.
            if (b.getWidth() == b.getHeight()) {
                activity.resizeFrame();
            } else if (b.getWidth() != b.getHeight()) {
                activity.layoutCanvas();
            }

        } catch (Exception e) {

            android.widget.Toast.makeText(activity.getApplicationContext(), "Image not found", Toast.LENGTH_SHORT).show();
            return false;

        }
        return false;
    }
}
