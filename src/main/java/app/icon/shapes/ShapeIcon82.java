/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon82 extends PlaceholderShapeIcon {
	public ShapeIcon82() {
		super(6);
	}
}
