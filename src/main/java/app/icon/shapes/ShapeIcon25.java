/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon25 extends PlaceholderShapeIcon {
	public ShapeIcon25() {
		super(3);
	}
}
