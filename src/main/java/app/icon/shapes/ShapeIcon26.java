/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon26 extends PlaceholderShapeIcon {
	public ShapeIcon26() {
		super(4);
	}
}
