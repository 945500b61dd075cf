/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon88 extends PlaceholderShapeIcon {
	public ShapeIcon88() {
		super(6);
	}
}
