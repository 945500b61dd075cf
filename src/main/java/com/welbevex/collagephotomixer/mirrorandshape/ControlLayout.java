/*
 * Wraps the view a subclass supplies in a frame that sizes to it and centres it. Showing or hiding
 * controls is passed on, inverted, to the subclass's setBorderVisible.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A movable item: it holds the view getMainView makes, centred and as large as its content, and
 * shows or hides its controls (the border) on request.
 */
public abstract class ControlLayout extends FrameLayout {
    public ControlLayout(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // getMainView is called from this constructor before the subclass's field initializers
        // run, so an implementation cannot rely on its own instance fields.
        addView(getMainView());
    }

    protected abstract void setBorderVisible(boolean visible);

    protected abstract View getMainView();

    public void setControlItemsHidden(boolean hidden) {
        setBorderVisible(!hidden);
    }
}
