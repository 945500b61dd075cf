/*
 * Static values read by several screens: display texts, store links, a font asset path and default
 * width and height of 1. Nothing here sets typeface, so it stays null until something assigns it.
 */
package com.welbevex.collagephotomixer.activity;

import android.graphics.Typeface;

/**
 * Shared texts and defaults of the share, album and editor screens.
 */
public class ShareConstants {
    public static Typeface typeface;
    public static String appName = "Collage Photo Mixer";
    public static String shareMessage = "Made with Collage Photo Mixer";
    public static String appUrl = "https://play.google.com/store/apps/details?id=com.welbevex.collagephotomixer";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Welbevex";
    public static String fontName = "fonts/app_font.ttf";
    public static int defaultWidth = 1;
    public static int defaultHeight = 1;
}
