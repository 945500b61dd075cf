/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon12 extends PlaceholderShapeIcon {
	public ShapeIcon12() {
		super(2);
	}
}
