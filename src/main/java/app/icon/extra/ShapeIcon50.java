/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon50 extends PlaceholderShapeIcon {
	public ShapeIcon50() {
		super(4);
	}
}
