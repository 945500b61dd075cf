/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon91 extends PlaceholderShapeIcon {
	public ShapeIcon91() {
		super(3);
	}
}
