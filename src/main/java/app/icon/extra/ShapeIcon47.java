/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.extra;

import app.icon.shapes.PlaceholderShapeIcon;

/** Placeholder art: one solid shape. */
public class ShapeIcon47 extends PlaceholderShapeIcon {
	public ShapeIcon47() {
		super(7);
	}
}
