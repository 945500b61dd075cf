/*
 * Checks each tool of the mirror editor by tapping its real tab, list rows and buttons, then
 * reading pixels, matrices and layout params. openMirror starts the editor on a photo whose left
 * half is WARM and right half COOL. sig turns a pane into W/C letters plus any flips, so a layout
 * can be compared against the LAYOUTS strings. Most steps end with settle, because the editor
 * posts work and animations to the main looper. touch, drag and pinch build multi-pointer
 * MotionEvents with rising event times. The tests share state through static fields on
 * MirrorActivity and MainActivity.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.Editors;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.PhotoItemView;
import com.welbevex.collagephotomixer.mirrorandshape.shape.MirrorShapeFragment;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeFragmentOdd;
import com.welbevex.collagephotomixer.mirrorandshape.text.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Each job of the mirror editor, through the real tabs, rows and buttons. */
@RunWith(RobolectricTestRunner.class)
public class MirrorToolsTest {
    /**
     * sig only compares red against blue, so these two colours must stay on opposite sides of that
     * test.
     */
    private static final int WARM = 0xFFC08040, COOL = 0xFF4060A0;
    /**
     * Per-instance event clock. touch adds 20 ms for each event, so every gesture's events arrive
     * in time order after a down time of 0.
     */
    private long time;

    /** Home's Mirror button with a picked photo whose left half is warm and right half cool. */
    private static MirrorActivity openMirror() throws Exception {
        // Column 20 is the split in the 40-pixel width, so sig's sample columns 5 and 15 read W
        // and columns 25 and 35 read C. An unflipped pane therefore reads WWCC.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(WARM);
        for (int x = 20; x < 40; x++) for (int y = 0; y < 30; y++) photo.setPixel(x, y, COOL);
        MirrorActivity mirror = Editors.open(R.id.btn_mirror, photo, MirrorActivity.class);
        settle();
        return mirror;
    }

    private static void settle() {
        // Runs main-looper tasks due within the next 300 ms. This covers delayed posts and short
        // animations that a plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list must
        // scroll and settle first, or the next line fails with a null pointer.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    private static void tapRow(Activity a, int listId, int position) {
        row(a, listId, position).performClick();
        settle();
    }

    private static Fragment shown(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.displayF_Fragment);
    }

    /** The two panes of the layout shown: left/right or top/bottom. */
    private static ImageView[] panes(Activity a) {
        View root = shown(a).getView();
        ImageView one = root.findViewById(R.id.leftImage);
        // Side-by-side layouts have leftImage, and stacked ones have topImage and bottomImage.
        // Index 0 is always the left or top pane.
        return one != null ? new ImageView[]{one, root.findViewById(R.id.rightImage)}
                : new ImageView[]{root.findViewById(R.id.topImage), root.findViewById(R.id.bottomImage)};
    }

    private static Bitmap bitmap(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** W/C for the warm or cool colour at four points across the middle, then the view's flips. */
    private static String sig(ImageView v) {
        Bitmap b = bitmap(v);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Samples columns at one, three, five and seven eighths of the width on the middle
            // row. For a 40-wide bitmap that is x = 5, 15, 25, 35.
            int c = b.getPixel((2 * i + 1) * b.getWidth() / 8, b.getHeight() / 2);
            s.append(Color.red(c) > Color.blue(c) ? 'W' : 'C');
        }
        // Rotations are appended only when non-zero and truncated to int. A right pane turned
        // about Y reads, for example, "WWCC y-180".
        if (v.getRotationX() != 0) s.append(" x").append((int) v.getRotationX());
        if (v.getRotationY() != 0) s.append(" y").append((int) v.getRotationY());
        return s.toString();
    }

    private static String sigs(Activity a) {
        ImageView[] p = panes(a);
        return sig(p[0]) + "|" + sig(p[1]);
    }

    /**
     * One expected signature per mirror row, in row order, written as pane 0 then pane 1. The
     * bitmap's own pixel order and the view's flip are both part of a layout, so "WCCW" and "WWCC
     * x180" are checked separately.
     */
    private static final String[] LAYOUTS = {
            "WWCC|WWCC y-180", "WWCC y-180|WWCC", "WWCC|WWCC x180", "WWCC x180|WWCC", "WCCW|WCCW",
            "CWWC|CWWC", "WCCW|WCCW x180", "CWWC|CWWC x180", "WWCC y180|WWCC", "WWCC x180|WWCC",
            "WWCC|CCWW", "WWCC|WWCC y-180", "WCCW|WCCW", "CWWC|CWWC"};

    private MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Every event gets a later time than the one before, which keeps any time-based gesture
        // handling from seeing two events at the same moment.
        time += 20;
        // The pointer count comes from the number of xy pairs, so a single-finger event passes two
        // floats and a two-finger event passes four.
        return MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    private void drag(View v, float fromX, float toX) {
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, fromX, 50));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, toX, 50));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, toX, 50));
    }

    /** Two fingers down at (x0,y0)-(x1,y1), then moved to each next pair of points. */
    private void pinch(View v, float... p) {
        // Puts pointer index 1 into the action so the view sees the second finger go down, and
        // later lift, as pointer 1.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, p[0], p[1]));
        v.dispatchTouchEvent(touch(second, p[0], p[1], p[2], p[3]));
        int n = p.length;
        // Positions after the first four floats are taken four at a time as the next place of both
        // fingers. p must therefore hold a multiple of four floats.
        for (int i = 4; i < n; i += 4) {
            v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, p[i], p[i + 1], p[i + 2], p[i + 3]));
        }
        // The last four floats are where both fingers end. The second finger lifts first, then the
        // first finger ends the gesture at its final point.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), p[n - 4], p[n - 3], p[n - 2], p[n - 1]));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, p[n - 4], p[n - 3]));
    }

    /** Whether the sticker's border (its control) is drawn. */
    private static boolean controlsShown(PhotoItemView sticker) {
        View image = sticker.getChildAt(0);
        Bitmap b = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(b));
        // The sample point is 7 pixels in from the left edge, halfway down the sticker's image.
        // Any non-transparent pixel there counts as the control being drawn.
        return b.getPixel(7, b.getHeight() / 2) != 0;
    }

    @Test
    public void eachMirrorRowShowsItsLayoutOfThePhoto() throws Exception {
        MirrorActivity mirror = openMirror();
        for (int i = 0; i < LAYOUTS.length; i++) {
            tapRow(mirror, R.id.res_recyclerview_Mirror, i);
            // The fragment just shown must also be the one held in MirrorActivity.mainCallback, so
            // later edits reach the current layout.
            assertSame(shown(mirror), MirrorActivity.mainCallback);
            assertEquals("row " + i, LAYOUTS[i], sigs(mirror));
        }
    }

    @Test
    public void everyLayoutKeepsItsPanesAfterAnEdit() throws Exception {
        MirrorActivity mirror = openMirror();
        for (int i = 0; i < LAYOUTS.length; i++) {
            tapRow(mirror, R.id.res_recyclerview_Mirror, i);
            // Cancelling an edit rebuilds the panes. Each row's signature must come back exactly
            // as before.
            tap(mirror, R.id.img_cancelEdit);
            assertEquals("row " + i, LAYOUTS[i], sigs(mirror));
        }
    }

    @Test
    public void zoomingOrPanningOnePaneMovesTheOther() throws Exception {
        MirrorActivity mirror = openMirror();
        ImageView[] p = panes(mirror);
        float[] before = new float[9], left = new float[9], right = new float[9];
        p[1].getImageMatrix().getValues(before);
        // The two fingers are 200, then 400, then 600 pixels apart around a fixed midpoint of x =
        // 100, so the pinch only zooms in. The drag that follows pans 20 pixels to the left.
        pinch(p[0], 0, 50, 200, 50, -100, 50, 300, 50, -200, 50, 400, 50);
        drag(p[0], 80, 60);
        p[0].getImageMatrix().getValues(left);
        p[1].getImageMatrix().getValues(right);
        // Index 0 is the X scale and index 2 the X translation of the matrix. The untouched pane
        // must have grown and moved, and end with the same matrix as the pane that was touched.
        assertTrue(right[0] > before[0]);
        assertNotEquals(before[2], right[2], 0.5f);
        assertEquals(java.util.Arrays.toString(left), java.util.Arrays.toString(right));
    }

    @Test
    public void shapeRowsPutTheirShapeOnASquareCanvasAndTakeLaterEdits() throws Exception {
        MirrorActivity mirror = openMirror();
        tap(mirror, R.id.lay_ratio);
        // Ratio row 1 makes the canvas wider than it is tall, so the square check below proves
        // that opening the shape tab resets it.
        tapRow(mirror, R.id.res_recyclerview_Ratio, 1);
        tap(mirror, R.id.lay_shape);
        RelativeLayout.LayoutParams canvas = (RelativeLayout.LayoutParams) MirrorActivity.mainLayout.getLayoutParams();
        assertEquals(canvas.width, canvas.height);
        for (int i = 0; i < 20; i++) {
            tapRow(mirror, R.id.res_recyclerview_Shape, i);
            Fragment shape = shown(mirror);
            // Even rows use MirrorShapeFragment and odd rows ShapeFragmentOdd, and each pair
            // shares one overlay. Row 5, for example, is odd and expects mirror_3d_3.
            assertEquals(i % 2 == 0 ? MirrorShapeFragment.class : ShapeFragmentOdd.class, shape.getClass());
            assertSame(shape, MirrorActivity.secondaryCallback);
            ImageView overlay = shape.getView().findViewById(R.id.img_shape);
            int expected = mirror.getResources().getIdentifier("mirror_3d_" + (i / 2 + 1), "drawable", mirror.getPackageName());
            assertEquals("row " + i, expected, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        }
        tap(mirror, R.id.lay_edit);
        tapRow(mirror, R.id.res_recyclerview_Edit, 2);
        // An edit made after a shape was picked must still land in the shown pane as
        // MirrorActivity.currentBitmap.
        release(mirror, R.id.seek_Brightness, 90);
        assertSame(MirrorActivity.currentBitmap, bitmap(panes(mirror)[0]));
    }

    @Test
    public void stickerRowAddsAnEmojiThatDragsScalesRotatesAndHidesItsControls() throws Exception {
        MirrorActivity mirror = openMirror();
        tap(mirror, R.id.lay_sticker);
        tapRow(mirror, R.id.res_recyclerview_sticker, 0);
        assertEquals(1, MirrorActivity.touchLayout.getChildCount());
        PhotoItemView sticker = (PhotoItemView) MirrorActivity.touchLayout.getChildAt(0);
        assertEquals(48, ((BitmapDrawable) ((ImageView) sticker.getChildAt(0)).getDrawable()).getBitmap().getWidth());
        // Moving the finger from x 10 to x 30 must translate the sticker by exactly those 20
        // pixels.
        drag(sticker, 10, 30);
        assertEquals(20, sticker.getTranslationX(), 0.5f);
        settle();
        assertTrue(controlsShown(sticker));
        // The fingers go from 20 pixels apart along a row to 40 pixels apart along a column. The
        // sticker must therefore scale by 2 and turn by 90 degrees in either direction.
        pinch(sticker, 20, 20, 40, 20, 20, 20, 20, 60);
        assertEquals(2, sticker.getScaleX(), 0.01f);
        assertEquals(90, Math.abs(sticker.getRotation()), 0.5f);

        // Touching a mirror pane hides the sticker's border. A later drag on the sticker shows it
        // again, and saving hides it before the picture is taken.
        drag(panes(mirror)[0], 80, 60);
        assertFalse(controlsShown(sticker));
        drag(sticker, 10, 12);
        assertTrue(controlsShown(sticker));
        tap(mirror, R.id.img_save);
        assertFalse(controlsShown(sticker));
    }

    @Test
    public void ratioRowsResizeTheCanvasCentred() throws Exception {
        MirrorActivity mirror = openMirror();
        int s = mirror.screenSize, h = mirror.screenHeight;
        // Expected canvas sizes per ratio row, from screenSize and screenHeight. Only row 2 is
        // sized from the height. For a screenSize of 480, row 1 is 480 by 240.
        int[][] sizes = {{s, s}, {s, s / 2}, {h / 2, h}, {s, s * 2 / 3}, {s, s * 3 / 2}, {s, s * 3 / 4},
                {s, s * 4 / 3}, {s, s * 5 / 4}, {s, s * 7 / 5}};
        tap(mirror, R.id.lay_ratio);
        for (int i = 0; i < sizes.length; i++) {
            tapRow(mirror, R.id.res_recyclerview_Ratio, i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) MirrorActivity.mainLayout.getLayoutParams();
            assertEquals("row " + i, sizes[i][0], params.width);
            assertEquals("row " + i, sizes[i][1], params.height);
            assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        }
    }

    @Test
    public void frameRowsPutTheirBorderOverTheCanvasAndTheFirstClearsIt() throws Exception {
        MirrorActivity mirror = openMirror();
        tap(mirror, R.id.lay_frame);
        // Rows are tapped from last to first, so row 0 comes after a border is shown and must
        // replace it with the transparent drawable. Row i above 0 shows "border" followed by i
        // minus 1.
        for (int i = 10; i >= 0; i--) {
            tapRow(mirror, R.id.res_recyclerview_Frame, i);
            String name = i == 0 ? "transparent" : "border" + (i - 1);
            assertEquals(mirror.getResources().getIdentifier(name, "drawable", mirror.getPackageName()),
                    shadowOf(MirrorActivity.upperImage.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void effectRowFiltersOffTheMainThreadAndIgnoresASecondTap() throws Exception {
        MirrorActivity mirror = openMirror();
        tap(mirror, R.id.lay_effect);
        View contrast = row(mirror, R.id.res_recyclerview_Effect, 2), plain = row(mirror, R.id.res_recyclerview_Effect, 0);
        // The effect is computed off the main thread, and the progress bar stays up until it is
        // done. The second tap, made while it is visible, must be ignored.
        contrast.performClick();
        assertEquals(View.VISIBLE, MirrorActivity.progressBar.getVisibility());
        plain.performClick();
        // The filter runs on another thread, so the test sleeps for real time between main-looper
        // idles: at most 250 tries of 20 ms, about 5 seconds.
        for (int i = 0; i < 250 && MirrorActivity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, MirrorActivity.progressBar.getVisibility());
        Bitmap shown = bitmap(panes(mirror)[0]);
        assertSame(MirrorActivity.currentBitmap, shown);
        // The result must differ from the original at (5, 5). That only holds if the contrast tap
        // won and the later plain tap was dropped.
        assertNotEquals(MainActivity.currentBitmap.getPixel(5, 5), shown.getPixel(5, 5));
    }

    @Test
    public void lightAndTextureRowsLayTheirPictureOverThePhotoThenOkKeepsAndCancelRestores() throws Exception {
        MirrorActivity mirror = openMirror();
        Bitmap photo = MainActivity.currentBitmap;
        tap(mirror, R.id.lay_edit);
        tapRow(mirror, R.id.res_recyclerview_Edit, 1);
        tapRow(mirror, R.id.res_recyclerview_Light, 4);
        Bitmap texture = android.graphics.BitmapFactory.decodeResource(mirror.getResources(), R.drawable.texture_5);
        int over = texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2), under = photo.getPixel(5, 15);
        int laid = bitmap(panes(mirror)[0]).getPixel(5, 15);
        // Light row 4 must lay texture_5 over the photo at alpha 50. Red is expected at under +
        // (over - under) * 50 / 255, within 1.5 for rounding.
        assertEquals(Color.red(under) + (Color.red(over) - Color.red(under)) * 50 / 255f, Color.red(laid), 1.5f);
        tap(mirror, R.id.img_cancelEdit);
        assertSame(photo, bitmap(panes(mirror)[0]));

        tapRow(mirror, R.id.res_recyclerview_Edit, 0);
        tapRow(mirror, R.id.res_recyclerview_Light, 0);
        Bitmap lit = bitmap(panes(mirror)[0]);
        assertNotEquals(photo.getPixel(5, 15), lit.getPixel(5, 15));
        tap(mirror, R.id.img_okayEdit);
        // OK commits the lit picture as MainActivity.currentBitmap by identity and hides the
        // res_vault panel.
        assertSame(lit, MainActivity.currentBitmap);
        assertEquals(View.GONE, mirror.findViewById(R.id.res_vault).getVisibility());
    }

    private static void release(MirrorActivity mirror, int seekId, int progress) {
        SeekBar bar = mirror.findViewById(seekId);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(progress);
        // setProgress does not fire onStopTrackingTouch, so the listener is called by hand to copy
        // a finger lifting off the bar, which is when the picture changes.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void slidersChangeThePictureOnReleaseThenOkKeepsAndCancelRestores() throws Exception {
        MirrorActivity mirror = openMirror();
        Bitmap photo = MainActivity.currentBitmap;
        int[] seeks = {R.id.seek_Brightness, R.id.seek_Warmth, R.id.seek_Contract, R.id.seek_Saturation, R.id.seek_tinit, R.id.seek_Bulr};
        // At progress 90, and at the uniform warm pixel (5, 5), only brightness, contrast and
        // saturation are expected to change the colour.
        boolean[] changes = {true, false, true, true, false, false};
        tap(mirror, R.id.lay_edit);
        for (int i = 0; i < seeks.length; i++) {
            // Edit rows 2 to 7 open the six sliders in the order of seeks, so row i + 2 goes with
            // seeks[i].
            tapRow(mirror, R.id.res_recyclerview_Edit, i + 2);
            release(mirror, seeks[i], 90);
            Bitmap shown = bitmap(panes(mirror)[0]);
            assertEquals("slider " + i, changes[i], photo.getPixel(5, 5) != shown.getPixel(5, 5));
            tap(mirror, R.id.img_cancelSeek);
            assertSame(photo, bitmap(panes(mirror)[0]));
        }
        // ok with no change after the cancels keeps the photo as it was
        tapRow(mirror, R.id.res_recyclerview_Edit, 2);
        tap(mirror, R.id.img_okaySeek);
        assertSame(photo, MainActivity.currentBitmap);
        tapRow(mirror, R.id.res_recyclerview_Edit, 4);
        release(mirror, R.id.seek_Contract, 90);
        Bitmap contrasted = bitmap(panes(mirror)[0]);
        tap(mirror, R.id.img_okaySeek);
        // OK after the contrast change makes that exact bitmap the current one and hides the
        // up_bightness panel.
        assertSame(contrasted, MainActivity.currentBitmap);
        assertEquals(View.GONE, mirror.findViewById(R.id.up_bightness).getVisibility());
    }

    @Test
    public void textTabOpensTheTextScreenWhoseOkAddsTheTextAsASticker() throws Exception {
        MirrorActivity mirror = openMirror();
        tap(mirror, R.id.lay_txt);
        Intent intent = shadowOf(mirror).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
        TextActivity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        ((EditText) text.findViewById(R.id.editText)).setText("Hi");
        settle();
        // OK on the text screen must finish it and add a single PhotoItemView to
        // MirrorActivity.touchLayout, which starts empty.
        text.findViewById(R.id.btn_ok).performClick();
        assertTrue(text.isFinishing());
        assertEquals(1, MirrorActivity.touchLayout.getChildCount());
        assertTrue(MirrorActivity.touchLayout.getChildAt(0) instanceof PhotoItemView);
    }

    @Test
    public void backClosesTheOpenPanelFirstThenTheEditor() throws Exception {
        MirrorActivity mirror = openMirror();
        tap(mirror, R.id.lay_effect);
        // With the effect panel open, the first back only hides up_effect and leaves the editor
        // running. The second back finishes the editor.
        mirror.onBackPressed();
        assertEquals(View.GONE, mirror.findViewById(R.id.up_effect).getVisibility());
        assertFalse(mirror.isFinishing());
        mirror.onBackPressed();
        assertTrue(mirror.isFinishing());
    }
}
