package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.view.View;

import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;

class MirrorPreviewTapListener implements View.OnClickListener {

    final MirrorPreviewAdapter adapter;

    MirrorPreviewTapListener(MirrorPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Read again on every tap; this throws ClassCastException if the activity does not
        // implement BitmapReceiver.
        adapter.previewView = (BitmapReceiver) adapter.activity;

        ItemViewHolder holder = (ItemViewHolder) v.getTag();

        // Ignore taps while a filter task is still running
        if (adapter.idle) {
            adapter.idle = false;
            // The value passed is holder.getAdapterPosition() as text, and doInBackground matches only "0" to "24".
            adapter.new ImageFilterTask().execute(String.valueOf(holder.getAdapterPosition()));
        }
    }
}
