/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon9 extends PlaceholderShapeIcon {
	public ShapeIcon9() {
		super(5);
	}
}
