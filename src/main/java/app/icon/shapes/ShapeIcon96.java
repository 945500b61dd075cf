/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon96 extends PlaceholderShapeIcon {
	public ShapeIcon96() {
		super(2);
	}
}
