/*
 * Feeds colour swatches to a grid. Position 0 is the colour passed in and later positions read
 * PALETTE shifted by one, so the count is one more than the palette. Each cell is a plain View
 * filled with its colour.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Colour grid: the given colour first, then a fixed palette. Items are Integer colours.
 */
public class ColorAdapter extends BaseAdapter {
    /**
     * Eleven entries, so getCount returns 12.
     */
    static final int[] PALETTE = {Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548};

    final Context context;
    final int firstColor;

    public ColorAdapter(Context context, int firstColor) {
        this.context = context;
        this.firstColor = firstColor;
    }

    @Override
    public int getCount() {
        return PALETTE.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Example: position 0 gives firstColor, and position 3 gives PALETTE[2], red.
        return position == 0 ? firstColor : PALETTE[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and its size and colour are set again below so it never keeps
        // an old swatch.
        View view = convertView != null ? convertView : new View(context);
        // Converts 40 dp to pixels, for example 80 px at density 2.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * context.getResources().getDisplayMetrics().density)));
        view.setBackgroundColor((Integer) getItem(position));
        return view;
    }
}
