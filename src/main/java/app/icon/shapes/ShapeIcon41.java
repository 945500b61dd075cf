/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon41 extends PlaceholderShapeIcon {
	public ShapeIcon41() {
		super(7);
	}
}
