/*
 * A PointF with a static angle helper; x and y are the vector's components.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.graphics.PointF;

/**
 * A vector between two touch points.
 */
public class Vector2D extends PointF {
    public Vector2D(float x, float y) {
        super(x, y);
    }

    /** The angle in degrees that turns vector1 onto vector2, from -360 to 360. */
    public static float angleBetween(Vector2D vector1, Vector2D vector2) {
        // Each atan2 lies in -180 to 180 and the difference is not wrapped. Example: (1,0) to
        // (0,1) gives 90, but (-1, 0.001) to (-1, -0.001) gives about -360 for a very small turn.
        return (float) Math.toDegrees(Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x));
    }
}
