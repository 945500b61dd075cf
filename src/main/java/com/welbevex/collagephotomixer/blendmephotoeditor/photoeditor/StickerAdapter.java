/*
 * Fills each row with one drawable from stickers and tags it with that drawable's id, so a single
 * shared listener can tell which sticker was tapped. The listener is set once for the whole
 * adapter, not per row.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

/**
 * One row per sticker drawable; the row carries its drawable id as its tag for the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {

    private final MainActivity activity;
    private final int[] stickers;
    private StickerSelectListener listener;

    StickerAdapter(MainActivity activity, int[] stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    /**
     * Set this before rows are bound: a row bound earlier keeps a null click listener until it is
     * bound again.
     */
    void setListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder((ImageView) LayoutInflater.from(activity).inflate(R.layout.blend_item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        holder.image.setImageResource(stickers[position]);
        // The tag is an Integer boxed from the resource id, which StickerSelectListener casts
        // back.
        holder.image.setTag(stickers[position]);
        holder.image.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    static class StickerHolder extends RecyclerView.ViewHolder {

        final ImageView image;

        StickerHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
