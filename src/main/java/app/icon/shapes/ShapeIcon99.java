/*
 * Draws one solid pentagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon99 extends PlaceholderShapeIcon {
	public ShapeIcon99() {
		super(5);
	}
}
