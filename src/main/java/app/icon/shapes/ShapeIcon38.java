/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon38 extends PlaceholderShapeIcon {
	public ShapeIcon38() {
		super(4);
	}
}
