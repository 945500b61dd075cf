/*
 * Sizes a RelativeLayout so that its height is its width times a ratio read from the
 * heightWidthProportion attribute, with a default taken from ShareConstants. onMeasure fits this
 * shape inside the space the parent offers.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welbevex.collagephotomixer.activity.ShareConstants;

public class ProportionalRelativeLayout extends RelativeLayout {
    private float aspectRatio;

    public ProportionalRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttributeHolder.heightWidthProportionAttrs);
        // Index 0 is the only attribute in heightWidthProportionAttrs.
        this.aspectRatio = attributes.getFloat(0, (float) ShareConstants.defaultWidth / ShareConstants.defaultHeight);
        attributes.recycle();
    }

    // Keeps height = width * aspectRatio, shrinking the width instead when the height is the limit
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: width 400 with ratio 1.5 gives a height of 600.
        int calculatedHeight = (int) Math.ceil(originalWidth * this.aspectRatio);
        int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.getMode(heightMeasureSpec));
        // A height of 0 means no height limit was given, so only the width-based height is used.
        if (height != 0) {
            int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.ceil(height / this.aspectRatio), MeasureSpec.getMode(widthMeasureSpec));
            // Both specs carry the same mode bits, so comparing them compares sizes: with 800
            // offered against 600 needed, the width is kept and the height becomes 600.
            if (heightMeasureSpec > finalHeightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec);
                return;
            } else {
                // Here the height is the limit: with 500 offered and ratio 1.5, the width becomes
                // ceil(500 / 1.5) = 334.
                super.onMeasure(finalWidthMeasureSpec, heightMeasureSpec);
                return;
            }
        }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec);
    }
}
