/*
 * Tests the photo editor opened with a 60x40 blend, red on the left half and blue on the right,
 * that is placed in EditorViews.previewBitmap before each build. Stickers and texts become
 * children of the rlMain canvas. The static MainActivity.textModels, activeText and activeSticker
 * record them across activity instances, so @Before resets them before opening. Tests drive the
 * editor with clicks on views and list rows and with raw touch events, then read view state, the
 * static models and saved files.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.blendmephotoeditor.EditorViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by open, which the flip test calls a second time to build another editor.
     */
    private MainActivity activity;
    private ViewGroup canvas;

    @Before
    public void openWithBlend() {
        // Static fields outlive an activity, so text and selections from an earlier test would
        // carry over without these resets.
        MainActivity.textModels.clear();
        MainActivity.activeText = null;
        MainActivity.activeSticker = null;
        // Left half red, right half blue, as the blend picker hands it on.
        Bitmap blend = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        blend.eraseColor(Color.RED);
        // Writes 30 by 40 blue pixels into columns 30 to 59, with stride 30 matching the region's
        // width.
        blend.setPixels(blueColumns(), 0, 30, 30, 0, 30, 40);
        // Must be set before open builds the editor. The flip test shows that a null value here
        // makes flip show the image-not-found toast.
        EditorViews.previewBitmap = blend;
        open();
    }

    private void open() {
        // setup runs create through resume and makes the activity visible, so views have sizes
        // that the tests can measure.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        canvas = activity.findViewById(R.id.rlMain);
    }

    private static int[] blueColumns() {
        int[] pixels = new int[30 * 40];
        java.util.Arrays.fill(pixels, Color.BLUE);
        return pixels;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles so that clicks which post their work are finished before the next check.
        shadowOf(getMainLooper()).idle();
    }

    private void clickRow(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Builds an event with down time and event time of 0 and no meta state. Because the event
        // is dispatched to the view directly, x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Opens the text sheet, types the text and taps add. The newest canvas child is taken to be
     * the new text.
     */
    private TextStickerView addText(String text) {
        click(R.id.lltext);
        ((EditText) activity.findViewById(R.id.etForText)).setText(text);
        click(R.id.ivAddTextSticker);
        return (TextStickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    @Test
    public void aPickedStickerIsAddedActiveAndCanBeDraggedScaledAndDeleted() {
        click(R.id.llsticker);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sticker_containersnap).getVisibility());
        assertEquals(activity.getColor(R.color.light_yellow), ((TextView) activity.findViewById(R.id.txt_sticker)).getCurrentTextColor());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabhostsnap)).getChildAt(0);
        // The sticker tab host lists 14 tabs. The last one, index 13, holds 77 stickers.
        assertEquals(14, tabs.getChildCount());
        tabs.getChildAt(13).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(77, ((RecyclerView) activity.findViewById(R.id.sticker_recyclerviewsnap)).getAdapter().getItemCount());
        clickRow(R.id.sticker_recyclerviewsnap, 0);

        // A picked sticker is added as the last canvas child and becomes the active one.
        StickerView sticker = (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
        assertSame(sticker, MainActivity.activeSticker);
        RectF start = sticker.getStickerBounds();
        // The sticker is placed centred across the canvas, to within one pixel.
        assertEquals(canvas.getWidth() / 2f, start.centerX(), 1);
        touch(sticker, MotionEvent.ACTION_DOWN, start.centerX(), start.centerY());
        // Dragging from the centre by 20 and 10 moves the bounds by exactly that amount.
        touch(sticker, MotionEvent.ACTION_MOVE, start.centerX() + 20, start.centerY() + 10);
        RectF moved = sticker.getStickerBounds();
        assertEquals(start.left + 20, moved.left, 0.01);
        assertEquals(start.top + 10, moved.top, 0.01);

        touch(sticker, MotionEvent.ACTION_DOWN, moved.right, moved.bottom);
        // The corner is dragged out by half the sticker's size. The expected factor of 2 matches
        // the corner's offset from the centre doubling: a 100-wide sticker whose corner goes from
        // 50 out to 100 out becomes 200 wide.
        touch(sticker, MotionEvent.ACTION_MOVE, moved.right + moved.width() / 2, moved.bottom + moved.height() / 2);
        assertEquals(2 * moved.width(), sticker.getStickerBounds().width(), 0.5);

        RectF scaled = sticker.getStickerBounds();
        // A press on the top-left corner removes the sticker from both the canvas and
        // stickerViews.
        touch(sticker, MotionEvent.ACTION_DOWN, scaled.left, scaled.top);
        assertEquals(-1, canvas.indexOfChild(sticker));
        assertTrue(activity.stickerViews.isEmpty());
    }

    @Test
    public void addedTextIsSelectedByATouchAndThenRewritten() {
        click(R.id.lltext);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomSheetForTextEditor).getVisibility());
        TextStickerView text = addText("Hello");
        assertEquals("Hello", text.getText().toString());
        // The new text becomes MainActivity.activeText.
        assertSame(text, MainActivity.activeText);
        int views = canvas.getChildCount();

        // A press inside the text selects it for editing, so the next add rewrites that text
        // instead of adding a view.
        touch(text, MotionEvent.ACTION_DOWN, 5, 5);
        assertTrue(MainActivity.isEditingText);
        ((EditText) activity.findViewById(R.id.etForText)).setText("World");
        click(R.id.ivAddTextSticker);
        assertEquals("World", text.getText().toString());
        assertEquals("World", MainActivity.textModels.get(0).getText());
        // Rewriting updates both the view and textModels[0] without adding a child.
        assertEquals(views, canvas.getChildCount());
    }

    @Test
    public void styleSwitchesWithoutTextSayFirstSelectAndTurnOff() {
        for (int id : new int[]{R.id.txt_shadow, R.id.txt_outline, R.id.txt_italic, R.id.txt_bold}) {
            // The toast record is reset each round so the toast read belongs to this switch.
            ShadowToast.reset();
            Switch toggle = activity.findViewById(id);
            toggle.performClick();
            assertEquals("Please select the text first.", ShadowToast.getTextOfLatestToast());
            // With no text selected the switch stays unchecked.
            assertFalse(toggle.isChecked());
        }
    }

    @Test
    public void fontColourAndSwitchesStyleTheSelectedText() {
        TextStickerView text = addText("Hi");
        // This is the model behind the text; each style change below must update it along with the
        // view.
        EditorItem item = MainActivity.textModels.get(0);

        click(R.id.ivFont);
        android.graphics.Typeface before = text.getTypeface();
        // Font row 1 changes the view's typeface and sets item.typefaceIndex to 1.
        clickRow(R.id.rvAssestText, 1);
        assertNotEquals(before, text.getTypeface());
        assertEquals(1, item.typefaceIndex);

        click(R.id.ivColor);
        ColorSeekBar slider = activity.findViewById(R.id.colorSlider);
        // A press halfway along the slider picks a colour that must not be white and must be
        // copied to both the text and its model.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 5);
        assertNotEquals(Color.WHITE, slider.getColor());
        assertEquals(slider.getColor(), text.getCurrentTextColor());
        assertEquals(slider.getColor(), item.color);

        click(R.id.ivTexttools);
        click(R.id.txt_shadow);
        // Each switch is checked through its effect on the view: a shadow radius of 2, a stroke
        // paint for outline, an italic typeface, and the underline paint flag for txt_bold.
        assertEquals(2f, text.getShadowRadius(), 0);
        click(R.id.txt_outline);
        assertEquals(Paint.Style.STROKE, text.getPaint().getStyle());
        click(R.id.txt_italic);
        assertTrue(text.getTypeface().isItalic());
        click(R.id.txt_bold);
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertTrue(item.shadow && item.outline && item.italic && item.underline);
        // A second italic tap turns italic off in both the view and the model.
        click(R.id.txt_italic);
        assertFalse(text.getTypeface().isItalic());
        assertFalse(item.italic);
    }

    @Test
    public void aPaletteLaysItsGradientAtTheSlidersOpacityAndTheFirstTakesItAway() {
        click(R.id.llcoloroverlay);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlTextBg).getVisibility());
        // Row 5 shows the overlay at alpha 80. The label shows that as a share of 255: 80 / 255 =
        // 0.314, printed as 31%.
        clickRow(R.id.rvBgForText, 5);
        ImageView overlay = activity.findViewById(R.id.bgcoloroverlay);
        TextView percent = activity.findViewById(R.id.tvBgPer);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(80, overlay.getBackground().getAlpha());
        assertEquals("31%", percent.getText().toString());
        ((SeekBar) activity.findViewById(R.id.tvBgSeekbar)).setProgress(255);
        assertEquals(255, overlay.getBackground().getAlpha());
        assertEquals("100%", percent.getText().toString());

        // Row 0 removes the overlay, leaving it hidden and with no background.
        clickRow(R.id.rvBgForText, 0);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertNull(overlay.getBackground());
    }

    @Test
    public void flipMirrorsThePictureEachTapAndWithoutOneSaysSo() {
        click(R.id.llflip);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivFrame)).getDrawable()).getBitmap();
        // The 60-wide picture is mirrored left to right, so blue from column 59 shows at column 0
        // and red at column 59. A second flip restores the original.
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
        assertEquals(Color.RED, shown.getPixel(59, 0));
        click(R.id.llflip);
        shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivFrame)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));

        // Reopens the editor with no blend, so flip has nothing to mirror.
        EditorViews.previewBitmap = null;
        open();
        click(R.id.llflip);
        assertEquals("Image not found, Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesAJpegOfTheCanvasToTheAlbumAndOpensTheShareScreenWithIt() throws Exception {
        Robolectric.buildActivity(com.welbevex.collagephotomixer.activity.MainActivity.class).setup();
        click(R.id.btn_home);
        // Save starts the share screen for a result, and savedToAlbum hands back the saved file.
        android.content.Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        File saved = Editors.savedToAlbum(share);
        // The 60x40 canvas is fitted to 1000 on its long side.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The 60x40 canvas is scaled so its long side is 1000: 40 x 1000 / 60 = 666.7, stored as
        // 667.
        assertEquals(1000, jpeg.getWidth());
        assertEquals(667, jpeg.getHeight());
        // x = 100 falls in the red half and x = 900 in the blue half. Because the file is a JPEG,
        // only channel ranges can be checked.
        assertTrue(Color.red(jpeg.getPixel(100, 300)) > 200 && Color.blue(jpeg.getPixel(900, 300)) > 200);
    }

    @Test
    public void backClosesTheOpenSheetFirstThenTheEditor() {
        addText("Bye");
        // The first back closes the open text sheet and keeps the editor. The second back finishes
        // the editor and clears textModels.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottomSheetForTextEditor).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(MainActivity.textModels.isEmpty());
    }
}
