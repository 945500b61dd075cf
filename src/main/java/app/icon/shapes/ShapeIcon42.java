/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon42 extends PlaceholderShapeIcon {
	public ShapeIcon42() {
		super(2);
	}
}
