/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon0 extends PlaceholderShapeIcon {
	public ShapeIcon0() {
		super(2);
	}
}
