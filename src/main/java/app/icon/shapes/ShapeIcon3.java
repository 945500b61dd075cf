/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon3 extends PlaceholderShapeIcon {
	public ShapeIcon3() {
		super(5);
	}
}
