/*
 * Draws one solid seven-sided polygon with its first corner up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon101 extends PlaceholderShapeIcon {
	public ShapeIcon101() {
		super(7);
	}
}
