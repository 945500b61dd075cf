/*
 * Marks the third page indicator as filled and moves the fragment's pager to page 2 when clicked.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.view.View;

import com.welbevex.collagephotomixer.R;

class ThirdTabClickListener implements View.OnClickListener {
    final MainActivityFragment fragment;

    ThirdTabClickListener(MainActivityFragment mainActivityFragment) {
        this.fragment = mainActivityFragment;
    }

    @Override
    public void onClick(View view) {
        // Same order as the other tab listeners: fill first, then switch page.
        this.fragment.thirdButton.setImageResource(R.drawable.ic_fill_circle);
        this.fragment.pager.setCurrentItem(2);
    }
}
