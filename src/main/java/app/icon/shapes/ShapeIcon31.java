/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon31 extends PlaceholderShapeIcon {
	public ShapeIcon31() {
		super(3);
	}
}
