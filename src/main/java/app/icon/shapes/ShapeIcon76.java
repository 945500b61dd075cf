/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon76 extends PlaceholderShapeIcon {
	public ShapeIcon76() {
		super(6);
	}
}
