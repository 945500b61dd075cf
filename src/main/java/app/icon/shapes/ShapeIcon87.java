/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon87 extends PlaceholderShapeIcon {
	public ShapeIcon87() {
		super(5);
	}
}
