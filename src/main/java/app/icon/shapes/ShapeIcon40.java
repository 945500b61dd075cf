/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon40 extends PlaceholderShapeIcon {
	public ShapeIcon40() {
		super(6);
	}
}
