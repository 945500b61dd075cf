/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon72 extends PlaceholderShapeIcon {
	public ShapeIcon72() {
		super(2);
	}
}
