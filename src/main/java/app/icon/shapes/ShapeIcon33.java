/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon33 extends PlaceholderShapeIcon {
	public ShapeIcon33() {
		super(5);
	}
}
