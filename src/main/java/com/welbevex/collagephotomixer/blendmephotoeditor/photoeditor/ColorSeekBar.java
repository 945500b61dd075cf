/*
 * Draws the seed colours as a gradient band across the middle third of the view, with a round
 * thumb filled in the current colour. The thumb and getColor both read colorBarPosition and
 * alphaBarPosition, so every setter calls invalidate. Touch handling ignores the action type:
 * down, move and up all move the position and notify the listener.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A colour bar over the seed colours. The colour bar position runs 0-100 across the seeds; the
 * alpha bar position 0-255 takes that much off the colour's opacity. Dragging along the bar moves
 * the colour position and tells the listener; the setters only move the bars.
 */
public class ColorSeekBar extends View {

    /**
     * getColor needs at least two seeds, since it always blends one seed with the next.
     */
    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int colorBarPosition;
    private int alphaBarPosition;
    private OnColorChangeListener onColorChangeListener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSeeds(int[] colorSeeds) {
        this.colorSeeds = colorSeeds;
        invalidate();
    }

    public void setColorBarPosition(int colorBarPosition) {
        this.colorBarPosition = colorBarPosition;
        invalidate();
    }

    public void setAlphaBarPosition(int alphaBarPosition) {
        this.alphaBarPosition = alphaBarPosition;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    public int getColor() {
        // Example with seeds black and white at position 50: at = 0.5 and i = 0, so the blend
        // gives a mid grey. An alpha position of 0 keeps it fully opaque.
        float at = colorBarPosition / 100f * (colorSeeds.length - 1);
        // The cap keeps i + 1 inside the array at position 100. With three seeds, at = 2.0 would
        // give i = 2, so i becomes 1 and the blend fraction of 1.0 returns the last seed.
        int i = Math.min((int) at, colorSeeds.length - 2);
        int color = ColorUtils.blendARGB(colorSeeds[i], colorSeeds[i + 1], at - i);
        return ColorUtils.setAlphaComponent(color, 255 - alphaBarPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() / 3f;
        barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, getWidth(), getHeight() - top, barPaint);
        thumbPaint.setColor(getColor());
        // The thumb's radius is a third of the height, so it is as tall as the band. Its x is the
        // position taken as a share of the width.
        canvas.drawCircle(colorBarPosition / 100f * getWidth(), getHeight() / 2f, top, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Converts the touch x to 0-100 and clamps it, so a drag past either edge stops at the
        // end. Example: x = 540 on a 1080-wide bar gives 50.
        colorBarPosition = Math.max(0, Math.min(100, Math.round(event.getX() * 100 / getWidth())));
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
