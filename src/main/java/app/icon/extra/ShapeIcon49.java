/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon49 extends PlaceholderShapeIcon {
	public ShapeIcon49() {
		super(3);
	}
}
