/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon32 extends PlaceholderShapeIcon {
	public ShapeIcon32() {
		super(4);
	}
}
