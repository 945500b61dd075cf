/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon75 extends PlaceholderShapeIcon {
	public ShapeIcon75() {
		super(5);
	}
}
