/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon65 extends PlaceholderShapeIcon {
	public ShapeIcon65() {
		super(7);
	}
}
