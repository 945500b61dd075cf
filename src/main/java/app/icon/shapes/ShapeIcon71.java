/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon71 extends PlaceholderShapeIcon {
	public ShapeIcon71() {
		super(7);
	}
}
