/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon43 extends PlaceholderShapeIcon {
	public ShapeIcon43() {
		super(3);
	}
}
