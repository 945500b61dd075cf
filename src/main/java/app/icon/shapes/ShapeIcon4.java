/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon4 extends PlaceholderShapeIcon {
	public ShapeIcon4() {
		super(6);
	}
}
