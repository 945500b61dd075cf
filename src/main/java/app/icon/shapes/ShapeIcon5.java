/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon5 extends PlaceholderShapeIcon {
	public ShapeIcon5() {
		super(7);
	}
}
