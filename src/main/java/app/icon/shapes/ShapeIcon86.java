/*
 * Draws one solid square standing on a corner, like a diamond.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon86 extends PlaceholderShapeIcon {
	public ShapeIcon86() {
		super(4);
	}
}
