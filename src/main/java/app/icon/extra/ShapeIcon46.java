/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon46 extends PlaceholderShapeIcon {
	public ShapeIcon46() {
		super(6);
	}
}
