/*
 * Holds one text's style next to its sticker view so the text tools can read and change it. The
 * setters only store values and never touch the view, so a caller must apply each change to the
 * view itself.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

/**
 * The model of one text on the canvas: its view and the style the text tools gave it.
 */
public class EditorItem {

    TextStickerView view;
    int color;
    int size;
    int typefaceIndex;
    int alpha;
    String text;
    boolean underline;
    boolean italic;
    boolean outline;
    boolean shadow;
    int bgColor;

    public EditorItem(TextStickerView view, int color, int size, int typefaceIndex, int alpha, String text,
                      boolean underline, boolean italic, boolean outline, boolean shadow, int bgColor) {
        this.view = view;
        this.color = color;
        this.size = size;
        this.typefaceIndex = typefaceIndex;
        this.alpha = alpha;
        this.text = text;
        this.underline = underline;
        this.italic = italic;
        this.outline = outline;
        this.shadow = shadow;
        this.bgColor = bgColor;
    }

    public TextStickerView getView() {
        return view;
    }

    /**
     * Returns the same view as getView.
     */
    public TextStickerView getTextView() {
        return view;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setTypefaceIndex(int typefaceIndex) {
        this.typefaceIndex = typefaceIndex;
    }

    /**
     * Takes a boxed Boolean, and a null throws NullPointerException when it is unboxed into the
     * field; the italic and outline setters do the same.
     */
    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public void setItalic(Boolean italic) {
        this.italic = italic;
    }

    public void setOutline(Boolean outline) {
        this.outline = outline;
    }

    /**
     * Unlike the other style setters, this one takes a primitive boolean, so it cannot receive
     * null.
     */
    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }
}
