/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon81 extends PlaceholderShapeIcon {
	public ShapeIcon81() {
		super(5);
	}
}
