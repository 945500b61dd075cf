/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon80 extends PlaceholderShapeIcon {
	public ShapeIcon80() {
		super(4);
	}
}
