/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon24 extends PlaceholderShapeIcon {
	public ShapeIcon24() {
		super(2);
	}
}
