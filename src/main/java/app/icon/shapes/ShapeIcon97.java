/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon97 extends PlaceholderShapeIcon {
	public ShapeIcon97() {
		super(3);
	}
}
