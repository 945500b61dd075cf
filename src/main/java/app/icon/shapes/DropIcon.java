/*
 * Fits a closed four-curve outline, drawn in a 513 by 441 unit box, into a w by h area at (x, y),
 * centered and undistorted. draw sets the static scale read by configurePaints, moves the canvas,
 * and scales path points through the shared matrix before one fill and one stroke. All of this
 * state is static and shared by every instance.
 */
package app.icon.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class DropIcon extends IconBase {

	private static float scale;
	private static final Matrix matrix = new Matrix();
	private static final Paint fillPaint = new Paint();
	private static final Path path = new Path();
	private static final Paint strokePaint = new Paint();

	/**
	 * Resets both paints and reapplies colorFilter, then applies codes: 0 miter join, 1 miter
	 * limit of 4 * scale, 2 butt cap, 3 transparent stroke.
	 */
	private static void configurePaints(Integer... mode) {
		fillPaint.reset();
		strokePaint.reset();

		if(colorFilter!=null){
			fillPaint.setColorFilter(colorFilter);
			strokePaint.setColorFilter(colorFilter);
		}

		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);

		for(Integer i: mode){
			switch(i){
				case 0:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					continue;
				case 1:
					strokePaint.setStrokeMiter(scale * 4.000000f);
					continue;
				case 2:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					continue;
				case 3:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					continue;
			}
		}
	}

	@Override
	public void draw(Canvas canvas, float w, float h, float x, float y, boolean noBackground) {
		float scaleX=w/513.0f;
		float scaleY=h/441.0f;
		// Wider than tall, so a square area is limited by width: w = h = 100 gives 100 / 513 ≈
		// 0.1949.
		scale = scaleX<scaleY?scaleX:scaleY;
		configurePaints();

		//Stack
		canvas.save();
		// With scale 0.1949 the shape is about 86 tall, so y shifts by (100 - 86) / 2 ≈ 7 and x by
		// 0.
		canvas.translate(0 * scale + (w-513.000000f*scale)/2.0f + x, 0 * scale + (h-441.000000f*scale)/2.0f + y);
		matrix.reset();
		matrix.setScale(scale, scale);

		//Stack
		canvas.save();
		{
			// CLEAR punches the shape out of the target instead of drawing it.
			if(noBackground){
				fillPaint.setXfermode(xfermode);
				strokePaint.setXfermode(xfermode);
			}
			strokePaint.setColor(Color.argb(0, 0, 0, 0));
			strokePaint.setStrokeCap(Paint.Cap.BUTT);
			strokePaint.setStrokeJoin(Paint.Join.MITER);
			strokePaint.setStrokeMiter(scale * 4.000000f);

			// A small horizontal nudge that grows with size: 0.15 units, about 0.03 pixels at
			// scale 0.1949.
			canvas.translate(0.150000f * scale, 0 * scale);
			canvas.scale(1.000000f, 1.000000f);
			//Stack
			canvas.save();
			fillPaint.setColor(Color.parseColor("#010101"));
			path.reset();
			path.moveTo(117.800000f, 4.410000f);
			path.cubicTo(14.560000f, 22.840000f, -51.800000f, 289.530000f, 52.660000f, 384.160000f);
			path.cubicTo(157.120000f, 478.790000f, 514.750000f, 454.210000f, 513.520000f, 328.850000f);
			path.cubicTo(512.290000f, 203.500000f, 375.390000f, 102.910000f, 334.090000f, 74.460000f);
			path.cubicTo(187.850000f, -26.320000f, 117.800000f, 4.410000f, 117.800000f, 4.410000f);
			path.transform(matrix);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
			//Restore
			canvas.restore();
		}

		configurePaints(3,2,0,1);
		fillPaint.setColor(Color.parseColor("#010101"));
		//Restore
		canvas.restore();

		configurePaints();
		//Restore
		canvas.restore();
	}

}
