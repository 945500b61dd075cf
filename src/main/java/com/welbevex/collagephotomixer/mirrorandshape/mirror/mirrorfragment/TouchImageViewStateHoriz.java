/*
 * Subclass adding only the XML constructor, so a layout can name this class and get
 * TouchImageViewState's zoom and pan.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable view under the name the layouts that use it give.
 */
public class TouchImageViewStateHoriz extends TouchImageViewState {
    public TouchImageViewStateHoriz(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
