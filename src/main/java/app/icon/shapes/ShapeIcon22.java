/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon22 extends PlaceholderShapeIcon {
	public ShapeIcon22() {
		super(6);
	}
}
