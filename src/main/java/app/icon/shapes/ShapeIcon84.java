/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon84 extends PlaceholderShapeIcon {
	public ShapeIcon84() {
		super(2);
	}
}
