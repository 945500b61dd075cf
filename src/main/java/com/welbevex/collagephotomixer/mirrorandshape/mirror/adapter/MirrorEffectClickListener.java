/*
 * Delivers a tap on any row of the effect list to the MirrorEffectAdapter's selectionListener.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.view.View;

/**
 * One listener serves every row; it finds the tapped row through the view's tag rather than
 * holding a position itself.
 */
class MirrorEffectClickListener implements View.OnClickListener {

    final MirrorEffectAdapter adapter;

    MirrorEffectClickListener(MirrorEffectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the ItemViewHolder set in onBindViewHolder; an untagged view would fail this
        // cast.
        ItemViewHolder holder = (ItemViewHolder) v.getTag();
        // getAdapterPosition gives the row's position now rather than at bind time; the value is
        // passed on unchecked.
        adapter.selectionListener.onEffectSelected(holder.getAdapterPosition());
    }
}
