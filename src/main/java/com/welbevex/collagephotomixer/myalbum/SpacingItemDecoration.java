/*
 * Puts equal spacing on the left, right and bottom of every grid item and a doubled top margin on
 * the first row, where the row width is the GridLayoutManager span count.
 */
package com.welbevex.collagephotomixer.myalbum;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;
        outRect.top = 0;
        // Any other layout manager is treated as a single column, so only item 0 counts as the
        // first row.
        int columns = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager)) {
            columns = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Items in the first row get a double top margin
        if (parent.getChildAdapterPosition(view) < columns) {
            // Example: spacing 8 with 2 columns gives items 0 and 1 a top of 16; the rows below
            // rely on the bottom gap of 8.
            outRect.top = this.spacing * 2;
        }
    }
}
