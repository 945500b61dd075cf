/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon45 extends PlaceholderShapeIcon {
	public ShapeIcon45() {
		super(5);
	}
}
