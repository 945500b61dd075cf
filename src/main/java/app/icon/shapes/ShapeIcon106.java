/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon106 extends PlaceholderShapeIcon {
	public ShapeIcon106() {
		super(6);
	}
}
