/*
 * An EditText with only the layout constructor; it is built by inflation and adds no behaviour.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the canvas text screen.
 */
public class MyEditText extends EditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
