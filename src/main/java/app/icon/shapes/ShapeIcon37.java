/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon37 extends PlaceholderShapeIcon {
	public ShapeIcon37() {
		super(3);
	}
}
