/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon58 extends PlaceholderShapeIcon {
	public ShapeIcon58() {
		super(6);
	}
}
