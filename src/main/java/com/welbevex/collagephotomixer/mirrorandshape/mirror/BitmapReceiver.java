/*
 * Lets a task hand its finished bitmap to any screen or fragment through a single method.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.graphics.Bitmap;

/**
 * Shows or keeps a bitmap as the current preview.
 */
public interface BitmapReceiver {
    void setBitmap(Bitmap bitmap);
}
