/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon93 extends PlaceholderShapeIcon {
	public ShapeIcon93() {
		super(5);
	}
}
