/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon27 extends PlaceholderShapeIcon {
	public ShapeIcon27() {
		super(5);
	}
}
