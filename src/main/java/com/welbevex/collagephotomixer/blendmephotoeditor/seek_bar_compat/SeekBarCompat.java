/*
 * An AppCompatSeekBar with only the XML constructor, so it can be inflated from a layout but not
 * built from a context alone.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the blend editor's overlay panel; its range comes from android:max.
 */
public class SeekBarCompat extends AppCompatSeekBar {

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
