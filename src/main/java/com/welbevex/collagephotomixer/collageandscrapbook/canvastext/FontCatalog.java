/*
 * Holds the asset paths of the fonts, in display order, in a public array that any code can
 * change.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

/**
 * Asset paths of the fonts offered in the font grid.
 */
public class FontCatalog {
    public static String[] fontPaths = {"fonts/app_font.ttf", "fonts/mono_font.ttf"};
}
