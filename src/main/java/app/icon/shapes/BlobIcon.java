/*
 * Fits one closed curved outline, drawn in a 489 by 512 unit box, into a w by h area at (x, y),
 * centered and undistorted. draw stores the fitted scale in the static field that configurePaints
 * reads, moves the canvas origin, then scales the path points through the matrix before filling
 * and stroking. The paints, path, matrix and scale are static and shared by every instance.
 */
package app.icon.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class BlobIcon extends IconBase {

	private static float scale;
	private static final Matrix matrix = new Matrix();
	private static final Paint fillPaint = new Paint();
	private static final Path path = new Path();
	private static final Paint strokePaint = new Paint();

	/**
	 * Resets both paints, reapplies colorFilter when set, then applies each code in order: 0 miter
	 * join, 1 miter limit of four times scale, 2 butt cap, 3 transparent stroke; other codes do
	 * nothing.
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
		float scaleX=w/489.0f;
		float scaleY=h/512.0f;
		// The smaller ratio wins so the shape fits both ways: w = h = 100 gives about 0.2045
		// against 0.1953, so scale is 0.1953.
		scale = scaleX<scaleY?scaleX:scaleY;
		configurePaints();

		//Stack
		canvas.save();
		// With that scale the shape is about 95.5 wide, so x is shifted by (100 - 95.5) / 2 ≈ 2.25
		// and y by 0.
		canvas.translate(0 * scale + (w-489.000000f*scale)/2.0f + x, 0 * scale + (h-512.000000f*scale)/2.0f + y);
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

			canvas.scale(1.000000f, 1.000000f);
			//Stack
			canvas.save();
			fillPaint.setColor(Color.parseColor("#010101"));
			path.reset();
			path.moveTo(146.960000f, 50.380000f);
			path.cubicTo(334.190000f, -22.700000f, 382.910000f, -6.000000f, 439.990000f, 35.760000f);
			path.cubicTo(497.060000f, 77.520000f, 510.800000f, 204.270000f, 448.340000f, 321.130000f);
			path.cubicTo(383.610000f, 442.230000f, 314.700000f, 551.500000f, 172.710000f, 498.610000f);
			path.cubicTo(30.730000f, 445.710000f, -6.160000f, 307.210000f, 0.800000f, 246.650000f);
			path.cubicTo(5.740000f, 203.720000f, 27.250000f, 113.720000f, 146.960000f, 50.380000f);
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

		// Leaves both paints reset, dropping any xfermode, so a later draw does not inherit it.
		configurePaints();
		//Restore
		canvas.restore();
	}

}
