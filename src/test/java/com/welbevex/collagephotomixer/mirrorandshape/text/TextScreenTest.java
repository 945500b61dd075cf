/*
 * Drives the text screen, opened from the shape editor and once from the mirror editor, and checks
 * the preview text view output_autofit and what ok hands back. touch sends one event at a given x
 * at mid-height, and tapItem taps a visible item of a HorizontalListView with a down and an up.
 * Tabs, pickers and seek bars are exercised through their views. The result of ok is read through
 * the static TextActivity.resultBitmap, which the editor's new sticker must show itself.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {

    private static TextActivity fromShape() throws Exception {
        return Editors.follow(Editors.shape(), R.id.btn_shape_text, TextActivity.class);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Only x varies; y is the view's middle, so a picker is hit along its line of colours.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    private static void tapItem(HorizontalListView list, int position) {
        // Subtracts the first visible position to turn an adapter position into a child index:
        // with the list showing positions 3 onward, position 5 is child 2. Only items on screen
        // have a child.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        long now = SystemClock.uptimeMillis();
        // The item's left and top are relative to the list, so x and y are the item's centre in
        // the list's own coordinates, where the events are dispatched.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void typingShowsTheTextAndAnEmptyFieldTheDefault() throws Exception {
        TextActivity text = fromShape();
        EditText input = text.findViewById(R.id.editText);
        TextView output = text.findViewById(R.id.output_autofit);
        input.setText("Hello");
        // The preview follows the field without any idling.
        assertEquals("Hello", output.getText().toString());
        // Lets layout run so that the sizes and positions below are real.
        shadowOf(Looper.getMainLooper()).idle();
        View back = text.findViewById(R.id.lay_back_txt);
        assertTrue(output.getWidth() > 48 && output.getHeight() > 48);
        // The background box lay_back_txt must cover exactly the text's bounds.
        assertEquals(Arrays.asList(output.getLeft(), output.getTop(), output.getRight(), output.getBottom()),
                Arrays.asList(back.getLeft(), back.getTop(), back.getRight(), back.getBottom()));
        input.setText("");
        // An empty field shows the R.string.txt text instead of nothing.
        assertEquals(text.getString(R.string.txt), output.getText().toString());
    }

    @Test
    public void fontListSetsTheFontAndTheFirstItemNone() throws Exception {
        TextActivity text = fromShape();
        HorizontalListView fonts = text.findViewById(R.id.listview);
        TextView output = text.findViewById(R.id.output_autofit);
        Typeface plain = output.getTypeface();
        // Eleven entries, where item 0 means no font.
        assertEquals(11, fonts.getAdapter().getCount());
        tapItem(fonts, 1);
        assertNotEquals(plain, output.getTypeface());
        tapItem(fonts, 0);
        // Item 0 sets Typeface.DEFAULT itself, not merely the starting typeface.
        assertEquals(Typeface.DEFAULT, output.getTypeface());
    }

    @Test
    public void pickersAndBarsSetColourShadowAndAlpha() throws Exception {
        TextActivity text = fromShape();
        TextView output = text.findViewById(R.id.output_autofit);
        text.findViewById(R.id.lay_txtcolor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LineColorPicker picker = text.findViewById(R.id.picker);
        // Each colour takes an equal segment of the width, so 1.5 segments is the middle of colour
        // 1: 7 colours on 700 px give a segment of 100 and x = 150.
        float segment = picker.getWidth() / (float) picker.getColors().length;
        touch(picker, MotionEvent.ACTION_DOWN, segment * 1.5f);
        touch(picker, MotionEvent.ACTION_UP, segment * 1.5f);
        assertEquals(picker.getColors()[1], output.getCurrentTextColor());

        text.findViewById(R.id.lay_txtshadow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LineColorPicker picker2 = text.findViewById(R.id.picker2);
        // Reuses the first picker's segment, so this relies on both pickers having the same width
        // and number of colours; 2.5 segments is colour 2.
        touch(picker2, MotionEvent.ACTION_DOWN, segment * 2.5f);
        touch(picker2, MotionEvent.ACTION_UP, segment * 2.5f);
        assertEquals(picker2.getColors()[2], output.getShadowColor());

        ((SeekBar) text.findViewById(R.id.seekBar1)).setProgress(50);
        // Progress 50 sets the text's alpha to 0.5.
        assertEquals(0.5f, output.getAlpha(), 0.001f);
        ((SeekBar) text.findViewById(R.id.seekBar2)).setProgress(8);
        // Progress 8 sets a shadow offset of 8 across and 4 down, and the chosen shadow colour
        // stays.
        assertEquals(8f, output.getShadowDx(), 0f);
        assertEquals(4f, output.getShadowDy(), 0f);
        assertEquals(picker2.getColors()[2], output.getShadowColor());
        ((SeekBar) text.findViewById(R.id.seekBar3)).setProgress(51);
        // Progress 51 on the third bar sets the background box's alpha to 0.2, within 0.001.
        assertEquals(0.2f, text.findViewById(R.id.lay_back_txt).getAlpha(), 0.001f);
    }

    @Test
    public void tabsShowTheirPanels() throws Exception {
        TextActivity text = fromShape();
        int[] tabs = {R.id.lay_txtfont, R.id.lay_txtcolor, R.id.lay_txtshadow, R.id.lay_txtframe};
        int[] panels = {R.id.lay_fonts, R.id.lay_color, R.id.lay_shadow, R.id.lay_frame};
        // Each tab must show its own panel and hide the other three.
        for (int t = 0; t < tabs.length; t++) {
            text.findViewById(tabs[t]).performClick();
            for (int p = 0; p < panels.length; p++) {
                assertEquals(p == t ? View.VISIBLE : View.GONE, text.findViewById(panels[p]).getVisibility());
            }
        }
        text.findViewById(R.id.laykeyboard).performClick();
        // The keyboard button must bring up the soft input, as recorded by Robolectric's
        // InputMethodManager shadow.
        assertTrue(shadowOf(text.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void okAddsTheRenderedTextToTheEditorThatOpenedIt() throws Exception {
        ShapeActivity shape = Editors.shape();
        TextActivity text = Editors.follow(shape, R.id.btn_shape_text, TextActivity.class);
        text.findViewById(R.id.btn_ok).performClick();
        // Ok ends the text screen with RESULT_OK and adds one sticker to the editor that opened
        // it.
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        ViewGroup stickers = shape.findViewById(R.id.shape_stickers);
        assertEquals(1, stickers.getChildCount());
        View area = text.findViewById(R.id.lay_image_Get);
        // The text is rendered at the width of lay_image_Get.
        assertEquals(area.getWidth(), TextActivity.resultBitmap.getWidth());
        // The sticker must show resultBitmap itself, not a copy.
        assertSame(TextActivity.resultBitmap, shown((ViewGroup) stickers.getChildAt(0)));

        // The same flow from the mirror editor puts the sticker on lay_touch instead.
        MirrorActivity mirror = Editors.open(R.id.btn_mirror, MirrorActivity.class);
        text = Editors.follow(mirror, R.id.lay_txt, TextActivity.class);
        text.findViewById(R.id.btn_ok).performClick();
        assertTrue(text.isFinishing());
        ViewGroup touch = mirror.findViewById(R.id.lay_touch);
        assertEquals(1, touch.getChildCount());
        assertSame(TextActivity.resultBitmap, shown((ViewGroup) touch.getChildAt(0)));
    }

    private static Bitmap shown(ViewGroup sticker) {
        // A sticker keeps its image in its first child.
        return ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap();
    }

    @Test
    public void pickerDragReportsEachNewColourAndItsSelectionSurvivesSavedState() throws Exception {
        TextActivity text = fromShape();
        text.findViewById(R.id.lay_txtcolor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LineColorPicker picker = text.findViewById(R.id.picker);
        List<Integer> reported = new ArrayList<>();
        // Records every colour the picker reports.
        picker.setOnColorChangedListener(reported::add);
        float segment = picker.getWidth() / (float) picker.getColors().length;
        // Down on colour 0, the one already selected, then moves into colour 4 twice and on to
        // colour 5, where the finger lifts.
        touch(picker, MotionEvent.ACTION_DOWN, segment * 0.5f);
        touch(picker, MotionEvent.ACTION_MOVE, segment * 4.5f);
        touch(picker, MotionEvent.ACTION_MOVE, segment * 4.6f);
        touch(picker, MotionEvent.ACTION_MOVE, segment * 5.5f);
        touch(picker, MotionEvent.ACTION_UP, segment * 5.5f);
        int[] colors = picker.getColors();
        // Only changes are reported. Colour 0 at the down was already selected, the second move
        // stays in colour 4 and the up stays in colour 5, so exactly colours 4 and 5 arrive.
        assertEquals(Arrays.asList(colors[4], colors[5]), reported);

        SparseArray<Parcelable> state = new SparseArray<>();
        // Saves the picker's state under its id, as an activity does.
        picker.saveHierarchyState(state);
        // Writing to a Parcel and reading it back checks that the saved selection survives
        // parcelling, not only in memory.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(state.get(R.id.picker), 0);
        parcel.setDataPosition(0);
        // The picker's class loader lets the Parcel find the class of its saved state.
        Parcelable read = parcel.readParcelable(LineColorPicker.class.getClassLoader());
        LineColorPicker fresh = fromShape().findViewById(R.id.picker);
        // A new screen's picker starts at colour 0, so the restore below is what changes it.
        assertEquals(colors[0], fresh.getColor());
        state.put(R.id.picker, read);
        fresh.restoreHierarchyState(state);
        // The restored state brings back the selection of colour 5.
        assertEquals(colors[5], fresh.getColor());
    }

    @Test
    public void backFinishes() throws Exception {
        TextActivity text = fromShape();
        // The back button only finishes the screen.
        text.findViewById(R.id.btn_back).performClick();
        assertTrue(text.isFinishing());
    }
}
