/*
 * Holds its tabs in one horizontal LinearLayout inside the scroll view, so a tab's position is its
 * child index. Tabs are added in call order, and each tab's click is turned back into that index.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welbevex.collagephotomixer.R;

/**
 * A scrolling strip of text tabs; a tap on a tab tells its position to the listener.
 */
public class TabHost extends HorizontalScrollView implements View.OnClickListener {

    private final LinearLayout tabs;
    private OnTabClickListener onTabClickListener;

    public TabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void addTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        // These padding values are raw pixels, not dp.
        tab.setPadding(24, 16, 24, 16);
        tab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tab.setOnClickListener(this);
        tabs.addView(tab);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    /**
     * The selected tab is shown in light yellow, the others in white.
     */
    public void setTabSelected(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Sets the selected state as well as the colour, so on every call both agree for every
            // tab.
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.light_yellow : R.color.white));
        }
    }

    @Override
    public void onClick(View tab) {
        // With no listener set, clicks are ignored.
        if (onTabClickListener != null) {
            // The position is the tab's current index among its siblings; the first tab added
            // reports 0.
            onTabClickListener.onTabClick(tabs.indexOfChild(tab));
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
