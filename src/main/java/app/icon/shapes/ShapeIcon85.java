/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon85 extends PlaceholderShapeIcon {
	public ShapeIcon85() {
		super(3);
	}
}
