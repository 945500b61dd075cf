/*
 * Draws a two-part filled shape, authored in small units that the matrix multiplies by 10.24, so
 * 50 units span a 512 by 512 box that is fitted and centered inside a w by h area at (x, y). draw
 * sets the static scale, positions the canvas, and transforms each path by the shared matrix
 * before drawing it. Between parts configurePaints resets the paints, so per-part settings such as
 * xfermode are reapplied each time. drawHighlighted reuses draw with the highlightMode flag
 * raised, turning each part into an outline only.
 */
package app.icon.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class PersonIcon extends IconBase {
	/**
	 * Used here in place of the inherited colorFilter, so setting IconBase.colorFilter does not
	 * tint this shape.
	 */
	protected static ColorFilter colorFilter2;

	private static float scale;
	private static final Matrix matrix = new Matrix();
	private static final Paint fillPaint = new Paint();
	private static final Path path = new Path();
	private static final Paint strokePaint = new Paint();

	/**
	 * Unlike the other shapes, code 0 sets an opaque black fill, and codes 1 to 4 map to join,
	 * miter limit, cap and transparent stroke. The order of the codes does not matter, because
	 * each one touches a different setting.
	 */
	private static void configurePaints(Integer... mode) {
		fillPaint.reset();
		strokePaint.reset();

		if(colorFilter2!=null){
			fillPaint.setColorFilter(colorFilter2);
			strokePaint.setColorFilter(colorFilter2);
		}

		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);

		for(Integer i: mode){
			switch(i){
				case 0:
					fillPaint.setColor(Color.parseColor("#000000"));
					continue;
				case 1:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					continue;
				case 2:
					strokePaint.setStrokeMiter(scale * 4.000000f);
					continue;
				case 3:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					continue;
				case 4:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					continue;
			}
		}
	}

	@Override
	public void drawHighlighted(Canvas canvas, float w, float h, float x, float y, boolean noBackground) {
		// The flag is static, so it is raised only for this one draw and cleared right after.
		highlightMode=true;
		draw(canvas, w, h, x, y, noBackground);
		highlightMode=false;
	}
	@Override
	public void draw(Canvas canvas, float w, float h, float x, float y, boolean noBackground) {
		float scaleX=w/512.0f;
		float scaleY=h/512.0f;
		scale = scaleX<scaleY?scaleX:scaleY;
		configurePaints();

		//Stack
		canvas.save();
		canvas.translate(0 * scale + (w-512.000000f*scale)/2.0f + x, 0 * scale + (h-512.000000f*scale)/2.0f + y);
		matrix.reset();
		// Path units are multiplied by 10.24 on top of the fit scale: at w = h = 256, scale is
		// 0.5, the matrix factor is 5.12, and the point x = 44.75 lands at 229.12.
		matrix.setScale(scale*10.240000f, scale*10.240000f);

		//Stack
		canvas.save();
		{
			strokePaint.setColor(Color.argb(0, 0, 0, 0));
			strokePaint.setStrokeCap(Paint.Cap.BUTT);
			strokePaint.setStrokeJoin(Paint.Join.MITER);
			strokePaint.setStrokeMiter(scale * 4.000000f);

			// A tiny horizontal nudge of 0.01 units, or 0.005 pixels at scale 0.5.
			canvas.translate(0.010000f * scale, 0 * scale);
			//Stack
			canvas.save();
			//Stack
			canvas.save();
			//Stack
			canvas.save();
			fillPaint.setColor(Color.parseColor("#000000"));
			path.reset();
			path.moveTo(26.120000f, 14.490000f);
			path.cubicTo(27.000000f, 13.020000f, 28.390000f, 10.920000f, 30.150000f, 8.900000f);
			path.lineTo(30.150000f, 8.900000f);
			path.cubicTo(31.640000f, 7.190000f, 34.549999f, 5.000000f, 34.549999f, 5.000000f);
			path.cubicTo(34.990002f, 4.660000f, 34.939999f, 4.200000f, 34.439999f, 3.970000f);
			path.lineTo(30.920000f, 2.330000f);
			path.cubicTo(30.420000f, 2.090000f, 29.750000f, 2.260000f, 29.420000f, 2.700000f);
			path.cubicTo(29.420000f, 2.700000f, 26.809999f, 6.440000f, 23.750000f, 14.390000f);
			path.cubicTo(14.270000f, 10.110000f, 5.260000f, 16.110000f, 5.260000f, 26.560000f);
			path.cubicTo(5.260000f, 37.459999f, 13.650000f, 54.040000f, 25.000000f, 49.029999f);
			path.cubicTo(36.950001f, 54.209999f, 44.750000f, 37.470001f, 44.750000f, 26.559999f);
			path.cubicTo(44.750000f, 16.020000f, 36.650002f, 9.850000f, 26.120000f, 14.490000f);
			path.transform(matrix);
			// Set after configurePaints and rechecked for each part, because each reset clears the
			// xfermode.
			if(noBackground){
				fillPaint.setXfermode(xfermode);
				strokePaint.setXfermode(xfermode);
			}
			// Highlight mode skips the fill and turns the otherwise transparent stroke into a
			// visible outline of highlightColor and highlightStrokeWidth.
			if(highlightMode){
				strokePaint.setColor(highlightColor);
				strokePaint.setStrokeWidth(highlightStrokeWidth);
			}else{
				canvas.drawPath(path, fillPaint);
			}
			canvas.drawPath(path, strokePaint);
			//Restore
			canvas.restore();
		}

		// Resets the paints between the two parts; the stroke goes back to transparent, so the
		// highlight settings are reapplied below.
		configurePaints(4,3,1,2);
		fillPaint.setColor(Color.parseColor("#000000"));
		{
			//Stack
			canvas.save();
			path.reset();
			path.moveTo(24.000000f, 10.960000f);
			path.cubicTo(24.549999f, 10.910000f, 25.030001f, 10.420000f, 25.070000f, 9.880000f);
			path.cubicTo(25.070000f, 9.880000f, 25.430000f, 5.610000f, 22.450001f, 2.640000f);
			path.cubicTo(19.469999f, -0.340000f, 15.210000f, 0.010000f, 15.210000f, 0.010000f);
			path.cubicTo(14.660000f, 0.060000f, 14.180000f, 0.540000f, 14.140000f, 1.090000f);
			path.cubicTo(14.140000f, 1.090000f, 13.780000f, 5.360000f, 16.750000f, 8.340000f);
			path.cubicTo(19.730000f, 11.310000f, 24.000000f, 10.960000f, 24.000000f, 10.960000f);
			path.transform(matrix);
			if(noBackground){
				fillPaint.setXfermode(xfermode);
				strokePaint.setXfermode(xfermode);
			}
			if(highlightMode){
				strokePaint.setColor(highlightColor);
				strokePaint.setStrokeWidth(highlightStrokeWidth);
			}else{
				canvas.drawPath(path, fillPaint);
			}
			canvas.drawPath(path, strokePaint);
			//Restore
			canvas.restore();
		}

		// From here the code only resets paints and runs empty save and restore pairs, which leave
		// the canvas as it is; the lone restores among them close the nested saves opened before
		// the first part.
		configurePaints(4,3,1,2,0);
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2);
		fillPaint.setColor(Color.parseColor("#000000"));
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2);
		fillPaint.setColor(Color.parseColor("#000000"));
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Stack
		canvas.save();
		//Restore
		canvas.restore();

		configurePaints(4,3,1,2,0);
		//Restore
		canvas.restore();

		// Ends with plain paints, so no xfermode or highlight stroke is left for the next draw.
		configurePaints();
		//Restore
		canvas.restore();
	}

}
