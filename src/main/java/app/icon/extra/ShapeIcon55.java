/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon55 extends PlaceholderShapeIcon {
	public ShapeIcon55() {
		super(3);
	}
}
