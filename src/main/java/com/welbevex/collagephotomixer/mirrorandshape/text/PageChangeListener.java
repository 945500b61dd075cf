/*
 * Keeps the three page indicators of a MainActivityFragment in step with its pager: each time a
 * page is selected, all three indicators are set to the hollow circle and the new position is
 * handed to the fragment's highlightButton. The scroll callbacks do nothing.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import androidx.viewpager.widget.ViewPager;

import com.welbevex.collagephotomixer.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivityFragment fragment;

    PageChangeListener(MainActivityFragment mainActivityFragment) {
        this.fragment = mainActivityFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reset all indicators, then highlight the selected one
        this.fragment.firstButton.setImageResource(R.drawable.ic_holo_circle);
        this.fragment.secondButton.setImageResource(R.drawable.ic_holo_circle);
        this.fragment.thirdButton.setImageResource(R.drawable.ic_holo_circle);
        // The reset runs first so only the indicator handled here can end up differing from the
        // hollow state.
        this.fragment.highlightButton(position);
    }
}
