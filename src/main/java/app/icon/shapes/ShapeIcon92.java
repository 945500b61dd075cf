/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon92 extends PlaceholderShapeIcon {
	public ShapeIcon92() {
		super(4);
	}
}
