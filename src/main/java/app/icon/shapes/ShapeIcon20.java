/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon20 extends PlaceholderShapeIcon {
	public ShapeIcon20() {
		super(4);
	}
}
