/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon95 extends PlaceholderShapeIcon {
	public ShapeIcon95() {
		super(7);
	}
}
