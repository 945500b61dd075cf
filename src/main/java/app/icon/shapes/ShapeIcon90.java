/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon90 extends PlaceholderShapeIcon {
	public ShapeIcon90() {
		super(2);
	}
}
