/*
 * Robolectric tests of CropFragment, driven through its own buttons and touch events. setUp gives
 * the fragment a 96 by 48 bitmap and a callback that records the last bounds in crop and counts
 * cancels, then commits it into the activity's content view so its views exist. Each ratio test
 * taps a ratio button, then apply, and checks the reported bounds with assertCrop.
 */
package app.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.welbevex.collagephotomixer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CropFragmentTest {
    /**
     * Left, top, right, bottom of the latest onCrop; all zero until apply is first tapped.
     */
    final int[] crop = new int[4];
    int cancels;
    ActivityController<FragmentActivity> controller;
    CropFragment fragment;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new CropFragment();
        fragment.setBitmap(Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888));
        fragment.setCallback(new CropFragment.CropCallback() {
            @Override
            public void onCrop(int left, int top, int right, int bottom) {
                crop[0] = left;
                crop[1] = top;
                crop[2] = right;
                crop[3] = bottom;
            }

            @Override
            public void onCancel() {
                cancels++;
            }
        });
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    void click(int id) {
        fragment.getView().findViewById(id).performClick();
    }

    /**
     * Bounds must lie inside the 96 by 48 bitmap, be non-empty, and have a width-to-height ratio
     * within 0.05 of the chosen one: 80 by 45 gives 1.78 and passes 16:9, while 80 by 48 gives
     * 1.67 and fails.
     */
    void assertCrop(int ratioWidth, int ratioHeight) {
        assertTrue(crop[0] >= 0 && crop[1] >= 0 && crop[2] <= 96 && crop[3] <= 48);
        assertTrue(crop[2] > crop[0] && crop[3] > crop[1]);
        assertEquals((float) ratioWidth / ratioHeight, (float) (crop[2] - crop[0]) / (crop[3] - crop[1]), 0.05f);
    }

    @Test
    public void applyGivesBoundsOfTheChosenRatioAndCancelCancels() {
        // The assertions tie button2 to 1:1 and button11 to 16:9; apply is tapped after each, so
        // each check sees fresh bounds.
        click(R.id.button2);
        click(R.id.button_apply_action);
        assertCrop(1, 1);
        click(R.id.button11);
        click(R.id.button_apply_action);
        assertCrop(16, 9);
        // Applying must never count as a cancel; only the cancel button raises the count.
        assertEquals(0, cancels);
        click(R.id.button_cancel_action);
        assertEquals(1, cancels);
    }

    @Test
    public void dragsStayInsideTheBitmapAndKeepTheRatio() {
        click(R.id.button7);
        CropView view = fragment.cropView;
        // Touch positions are bitmap units times scale, so each drag is worked out in bitmap units
        // and then multiplied.
        float scale = view.scale;
        // A press just inside the top-left corner, dragged to (1000, 1000) far outside the view,
        // must leave the box's right and bottom exactly on the bitmap edges 96 and 48.
        drag(view, (view.getLeftPos() + 2) * scale, (view.getTopPos() + 2) * scale, 1000, 1000);
        assertEquals(96, view.getRightPos());
        assertEquals(48, view.getBottomPos());
        // Dragging the bottom-right corner to 30 units right of the left edge, with y far below,
        // must give width 30 and keep 4:3; a height of 22 or 23 gives 1.36 or 1.30, both within
        // 0.05 of 1.33.
        drag(view, view.getRightPos() * scale, view.getBottomPos() * scale, view.getLeftPos() * scale + 30 * scale, 1000);
        click(R.id.button_apply_action);
        assertCrop(4, 3);
        assertEquals(30, crop[2] - crop[0]);
    }

    /**
     * Sends down, one move and up with the same time stamp, so the view sees a single jump to the
     * target rather than a path.
     */
    static void drag(CropView view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aRestartKeepsOneCropView() {
        // Drives the activity through pause, stop, restart, start and resume; the container must
        // then still hold exactly one child, so coming back must not add a second CropView.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ((ViewGroup) fragment.getView().findViewById(R.id.crop_view_container)).getChildCount());
    }
}
