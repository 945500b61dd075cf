/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon54 extends PlaceholderShapeIcon {
	public ShapeIcon54() {
		super(2);
	}
}
