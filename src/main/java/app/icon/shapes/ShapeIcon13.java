/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon13 extends PlaceholderShapeIcon {
	public ShapeIcon13() {
		super(3);
	}
}
