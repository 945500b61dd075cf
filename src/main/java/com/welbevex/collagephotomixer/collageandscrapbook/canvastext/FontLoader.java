/*
 * Wraps Typeface.createFromAsset so callers get a value or null rather than an exception.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a font from the assets; null when the asset cannot be read.
 */
public class FontLoader {
    public static Typeface load(Context context, String path) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
