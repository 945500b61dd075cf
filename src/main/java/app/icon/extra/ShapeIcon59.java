/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon59 extends PlaceholderShapeIcon {
	public ShapeIcon59() {
		super(7);
	}
}
