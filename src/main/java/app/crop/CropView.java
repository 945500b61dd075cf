/*
 * Keeps one crop rectangle, frame, in bitmap pixels. setMode places it, onTouchEvent and resize
 * move or grow it, onDraw paints it and the four getters read it out. Touch points are divided by
 * scale before they are compared with frame, and onDraw multiplies by scale again. The constructor
 * calls setMode once, so frame is set before the first draw.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the bitmap fitted into the given screen size with a crop frame over it. Dragging inside the
 * frame moves it; dragging its lower right corner resizes it, keeping the ratio of the mode. The
 * frame is kept in bitmap pixels.
 */
public class CropView extends View {
    /** Width and height ratio of each mode; mode 0 is free. */
    static final int[][] RATIOS = {{0, 0}, {1, 1}, {2, 1}, {1, 2}, {3, 2}, {2, 3}, {4, 3}, {3, 4}, {4, 5}, {5, 7}, {16, 9}};

    final Bitmap bitmap;
    /**
     * Screen pixels per bitmap pixel. It takes the smaller of the two fits so that the whole
     * bitmap shows. For example, a 2000 by 1000 bitmap on a 1080 by 1920 screen gives min(0.54,
     * 1.92) = 0.54.
     */
    final float scale;
    final RectF frame = new RectF();
    final Paint dimPaint = new Paint();
    final Paint framePaint = new Paint();
    /**
     * A touch reach of 24 dp, turned into bitmap pixels so that it stays the same size on screen.
     * resize also uses it as the smallest side it allows. Density 3 and scale 0.54 give about 133.
     */
    final float cornerSize;
    int mode;
    boolean resizing;
    float lastX;
    float lastY;

    public CropView(Context context, String imagePath, int screenWidth, int screenHeight, Bitmap bitmap, int lineWidth) {
        super(context);
        this.bitmap = bitmap;
        scale = Math.min((float) screenWidth / bitmap.getWidth(), (float) screenHeight / bitmap.getHeight());
        float density = getResources().getDisplayMetrics().density;
        cornerSize = 24 * density / scale;
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * lineWidth * density);
        // Must come after bitmap is assigned, because setMode reads the bitmap's size.
        setMode(0);
    }

    /** Puts a centred frame of the mode's ratio, four fifths of the largest that fits. */
    public void setMode(int mode) {
        this.mode = mode;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        int[] ratio = RATIOS[mode];
        if (ratio[0] > 0) {
            // Cross-multiplies instead of dividing. A bitmap wider than the ratio keeps its
            // height; otherwise it keeps its width. For example, 1200 by 800 in mode 1 becomes 800
            // by 800, then 640 by 640 after scaling, placed at (280, 80, 920, 720).
            if (w * ratio[1] > h * ratio[0]) {
                w = h * ratio[0] / ratio[1];
            } else {
                h = w * ratio[1] / ratio[0];
            }
        }
        w *= 0.8f;
        h *= 0.8f;
        frame.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    public int getLeftPos() {
        return Math.round(frame.left);
    }

    public int getTopPos() {
        return Math.round(frame.top);
    }

    public int getRightPos() {
        return Math.round(frame.right);
    }

    public int getBottomPos() {
        return Math.round(frame.bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        // Four dim strips cover everything outside the frame. The side strips span only from top
        // to bottom, so no area is darkened twice.
        canvas.drawRect(0, 0, w, frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, w, h, dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, dimPaint);
        canvas.restore();
        // Drawn after restore, with the coordinates scaled by hand, so the stroke width stays in
        // screen pixels.
        canvas.drawRect(frame.left * scale, frame.top * scale, frame.right * scale, frame.bottom * scale, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() / scale;
        float y = event.getY() / scale;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The corner test runs before contains, so a touch just outside the frame near its
            // lower right corner still resizes.
            resizing = Math.abs(x - frame.right) < cornerSize && Math.abs(y - frame.bottom) < cornerSize;
            if (!resizing && !frame.contains(x, y)) {
                // Returning false on ACTION_DOWN means no further events of this gesture reach the
                // view.
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (resizing) {
                resize(x, y);
            } else {
                // Clamps the step so the frame stays inside the bitmap. With left at 10 and a step
                // of -30, dx becomes -10.
                float dx = Math.max(-frame.left, Math.min(x - lastX, bitmap.getWidth() - frame.right));
                float dy = Math.max(-frame.top, Math.min(y - lastY, bitmap.getHeight() - frame.bottom));
                frame.offset(dx, dy);
            }
            invalidate();
        }
        // Saved on every action, so the first move is measured from the down point.
        lastX = x;
        lastY = y;
        return true;
    }

    void resize(float x, float y) {
        float w = Math.max(cornerSize, Math.min(x, bitmap.getWidth()) - frame.left);
        float h = Math.max(cornerSize, Math.min(y, bitmap.getHeight()) - frame.top);
        int[] ratio = RATIOS[mode];
        if (ratio[0] > 0) {
            // A fixed ratio makes height follow width. If that passes the bottom edge, height is
            // cut and width is worked out again. For example, with a 1000 by 800 bitmap, top 600,
            // left 100, mode 1 and finger x at 500, 400 by 400 becomes 200 by 200.
            h = w * ratio[1] / ratio[0];
            if (frame.top + h > bitmap.getHeight()) {
                h = bitmap.getHeight() - frame.top;
                w = h * ratio[0] / ratio[1];
            }
        }
        frame.right = frame.left + w;
        frame.bottom = frame.top + h;
    }
}
