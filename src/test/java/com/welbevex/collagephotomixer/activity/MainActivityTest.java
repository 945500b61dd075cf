/*
 * Starts the app through its launcher intent and checks the home screen. The screen has a
 * three-page pager moved by the dot buttons btn1 to btn3, whose icons switch between filled and
 * hollow circles, and an album button that opens MyAlbumActivity.
 */
package com.welbevex.collagephotomixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.text.ThirdTabFragment;
import com.welbevex.collagephotomixer.myalbum.MyAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric records the resource id a drawable was created from. This helper therefore gives
     * a meaningful id only when the icon was set from a resource.
     */
    private static int iconOf(MainActivity home, int id) {
        return Shadows.shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensHomeWhosePagerDotsMoveItAndAlbumButtonOpensAlbum() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent resolves to home, so the manifest's launcher entry is checked as
        // well.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Lets work the activity posted during setup run before the pager is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.findViewById(R.id.imageviewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(R.drawable.ic_fill_circle, iconOf(home, R.id.btn1));
        home.findViewById(R.id.btn3).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // The android.app FragmentPagerAdapter tags each page with "android:switcher:" plus the
        // pager id and the position, so position 2 finds the third page.
        Fragment page = home.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.imageviewPager + ":2");
        assertTrue(page instanceof ThirdTabFragment);
        // Checks that the page's view is attached to the pager, not merely created.
        assertEquals(pager, page.getView().getParent());
        // The selected dot turns filled and the first one turns hollow.
        assertEquals(R.drawable.ic_fill_circle, iconOf(home, R.id.btn3));
        assertEquals(R.drawable.ic_holo_circle, iconOf(home, R.id.btn1));

        home.findViewById(R.id.btn_myalbum).performClick();
        assertEquals(MyAlbumActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
