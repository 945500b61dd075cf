/*
 * Test helpers that reach an editor through the home screen the way a user does: the picture is
 * written to a cache file, the home button's photo-pick intent is checked and answered with that
 * file's uri, and the editor is built from the intent home starts next. savedToAlbum and follow
 * check what an editor starts later.
 */
package com.welbevex.collagephotomixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Opens an editor the way a user does: the home button, then a picked photo. */
public final class Editors {
    /** Writes the picture as a PNG file, as a picked photo. */
    public static Uri photo(Bitmap picture) throws Exception {
        // The name is fixed, so each call overwrites the photo of the one before.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the home button, answers the photo pick it asks for, and returns what home starts next. */
    public static Intent pickFromHome(int homeButton, Uri photo, int resultCode) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click must start an activity; if it starts none, pick is null and the next line
        // throws.
        home.findViewById(homeButton).performClick();
        ShadowActivity shadow = Shadows.shadowOf(home);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result code is passed through unchanged, so callers can also send RESULT_CANCELED
        // and check what home then starts.
        shadow.receiveResult(pick, resultCode, new Intent().setData(photo));
        // Gives null when home starts nothing after the result.
        return shadow.getNextStartedActivity();
    }

    /**
     * Requires the started screen to be exactly the editor class, then builds it from that same
     * intent so its extras reach the editor.
     */
    public static <T extends Activity> T open(int homeButton, Bitmap picture, Class<T> editor) throws Exception {
        Intent started = pickFromHome(homeButton, photo(picture), Activity.RESULT_OK);
        assertEquals(editor.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(editor, started).setup().get();
    }

    /** With a plain 40x30 photo. */
    public static <T extends Activity> T open(int homeButton, Class<T> editor) throws Exception {
        // A 40 by 30 picture filled with one opaque colour.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFFC04020);
        return open(homeButton, picture, editor);
    }

    /**
     * Opens ShapeActivity through the home btn_shape button.
     */
    public static ShapeActivity shape() throws Exception {
        return open(R.id.btn_shape, ShapeActivity.class);
    }

    /** Checks that a save opened the share screen with a JPEG in the album, and returns that file. */
    public static File savedToAlbum(Intent share) throws Exception {
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        // The "uri" extra is read as a file path, not as a uri string.
        File saved = new File(share.getStringExtra("uri"));
        // The file must sit directly in MainActivity.albumPath, not in a subfolder.
        assertEquals(new File(MainActivity.albumPath), saved.getParentFile());
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            // read must return 2, so the file holds at least two bytes.
            assertEquals(2, in.read(head));
        }
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        return saved;
    }

    /** Taps a button of the editor and opens the screen it starts, with the extras it passes. */
    public static <T extends Activity> T follow(Activity from, int button, Class<T> screen) {
        // The button must start an activity of exactly the given class, which is then built from
        // that intent with its extras.
        from.findViewById(button).performClick();
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
