/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon30 extends PlaceholderShapeIcon {
	public ShapeIcon30() {
		super(2);
	}
}
