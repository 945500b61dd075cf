/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon107 extends PlaceholderShapeIcon {
	public ShapeIcon107() {
		super(7);
	}
}
