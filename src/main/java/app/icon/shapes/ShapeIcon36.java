/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon36 extends PlaceholderShapeIcon {
	public ShapeIcon36() {
		super(2);
	}
}
