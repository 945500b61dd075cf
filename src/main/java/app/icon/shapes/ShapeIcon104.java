/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon104 extends PlaceholderShapeIcon {
	public ShapeIcon104() {
		super(4);
	}
}
