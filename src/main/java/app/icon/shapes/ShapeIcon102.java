/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon102 extends PlaceholderShapeIcon {
	public ShapeIcon102() {
		super(2);
	}
}
