/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon28 extends PlaceholderShapeIcon {
	public ShapeIcon28() {
		super(6);
	}
}
