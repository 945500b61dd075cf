/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon73 extends PlaceholderShapeIcon {
	public ShapeIcon73() {
		super(3);
	}
}
