/*
 * Lists the one styleable attribute ProportionalRelativeLayout reads at index 0.
 */
package com.welbevex.collagephotomixer.myalbum;

import com.welbevex.collagephotomixer.R;

class AttributeHolder {
    public static final int[] heightWidthProportionAttrs = {R.attr.heightWidthProportion};
}
