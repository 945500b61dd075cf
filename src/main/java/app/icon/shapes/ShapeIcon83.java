/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon83 extends PlaceholderShapeIcon {
	public ShapeIcon83() {
		super(7);
	}
}
