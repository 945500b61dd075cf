/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon60 extends PlaceholderShapeIcon {
	public ShapeIcon60() {
		super(2);
	}
}
