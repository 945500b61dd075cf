/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon64 extends PlaceholderShapeIcon {
	public ShapeIcon64() {
		super(6);
	}
}
