package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.view.View;

class RatioClickListener implements View.OnClickListener {

    final RatioAdapter adapter;

    RatioClickListener(RatioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Hands the tapped row's getAdapterPosition() value straight to the host activity.
        adapter.callback.setCanvasRatio(((ItemViewHolder) v.getTag()).getAdapterPosition());
    }
}
