/*
 * Checks the shape editor's sticker and frame lists and its save button. tapRows opens a list
 * through its bar button, idles so the list is laid out, and taps the image of each given row;
 * stickers land on shape_stickers and the frame on image_upper. Saving writes a JPEG as wide as
 * shape_main and opens the share screen. A save that cannot create the album folder opens nothing.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.PhotoItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShapeEditorTest {

    /** Taps the bar button that shows the list, then the image of each given row. */
    private static void tapRows(ShapeActivity shape, int button, int list, int... positions) {
        shape.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = shape.findViewById(list);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        for (int position : positions) {
            // There is no scrolling here, so only rows already laid out can be tapped; for any
            // other row the view holder is null.
            recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        }
    }

    @Test
    public void stickersAndFramesGoOntoTheirLayersAndSaveOpensTheShareScreen() throws Exception {
        ShapeActivity shape = Editors.shape();
        ViewGroup stickers = shape.findViewById(R.id.shape_stickers);
        tapRows(shape, R.id.btn_shape_sticker, R.id.shape_sticker_list, 0, 2);
        assertEquals(2, stickers.getChildCount());
        // Child 1 is the sticker from row 2, and each PhotoItemView keeps its image in child 0.
        Bitmap emoji = ((BitmapDrawable) ((ImageView) ((PhotoItemView) stickers.getChildAt(1)).getChildAt(0)).getDrawable()).getBitmap();
        // Pixels are compared with emoji_3 decoded afresh from resources.
        assertTrue(emoji.sameAs(BitmapFactory.decodeResource(shape.getResources(), R.drawable.emoji_3)));

        tapRows(shape, R.id.btn_shape_frame, R.id.shape_frame_list, 3);
        // Opening the frame list hides the sticker list.
        assertEquals(View.GONE, shape.findViewById(R.id.shape_sticker_list).getVisibility());
        ImageView frame = shape.findViewById(R.id.image_upper);
        // Robolectric's drawable shadow records the resource a drawable came from, so this shows
        // that row 3 set border2.
        assertEquals(R.drawable.border2, shadowOf(frame.getDrawable()).getCreatedFromResId());

        // Lets layout finish so that shape_main has its width before saving.
        shadowOf(Looper.getMainLooper()).idle();
        shape.findViewById(R.id.btn_shape_save).performClick();
        Intent share = shadowOf(shape).getNextStartedActivity();
        File saved = Editors.savedToAlbum(share);
        // Passed to decodeFile so that it fills in outMimeType.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath(), options);
        assertNotNull(jpeg);
        assertEquals("image/jpeg", options.outMimeType);
        View canvas = shape.findViewById(R.id.shape_main);
        // The saved image is as wide as the editor's canvas on screen.
        assertEquals(canvas.getWidth(), jpeg.getWidth());

        // a file where the album folder should be: nothing is saved, so no share screen opens
        File album = saved.getParentFile();
        for (File file : album.listFiles()) file.delete();
        // A plain file now has the album folder's name, so the folder cannot be made; the assert
        // also checks that both steps worked.
        assertTrue(album.delete() && album.createNewFile());
        shape.findViewById(R.id.btn_shape_save).performClick();
        // With nothing saved, no share intent is started.
        assertNull(shadowOf(shape).getNextStartedActivity());
    }
}
