/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon6 extends PlaceholderShapeIcon {
	public ShapeIcon6() {
		super(2);
	}
}
