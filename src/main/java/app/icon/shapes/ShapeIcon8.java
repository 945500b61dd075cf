/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon8 extends PlaceholderShapeIcon {
	public ShapeIcon8() {
		super(4);
	}
}
