/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon100 extends PlaceholderShapeIcon {
	public ShapeIcon100() {
		super(6);
	}
}
