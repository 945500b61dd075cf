/*
 * Implemented here by the text and shadow colour listeners.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

/**
 * Receives the colour picked in a LineColorPicker.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
