/*
 * Adds only the XML constructor, so layouts can use this name and inherit all the zoom and pan of
 * TouchImageViewState.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable view under the name the layouts that use it give.
 */
public class TouchImageViewStateNine extends TouchImageViewState {
    public TouchImageViewStateNine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
