/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon62 extends PlaceholderShapeIcon {
	public ShapeIcon62() {
		super(4);
	}
}
