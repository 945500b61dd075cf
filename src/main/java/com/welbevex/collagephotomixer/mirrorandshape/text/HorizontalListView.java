/*
 * Subclasses the deprecated Gallery only to pass the XML constructor through, so layouts can
 * inflate it; scrolling and selection are Gallery's own.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal, scrolling list of the adapter's views; a tap reports the item clicked.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
