/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon39 extends PlaceholderShapeIcon {
	public ShapeIcon39() {
		super(5);
	}
}
