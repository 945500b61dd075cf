/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon23 extends PlaceholderShapeIcon {
	public ShapeIcon23() {
		super(7);
	}
}
