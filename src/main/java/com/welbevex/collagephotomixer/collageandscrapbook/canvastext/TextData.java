/*
 * Holds one canvas text's state, and set copies another instance into this one, paint included.
 * The background keeps its colour and a separate opacity, which getBackgroundColor combines.
 * Colour changes to the text keep the paint's alpha. Serialization writes the plain fields by
 * default and then the paint's colour, size and alignment. Reading rebuilds a paint from those
 * three values only, so no typeface comes back from a stream even though fontPath does.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A text placed on the canvas: its words, position, paint, font and background. The Paint is not
 * serializable, so its colour, size and alignment are written by hand; the font is kept as its
 * asset path.
 */
public class TextData implements Serializable {
    /**
     * A fixed id keeps old streams readable as long as the written fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /** No background. */
    public static int defaultBackgroundColor = Color.TRANSPARENT;

    /**
     * Transient, so default serialization skips it and writeObject and readObject handle it.
     */
    public transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x;
    public float y;
    public String text = "Preview Text";
    String fontPath;
    int backgroundColor = defaultBackgroundColor;
    int backgroundAlpha = 255;

    public TextData() {
    }

    /**
     * Gives white text of the given size; the no-argument constructor keeps Paint's defaults.
     */
    public TextData(float textSize) {
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);
    }

    public void set(TextData other) {
        // Copies the paint so later edits to either text do not reach the other.
        paint = new Paint(other.paint);
        x = other.x;
        y = other.y;
        text = other.text;
        fontPath = other.fontPath;
        backgroundColor = other.backgroundColor;
        backgroundAlpha = other.backgroundAlpha;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFont(String path, Context context) {
        fontPath = path;
        // When loading fails the typeface becomes null, but fontPath still records the path.
        paint.setTypeface(FontLoader.load(context, path));
    }

    public int getBackgroundAlpha() {
        return backgroundAlpha;
    }

    /**
     * Not range-checked; getBackgroundColor expects 0 to 255 and uses it as a multiplier.
     */
    public void setBackgroundAlpha(int alpha) {
        backgroundAlpha = alpha;
    }

    /** The background colour with the opacity bar applied; transparent when none is chosen. */
    public int getBackgroundColor() {
        // Scales the colour's own alpha by the opacity and keeps its RGB. Example: 0x80FF0000 with
        // backgroundAlpha 127 gives 128 × 127 / 255 = 63, so 0x3FFF0000. A colour with alpha 0
        // stays invisible at any opacity.
        return (Color.alpha(backgroundColor) * backgroundAlpha / 255) << 24 | (backgroundColor & 0xFFFFFF);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Takes the colour but keeps the paint's alpha; returns the resulting colour. */
    public int setTextColor(int color) {
        // Example: with paint alpha 128, passing 0xFF00FF00 sets 0x8000FF00, because the alpha
        // byte of the argument is dropped.
        paint.setColor((paint.getAlpha() << 24) | (color & 0xFFFFFF));
        return paint.getColor();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The default fields go first and the three paint values follow in a fixed order that
        // readObject must read the same way.
        out.defaultWriteObject();
        out.writeInt(paint.getColor());
        out.writeFloat(paint.getTextSize());
        // Alignment is stored as its enum ordinal, so it is read back by position in
        // Paint.Align.values().
        out.writeInt(paint.getTextAlign().ordinal());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // No constructor or field initializer runs for a deserialized object, so the transient
        // paint is null here until it is rebuilt.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(in.readInt());
        paint.setTextSize(in.readFloat());
        paint.setTextAlign(Paint.Align.values()[in.readInt()]);
    }
}
