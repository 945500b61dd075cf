/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon29 extends PlaceholderShapeIcon {
	public ShapeIcon29() {
		super(7);
	}
}
