/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon35 extends PlaceholderShapeIcon {
	public ShapeIcon35() {
		super(7);
	}
}
