/*
 * Receives a tapped row's adapter position, which can be RecyclerView.NO_POSITION, -1.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

/**
 * Told the position of the tool picked in MirrorEffectAdapter.
 */
public interface EffectSelectListener {
    void onEffectSelected(int position);
}
