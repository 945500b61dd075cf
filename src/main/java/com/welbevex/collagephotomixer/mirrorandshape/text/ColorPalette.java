/*
 * Holds six fully opaque ARGB colours in a static, non-final array.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

/**
 * The palette LineColorPicker shows in the layout editor.
 */
class ColorPalette {
    static int[] colors = {0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};
}
