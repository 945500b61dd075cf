/*
 * Makes a text view that selects itself and follows the finger. On touch down it deselects
 * whatever text MainActivity.activeText held, takes that slot, sets both editing flags and records
 * where the finger sits relative to its own corner. Each move then places the view so that grab
 * point stays under the finger. The style setters change only this view's paint and typeface.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A text on the canvas. Touching it selects it (it becomes MainActivity.activeText, which the
 * text tools then edit and restyle) and dragging moves it.
 */
public class TextStickerView extends TextView implements View.OnTouchListener {

    /**
     * Background while selected; deselect removes it with setBackground(null).
     */
    private static final int SELECTED_BACKGROUND = 0x40FFFFFF;
    /**
     * Finger position minus view position in raw screen pixels, set on down and read on every
     * move.
     */
    private float offsetX;
    private float offsetY;

    public TextStickerView(Context context) {
        super(context);
        setTextSize(28);
        setPadding(16, 8, 16, 8);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a different text is deselected, so touching the selected text again keeps its
            // look.
            if (MainActivity.activeText != null && MainActivity.activeText != this) {
                deselect(MainActivity.activeText);
            }
            MainActivity.activeText = this;
            MainActivity.isEditingText = true;
            MainActivity.keepTextInput = true;
            setBackgroundColor(SELECTED_BACKGROUND);
            // Example: the finger at raw x 300 over a view at x 250 gives an offset of 50, and
            // moving the finger to 400 then puts the view at 350.
            offsetX = event.getRawX() - getX();
            offsetY = event.getRawY() - getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setX(event.getRawX() - offsetX);
            setY(event.getRawY() - offsetY);
        }
        // Consuming every event, down included, keeps the later move events coming to this
        // listener.
        return true;
    }

    /**
     * Takes the selected look off the given text and ends text editing.
     */
    public void deselect(TextStickerView text) {
        text.setBackground(null);
        MainActivity.isEditingText = false;
        MainActivity.keepTextInput = false;
    }

    public void setTypefaceN(Typeface typeface) {
        // Carries the current italic state over to the new family, so picking a font does not drop
        // italics.
        setTypeface(Typeface.create(typeface, getTypeface() != null && getTypeface().isItalic() ? Typeface.ITALIC : Typeface.NORMAL));
    }

    public void setItalicValue(boolean italic) {
        setTypeface(Typeface.create(getTypeface(), italic ? Typeface.ITALIC : Typeface.NORMAL));
    }

    public void setUnderline(boolean underline) {
        // Sets or clears only the underline bit and leaves the other paint flags as they were.
        setPaintFlags(underline ? getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG : getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setOutline(boolean outline) {
        getPaint().setStyle(outline ? Paint.Style.STROKE : Paint.Style.FILL);
        getPaint().setStrokeWidth(outline ? 2 : 0);
        invalidate();
    }

    public void applyShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }
}
