/*
 * Draws one bitmap through a single Matrix that holds every move and scale. The bounds come from
 * that matrix, both for drawing the frame and for hit tests. A touch down settles the gesture once
 * (delete handle, scale handle or drag), and the following move events obey that choice. The
 * OperationListener is called on delete and on selection, so it must be set before any touch. A
 * bitmap must be set before the first draw.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker picture over the canvas, first centred. While in edit it shows a frame with a delete
 * handle (top left) and a scale handle (bottom right). Dragging the picture moves it, dragging
 * the scale handle scales it about its centre and a tap on the delete handle removes it. Touches
 * outside the picture pass on to the views below.
 */
public class StickerView extends View {

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * 12 dp in pixels, used both to draw the handles and as their hit radius: at density 3 it is
     * 36 pixels.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private boolean scaling;
    private float lastX;
    private float lastY;
    private OperationListener operationListener;

    public StickerView(Context context, int mode) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Centres by the current size. If the view has no size yet, this leaves the picture
        // shifted by minus half its size, which onSizeChanged then corrects.
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The picture's place on the view. */
    RectF getStickerBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0 && oldh == 0 && bitmap != null) {
            // Runs only on the first sizing. Example: a 200 by 100 bitmap set at size 0 sits at
            // (-100, -50). Sizing to 1080 by 1080 adds (540, 540), so it lands at (440, 490),
            // centred.
            matrix.postTranslate(w / 2f, h / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            RectF bounds = getStickerBounds();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bounds.right, bounds.bottom, handleRadius, paint);
            paint.setColor(Color.RED);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        RectF bounds = getStickerBounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tap on the delete handle ends the event here, before any selection.
                if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= handleRadius) {
                    operationListener.removeSticker();
                    return true;
                }
                scaling = inEdit && Math.hypot(x - bounds.right, y - bounds.bottom) <= handleRadius;
                // Returning false on down means the rest of this gesture is not sent here, so
                // touches outside the picture reach the views below.
                if (!scaling && !bounds.contains(x, y)) {
                    return false;
                }
                // Raises the view within its parent, tells the listener too, then marks this
                // sticker selected.
                bringToFront();
                operationListener.bringToFront(this);
                operationListener.selectSticker(this);
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaling) {
                    // The scale is the finger's distance from the centre now over its last
                    // distance. Moving from 100 to 150 pixels away scales by 1.5 about the centre.
                    float scale = (float) (Math.hypot(x - bounds.centerX(), y - bounds.centerY())
                            / Math.hypot(lastX - bounds.centerX(), lastY - bounds.centerY()));
                    matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                } else {
                    // A drag moves the picture by the finger's change since the last event.
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
        }
        // Stored for every event that gets this far, down included, so the first move measures
        // from where the finger went down.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void removeSticker();

        void bringToFront(StickerView sticker);

        void selectSticker(StickerView sticker);
    }
}
