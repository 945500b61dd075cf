/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon1 extends PlaceholderShapeIcon {
	public ShapeIcon1() {
		super(3);
	}
}
