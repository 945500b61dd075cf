/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon17 extends PlaceholderShapeIcon {
	public ShapeIcon17() {
		super(7);
	}
}
