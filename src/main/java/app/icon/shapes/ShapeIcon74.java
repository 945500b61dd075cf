/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon74 extends PlaceholderShapeIcon {
	public ShapeIcon74() {
		super(4);
	}
}
