/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon2 extends PlaceholderShapeIcon {
	public ShapeIcon2() {
		super(4);
	}
}
