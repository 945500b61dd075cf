/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon18 extends PlaceholderShapeIcon {
	public ShapeIcon18() {
		super(2);
	}
}
