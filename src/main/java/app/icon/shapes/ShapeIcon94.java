/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon94 extends PlaceholderShapeIcon {
	public ShapeIcon94() {
		super(6);
	}
}
