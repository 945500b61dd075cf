/*
 * An ImageView drawn through its own matrix, built from a zoom factor and a pan offset by
 * updateMatrix. Pinches change the zoom and one-finger drags change the pan; both call changed,
 * which rebuilds the matrix and notifies the listener. A new picture, a new size and setZoom only
 * rebuild the matrix. The pan is re-clamped on every rebuild, so stored values always fit the
 * current size.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fills itself with its picture, pinch-zooms (1x to 5x) and pans it. The
 * ImageReadyListener is told of every zoom or pan, and setZoom copies another view's zoom and pan.
 */
@SuppressLint("AppCompatCustomView")
public class TouchImageViewState extends ImageView {
    /**
     * Upper zoom bound; the lower bound is 1, plain centre-crop.
     */
    private static final float MAX_ZOOM = 5f;
    /**
     * Reused for every rebuild instead of being allocated each time.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private ImageReadyListener listener;
    /**
     * panX and panY are pixel offsets from the centred position; lastX and lastY hold the previous
     * finger point for drags.
     */
    private float zoom = 1f, panX, panY, lastX, lastY;

    public interface ImageReadyListener {
        void onImageReady();
    }

    public TouchImageViewState(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw through the matrix set in updateMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: zoom 4 with a step factor of 1.5 gives 6, clamped to 5.
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                changed();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(ImageReadyListener listener) {
        this.listener = listener;
    }

    /** Takes the zoom and pan of another view. */
    public void setZoom(TouchImageViewState other) {
        // Copies raw values; updateMatrix then clamps the pan to this view's own bounds.
        zoom = other.zoom;
        panX = other.panX;
        panY = other.panY;
        // Does not call changed, so this view's listener is not told and two linked views cannot
        // trigger each other in a loop.
        updateMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Rebuilds the matrix for the new picture's size, keeping the zoom and pan.
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A view with no size yet is skipped by updateMatrix, so the matrix is built here once
        // layout gives it one.
        updateMatrix();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees the event first, so isInProgress below already reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            // Resetting the last point when a finger lifts stops the next drag from jumping by the
            // distance between fingers.
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no active pinch, so a pinch never drags the
                // picture.
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    changed();
                }
                break;
        }
        // Consumes every touch, so the detector and panning see the whole gesture.
        return true;
    }

    private void changed() {
        updateMatrix();
        if (listener != null) {
            listener.onImageReady();
        }
    }

    /** Centre-crops the picture, zooms it about the centre and pans it within its edges. */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Without a picture or a size the matrix is left as it was; zoom and pan are kept for a
        // later rebuild.
        if (drawable == null || getWidth() == 0 || getHeight() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // The larger ratio fills the view on both axes. Example: a 1000×500 view with a 500×500
        // picture gives max(2, 1) = 2, so at zoom 1 the picture is drawn at 1000×1000.
        float scale = Math.max(getWidth() / dw, getHeight() / dh) * zoom;
        // Half the overflow on each axis: (1000 − 1000) / 2 = 0 and (1000 − 500) / 2 = 250 in the
        // example.
        float maxX = (dw * scale - getWidth()) / 2, maxY = (dh * scale - getHeight()) / 2;
        // Keeps the picture covering the view; in the example panX is forced to 0 and panY stays
        // within −250 to 250.
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
        imageMatrix.setScale(scale, scale);
        // Translating by −max centres the picture, and the pan moves it from there. In the example
        // panY 0 gives −250, centred, and panY 250 gives 0, showing the top edge.
        imageMatrix.postTranslate(-maxX + panX, -maxY + panY);
        setImageMatrix(imageMatrix);
    }
}
