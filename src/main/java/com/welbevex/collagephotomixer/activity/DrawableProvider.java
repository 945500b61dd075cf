/*
 * Declares one method, createDrawable, typed to return a ColorDrawable.
 */
package com.welbevex.collagephotomixer.activity;

import android.graphics.drawable.ColorDrawable;

public class DrawableProvider {
    public ColorDrawable createDrawable() {
        throw null;
    }
}
