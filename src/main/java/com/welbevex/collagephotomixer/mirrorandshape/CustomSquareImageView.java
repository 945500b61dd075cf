/*
 * An ImageView that sets its measured width and height from the same width measure spec value, so
 * both sides come out equal.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class CustomSquareImageView extends ImageView{

	public CustomSquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	        // This replaces the dimensions that super.onMeasure just set.
	        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec); 

	    }
}
