/*
 * Reads only the paint's text alignment and maps it to an index.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.graphics.Paint;

/**
 * Maps a paint's alignment to the fragment's alignment index: 0 left, 1 centre, 2 right.
 */
public class TextAlignHelper {
    public static int getAlignment(Paint paint) {
        if (paint.getTextAlign() == Paint.Align.CENTER) {
            return 1;
        }
        // Left, and any alignment other than centre or right, give 0.
        return paint.getTextAlign() == Paint.Align.RIGHT ? 2 : 0;
    }
}
