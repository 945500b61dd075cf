/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon19 extends PlaceholderShapeIcon {
	public ShapeIcon19() {
		super(3);
	}
}
