/*
 * Draws a solid circle, since fewer than three sides means circle.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon78 extends PlaceholderShapeIcon {
	public ShapeIcon78() {
		super(2);
	}
}
