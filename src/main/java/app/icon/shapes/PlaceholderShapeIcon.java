/*
 * Subclasses pass only a side count. draw rebuilds this instance's single Paint and Path on every
 * call, taking colorFilter and xfermode from IconBase.
 */
package app.icon.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Placeholder art for the shape icons whose path data is missing: one solid regular polygon
 * (a circle when sides is below 3), fitted and centred in the w by h box and offset by x and y.
 */
public abstract class PlaceholderShapeIcon extends IconBase {
	private final int sides;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();

	protected PlaceholderShapeIcon(int sides) {
		this.sides = sides;
	}

	@Override
	public void draw(Canvas canvas, float w, float h, float x, float y, boolean noBackground) {
		// Half the shorter side keeps the shape inside the box. For example, w 100 and h 60 give
		// radius 30, centred at (50 + x, 30 + y).
		float radius = Math.min(w, h) / 2.0f;
		float cx = w / 2.0f + x;
		float cy = h / 2.0f + y;
		// reset clears the filter and xfermode left over from the previous call.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		if (colorFilter != null) {
			paint.setColorFilter(colorFilter);
		}
		if (noBackground) {
			paint.setXfermode(xfermode);
		}
		if (sides < 3) {
			canvas.drawCircle(cx, cy, radius, paint);
			return;
		}
		path.reset();
		for (int i = 0; i < sides; i++) {
			// Starts at the top and steps clockwise, because screen y grows downward. Four sides
			// give the corners top, right, bottom and left.
			double angle = -Math.PI / 2 + 2 * Math.PI * i / sides;
			float px = cx + (float) (radius * Math.cos(angle));
			float py = cy + (float) (radius * Math.sin(angle));
			if (i == 0) {
				path.moveTo(px, py);
			} else {
				path.lineTo(px, py);
			}
		}
		path.close();
		canvas.drawPath(path, paint);
	}
}
