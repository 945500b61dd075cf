/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon61 extends PlaceholderShapeIcon {
	public ShapeIcon61() {
		super(3);
	}
}
