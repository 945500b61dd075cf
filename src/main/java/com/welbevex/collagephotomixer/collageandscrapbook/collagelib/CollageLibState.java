/*
 * Holds one static bitmap reference that lives as long as the process and is shared by every
 * screen that reads or sets it.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.collagelib;

import android.graphics.Bitmap;

/**
 * The collage result handed between screens; the share screen clears it.
 */
public class CollageLibState {
    public static Bitmap sharedResult;
}
