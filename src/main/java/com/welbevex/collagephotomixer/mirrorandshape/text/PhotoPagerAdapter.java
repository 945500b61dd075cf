/*
 * Supplies the pager with a fixed set of pages, building one of three tab fragments by position.
 * Positions with no matching case get a plain empty Fragment.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Not final: raising it without adding a case to getItem makes the extra positions show empty
     * fragments.
     */
    public static int PAGE_COUNT = 3 ;


    public PhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int num) {
        // FragmentPagerAdapter keeps the fragments it has made, so this runs only the first time
        // each position is needed.
        switch (num) {
            case 0:
                return new FirstTabFragment();
            case 1:
                return new SecondTabFragment();
            case 2:
                return new ThirdTabFragment();
            default:
                return new Fragment();
        }
    }
}
