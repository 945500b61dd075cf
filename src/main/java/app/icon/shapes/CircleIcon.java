/*
 * Fits a closed round outline, drawn in a 511 by 511 unit box, into a w by h area at (x, y),
 * keeping it centered and undistorted. draw sets the static scale that configurePaints reads,
 * shifts the canvas to the centered origin and scales the path points with the shared matrix
 * before filling and stroking. The paints, path, matrix and scale are static and shared by every
 * instance.
 */
package app.icon.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class CircleIcon extends IconBase {

	private static float scale;
	private static final Matrix matrix = new Matrix();
	private static final Paint fillPaint = new Paint();
	private static final Path path = new Path();
	private static final Paint strokePaint = new Paint();

	/**
	 * Resets both paints, reapplies the shared colorFilter if set, then applies codes 0 to 3 in
	 * the given order; unknown codes are skipped.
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
		float scaleX=w/511.0f;
		float scaleY=h/511.0f;
		// The box is square, so the shorter side decides: w = 200, h = 100 gives scale 100 / 511 ≈
		// 0.1957 and a 100 by 100 shape.
		scale = scaleX<scaleY?scaleX:scaleY;
		configurePaints();

		//Stack
		canvas.save();
		// Continuing that example, x gains (200 - 100) / 2 = 50 and y gains 0, centering the shape
		// horizontally.
		canvas.translate(0 * scale + (w-511.000000f*scale)/2.0f + x, 0 * scale + (h-511.000000f*scale)/2.0f + y);
		matrix.reset();
		matrix.setScale(scale, scale);

		//Stack
		canvas.save();
		{
			// The xfermode must be set after configurePaints, since its reset would clear it.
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
			// No fill color is set here, so the fill uses whatever color fillPaint has after the
			// reset in configurePaints.
			path.reset();
			path.moveTo(511.990000f, 256.000000f);
			path.cubicTo(511.990000f, 133.640000f, 426.150000f, 31.360000f, 311.410000f, 6.030000f);
			path.cubicTo(293.560000f, 2.090000f, 275.030000f, 0.000000f, 256.000000f, 0.000000f);
			path.cubicTo(116.250000f, 0.000000f, 2.670000f, 111.980000f, 0.060000f, 251.110000f);
			path.cubicTo(0.030000f, 252.740000f, 0.000000f, 254.360000f, 0.000000f, 256.000000f);
			path.cubicTo(0.000000f, 397.380000f, 114.610000f, 511.990000f, 256.000000f, 511.990000f);
			path.cubicTo(292.700000f, 511.990000f, 327.600000f, 504.250000f, 359.160000f, 490.330000f);
			path.cubicTo(447.540000f, 451.370000f, 509.710000f, 363.880000f, 511.920000f, 261.620000f);
			path.cubicTo(511.960000f, 259.750000f, 511.990000f, 257.880000f, 511.990000f, 256.000000f);
			path.transform(matrix);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
			//Restore
			canvas.restore();
		}

		configurePaints(3,2,0,1);
		//Restore
		canvas.restore();

		configurePaints();
		//Restore
		canvas.restore();
	}

}
