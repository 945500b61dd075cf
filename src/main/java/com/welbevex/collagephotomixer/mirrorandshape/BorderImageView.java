/*
 * An ImageView that draws a 3-pixel anti-aliased stroke in the primary colour on top of its image,
 * inset 8 pixels from each edge, and can switch that border on and off.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welbevex.collagephotomixer.R;

@SuppressLint("AppCompatCustomView")
public class BorderImageView extends ImageView {

	private Paint borderPaint;
	private boolean drawBorder = true;

	/**
	 * Chains through the two-argument constructor, which sets 8-pixel padding so the image sits
	 * inside the inset border. initPaint runs once for each constructor in the chain.
	 */
	public BorderImageView(Context context) {
		this(context, null);
		initPaint();
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setPadding(8, 8, 8, 8);
		initPaint();
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
		borderPaint.setStrokeWidth(3.0f);
	}

	/**
	 * invalidate makes onDraw run again so the change shows at once.
	 */
	public void setBorderVisible(boolean visible) {
		this.drawBorder = visible;
		invalidate();
	}
	
    @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The border is drawn after super.onDraw, so it lies over the image.
		if (drawBorder) {
			canvas.drawRect(8, 8, getWidth()-8, getHeight()-8, borderPaint);
		}
	}
}
