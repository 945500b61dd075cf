/*
 * Shows one image row per entry of emojis, in array order, inflated from item_emoji. Every row
 * shares one click listener built with this adapter. Each bound image carries its ItemViewHolder
 * as its tag, which lets the listener read the tapped row's position. The activity and mode given
 * to the constructor are kept as they are.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

/**
 * Lists the emoji stickers, one row per emoji_N drawable. mode "1" adds a tapped emoji to the
 * mirror screen and "2" to the shape screen.
 */
public class EmojiAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Public, static and mutable, so a change here alters every instance's rows and count.
     */
    public static int[] emojis = {
            R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4, R.drawable.emoji_5,
            R.drawable.emoji_6, R.drawable.emoji_7, R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10
    };
    /**
     * One instance serves all rows and tells them apart by the view's tag.
     */
    View.OnClickListener clickListener;
    Activity activity;
    LayoutInflater inflater;
    String mode;

    public EmojiAdapter(Activity activity, String mode) {
        this.clickListener = new EmojiClickListener(this);
        this.activity = activity;
        this.mode = mode;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.imageView.setImageResource(emojis[position]);
        holder.imageView.setOnClickListener(this.clickListener);
        // Set on every bind, so a recycled view always carries its current holder.
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        // The row count always follows the array's length.
        return emojis.length;
    }
}
