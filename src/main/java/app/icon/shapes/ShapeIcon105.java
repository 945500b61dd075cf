/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon105 extends PlaceholderShapeIcon {
	public ShapeIcon105() {
		super(5);
	}
}
