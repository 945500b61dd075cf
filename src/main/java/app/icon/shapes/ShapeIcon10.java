/*
 * Draws one solid hexagon with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon10 extends PlaceholderShapeIcon {
	public ShapeIcon10() {
		super(6);
	}
}
