/*
 * On each tap it points the adapter's three bitmap receivers at the current mirror fragment, the
 * current shape fragment and the host activity. If the adapter's idle flag is set, it clears the
 * flag and starts a MirrorFilterTask for the tapped row.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.view.View;

import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;

class MirrorStyleClickListener implements View.OnClickListener {

    final MirrorStyleAdapter adapter;

    MirrorStyleClickListener(MirrorStyleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The receivers are read again on every tap, so the fragments current at that moment get
        // the result. onPostExecute tolerates a null tertiaryView.
        adapter.primaryView = (BitmapReceiver) MirrorAdapter.currentFragment;
        // Each cast throws if the current fragment does not implement BitmapReceiver.
        adapter.tertiaryView = (BitmapReceiver) ShapeAdapter.currentFragment;

        // The adapter's activity must implement BitmapReceiver as well.
        adapter.secondaryView = (BitmapReceiver) adapter.activity;
        ItemViewHolder holder = (ItemViewHolder) v.getTag();

        // Ignore taps while a filter task is still running
        if (adapter.idle) {
            // Cleared before starting so any tap in the meantime is ignored; this listener never
            // sets it back.
            adapter.idle = false;
            // The row position is passed as a string, the task's parameter type.
            adapter.new MirrorFilterTask().execute(String.valueOf(holder.getAdapterPosition()));
        }
    }
}
