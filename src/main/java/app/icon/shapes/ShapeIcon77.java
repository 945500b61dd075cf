/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon77 extends PlaceholderShapeIcon {
	public ShapeIcon77() {
		super(7);
	}
}
