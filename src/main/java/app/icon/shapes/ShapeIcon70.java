/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon70 extends PlaceholderShapeIcon {
	public ShapeIcon70() {
		super(6);
	}
}
