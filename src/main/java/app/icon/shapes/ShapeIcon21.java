/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon21 extends PlaceholderShapeIcon {
	public ShapeIcon21() {
		super(5);
	}
}
