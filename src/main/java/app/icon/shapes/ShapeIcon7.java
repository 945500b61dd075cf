/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon7 extends PlaceholderShapeIcon {
	public ShapeIcon7() {
		super(3);
	}
}
