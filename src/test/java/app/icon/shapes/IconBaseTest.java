/*
 * Draws each IconBase.icons entry into a 100 by 60 bitmap whose box spans x 30 to 70 and y 10 to
 * 50, then samples single pixels. One test checks every slot paints the box centre and leaves
 * points just outside the box alone; the other checks that noBackground clears the shape area on a
 * red bitmap.
 */
package app.icon.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconBaseTest {

    private static Bitmap drawIcon(int id, int background, boolean noBackground) {
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        // the 40 by 40 box starts at (30, 10)
        IconBase.icons[id].draw(new Canvas(bitmap), 40, 40, 30, 10, noBackground);
        return bitmap;
    }

    @Test
    public void everySlotDrawsInsideItsBoxOnly() {
        for (int id = 0; id < IconBase.icons.length; id++) {
            assertNotNull("slot " + id, IconBase.icons[id]);
            if (id > 0) {
                // Only adjacent slots are compared, so a slot copied into its neighbour fails
                // while repeats further apart pass.
                assertNotEquals("slot " + id + " repeats its neighbour", IconBase.icons[id - 1].getClass(), IconBase.icons[id].getClass());
            }
            Bitmap bitmap = drawIcon(id, Color.TRANSPARENT, false);
            // (50, 30) is the box centre: 30 + 20 across and 10 + 20 down.
            assertNotEquals("slot " + id + " centre", 0, Color.alpha(bitmap.getPixel(50, 30)));
            // 28 is two pixels left of x 30, 72 two right of x 70, and 52 two below y 50; the rows
            // above the box are not sampled.
            assertEquals("slot " + id + " left of box", 0, Color.alpha(bitmap.getPixel(28, 30)));
            assertEquals("slot " + id + " right of box", 0, Color.alpha(bitmap.getPixel(72, 30)));
            assertEquals("slot " + id + " below box", 0, Color.alpha(bitmap.getPixel(50, 52)));
        }
    }

    @Test
    public void noBackgroundClearsUnderTheShape() {
        for (int id : new int[]{0, 89, 98, 103}) {
            Bitmap bitmap = drawIcon(id, Color.RED, true);
            // With noBackground the centre must end fully transparent even though the bitmap
            // started red, while (5, 30), outside the box, keeps its red.
            assertEquals("icon " + id, 0, Color.alpha(bitmap.getPixel(50, 30)));
            assertEquals("icon " + id, Color.RED, bitmap.getPixel(5, 30));
        }
    }
}
