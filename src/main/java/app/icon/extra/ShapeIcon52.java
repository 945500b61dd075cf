/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon52 extends PlaceholderShapeIcon {
	public ShapeIcon52() {
		super(6);
	}
}
