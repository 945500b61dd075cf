/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon14 extends PlaceholderShapeIcon {
	public ShapeIcon14() {
		super(4);
	}
}
