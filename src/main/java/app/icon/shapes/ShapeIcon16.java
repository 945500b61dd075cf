/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon16 extends PlaceholderShapeIcon {
	public ShapeIcon16() {
		super(6);
	}
}
