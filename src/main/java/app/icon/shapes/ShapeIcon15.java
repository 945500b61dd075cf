/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon15 extends PlaceholderShapeIcon {
	public ShapeIcon15() {
		super(5);
	}
}
