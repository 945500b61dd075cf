/*
 * Checks the mirror and shape editors as started from the home screen through Editors, which picks
 * a photo and returns the opened editor activity. The tests compare the bitmaps the views show
 * against MainActivity.currentBitmap and ShapeActivity.photoBitmap by identity, so the editors
 * must show the picked bitmap itself. Buttons that leave an editor are checked through the next
 * started Intent recorded by the ShadowActivity. That Intent is then used to build the target
 * screen, which proves it carries what the screen needs.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.RotatedRightPairFragment;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ImageFilterActivity;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;
import com.welbevex.collagephotomixer.mirrorandshape.text.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MirrorShapeScreensTest {

    /**
     * Casts straight to BitmapDrawable, so a view showing any other drawable fails the test with a
     * ClassCastException, not a failed assert.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void mirrorFromHomeShowsThePickedPhotoInTheFirstMirrorLayout() throws Exception {
        MirrorActivity mirror = Editors.open(R.id.btn_mirror, MirrorActivity.class);
        assertEquals(40, MainActivity.currentBitmap.getWidth());
        // The first mirror layout must already be in the displayF_Fragment container when the
        // editor opens, with no row tapped.
        assertTrue(mirror.getFragmentManager().findFragmentById(R.id.displayF_Fragment) instanceof RotatedRightPairFragment);
        ImageView left = mirror.findViewById(R.id.leftImage);
        ImageView right = mirror.findViewById(R.id.rightImage);
        assertSame(MainActivity.currentBitmap, shown(left));
        assertSame(MainActivity.currentBitmap, shown(right));
        // Both panes hold the same bitmap, and only the right pane is turned -180 degrees about Y,
        // so it shows the photo mirrored.
        assertEquals(-180f, right.getRotationY(), 0f);
    }

    @Test
    public void cancelledPickStartsNoEditor() throws Exception {
        // pickFromHome with RESULT_CANCELED must return null, meaning no editor activity was
        // started.
        assertNull(Editors.pickFromHome(R.id.btn_mirror, Editors.photo(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)), Activity.RESULT_CANCELED));
    }

    @Test
    public void shapeFromHomeShowsThePickedPhoto() throws Exception {
        ShapeActivity shape = Editors.shape();
        assertSame(MainActivity.currentBitmap, shown(shape.findViewById(R.id.shape_photo)));
        assertSame(MainActivity.currentBitmap, ShapeActivity.photoBitmap);
    }

    @Test
    public void shapeEditorOpensTheFilterAndTextScreens() throws Exception {
        ShapeActivity shape = Editors.shape();
        ShadowActivity shadow = Shadows.shadowOf(shape);

        shape.findViewById(R.id.btn_shape_filter).performClick();
        // getNextStartedActivity removes the Intent it returns, so the later call in this test
        // sees only the text screen's Intent.
        Intent filter = shadow.getNextStartedActivity();
        assertEquals(ImageFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The filter screen gets the string "shap" under "img". Built with that Intent, it must
        // show ShapeActivity.photoBitmap itself.
        assertEquals("shap", filter.getStringExtra("img"));
        ImageFilterActivity filterScreen = Robolectric.buildActivity(ImageFilterActivity.class, filter).setup().get();
        assertSame(ShapeActivity.photoBitmap, shown(filterScreen.findViewById(R.id.image_filter)));

        shape.findViewById(R.id.btn_shape_text).performClick();
        // The shape editor sends "2" under "val", where the mirror editor sends "1". In both cases
        // TextActivity must build its output_autofit view.
        Intent text = shadow.getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("2", text.getStringExtra("val"));
        assertNotNull(Robolectric.buildActivity(TextActivity.class, text).setup().get().findViewById(R.id.output_autofit));
    }

    @Test
    public void mirrorEditorOpensTheTextScreen() throws Exception {
        MirrorActivity mirror = Editors.open(R.id.btn_mirror, MirrorActivity.class);
        mirror.findViewById(R.id.lay_txt).performClick();
        Intent text = Shadows.shadowOf(mirror).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("1", text.getStringExtra("val"));
        assertNotNull(Robolectric.buildActivity(TextActivity.class, text).setup().get().findViewById(R.id.output_autofit));
    }

    @Test
    public void saveInTheMirrorEditorOpensTheShareScreenWithAJpegInTheAlbum() throws Exception {
        MirrorActivity mirror = Editors.open(R.id.btn_mirror, MirrorActivity.class);
        mirror.findViewById(R.id.img_save).performClick();
        Intent share = Shadows.shadowOf(mirror).getNextStartedActivity();
        // The Intent started by Save is passed to Editors.savedToAlbum, which holds the checks on
        // the share screen and the saved file.
        Editors.savedToAlbum(share);
    }
}
