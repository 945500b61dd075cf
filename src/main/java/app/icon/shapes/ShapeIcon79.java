/*
 * Draws one solid triangle with its first corner straight up.
 */
package app.icon.shapes;

/** Placeholder art: one solid shape. */
public class ShapeIcon79 extends PlaceholderShapeIcon {
	public ShapeIcon79() {
		super(3);
	}
}
