/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon34 extends PlaceholderShapeIcon {
	public ShapeIcon34() {
		super(6);
	}
}
