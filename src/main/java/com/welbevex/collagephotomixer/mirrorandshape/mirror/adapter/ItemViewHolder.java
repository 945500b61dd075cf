/*
 * Caches the title, ratio label and icon views of one list row for the adapters in this package.
 * Their click listeners recover it from the icon's tag to read the row position.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    /**
     * Where a row layout has no R.id.txt_rato, findViewById leaves ratioView null.
     */
    TextView titleView, ratioView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.txt_title);
        this.ratioView = itemView.findViewById(R.id.txt_rato);
        this.imageView = itemView.findViewById(R.id.image);
    }
}
