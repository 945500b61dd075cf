package com.welbevex.collagephotomixer.mirrorandshape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MirrorShapeScreensTest {

    /** Taps an editor button on home and answers the photo pick; returns what home starts next. */
    private static Intent pickFromHome(int button, int resultCode) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(button).performClick();
        ShadowActivity shadow = Shadows.shadowOf(home);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, resultCode, new Intent().setData(Uri.fromFile(photo)));
        return shadow.getNextStartedActivity();
    }

    private static MirrorActivity openMirror() throws Exception {
        Intent started = pickFromHome(R.id.btn_mirror, Activity.RESULT_OK);
        assertEquals(MirrorActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MirrorActivity.class, started).setup().get();
    }

    private static ShapeActivity openShape() throws Exception {
        Intent started = pickFromHome(R.id.btn_shape, Activity.RESULT_OK);
        assertEquals(ShapeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ShapeActivity.class, started).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void mirrorFromHomeShowsThePickedPhotoInTheFirstMirrorLayout() throws Exception {
        MirrorActivity mirror = openMirror();
        assertEquals(40, MainActivity.currentBitmap.getWidth());
        assertTrue(mirror.getFragmentManager().findFragmentById(R.id.displayF_Fragment) instanceof RotatedRightPairFragment);
        ImageView left = mirror.findViewById(R.id.leftImage);
        ImageView right = mirror.findViewById(R.id.rightImage);
        assertSame(MainActivity.currentBitmap, shown(left));
        assertSame(MainActivity.currentBitmap, shown(right));
        assertEquals(-180f, right.getRotationY(), 0f);
    }

    @Test
    public void cancelledPickStartsNoEditor() throws Exception {
        assertNull(pickFromHome(R.id.btn_mirror, Activity.RESULT_CANCELED));
    }

    @Test
    public void shapeFromHomeShowsThePickedPhoto() throws Exception {
        ShapeActivity shape = openShape();
        assertSame(MainActivity.currentBitmap, shown(shape.findViewById(R.id.shape_photo)));
        assertSame(MainActivity.currentBitmap, ShapeActivity.photoBitmap);
    }

    @Test
    public void shapeEditorOpensTheFilterAndTextScreens() throws Exception {
        ShapeActivity shape = openShape();
        ShadowActivity shadow = Shadows.shadowOf(shape);

        shape.findViewById(R.id.btn_shape_filter).performClick();
        Intent filter = shadow.getNextStartedActivity();
        assertEquals(ImageFilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("shap", filter.getStringExtra("img"));
        ImageFilterActivity filterScreen = Robolectric.buildActivity(ImageFilterActivity.class, filter).setup().get();
        assertSame(ShapeActivity.photoBitmap, shown(filterScreen.findViewById(R.id.image_filter)));

        shape.findViewById(R.id.btn_shape_text).performClick();
        Intent text = shadow.getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("2", text.getStringExtra("val"));
        assertNotNull(Robolectric.buildActivity(TextActivity.class, text).setup().get().findViewById(R.id.output_autofit));
    }

    @Test
    public void mirrorEditorOpensTheTextScreen() throws Exception {
        MirrorActivity mirror = openMirror();
        mirror.findViewById(R.id.lay_txt).performClick();
        Intent text = Shadows.shadowOf(mirror).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("1", text.getStringExtra("val"));
        assertNotNull(Robolectric.buildActivity(TextActivity.class, text).setup().get().findViewById(R.id.output_autofit));
    }

    @Test
    public void saveInTheMirrorEditorOpensTheShareScreenWithAJpegInTheAlbum() throws Exception {
        MirrorActivity mirror = openMirror();
        mirror.findViewById(R.id.img_save).performClick();
        Intent share = Shadows.shadowOf(mirror).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("uri"));
        assertEquals(new File(MainActivity.albumPath), saved.getParentFile());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
    }
}
