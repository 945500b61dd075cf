/*
 * Lists twenty shape thumbnails for the shape screen. Tapping one lets ShapeClickListener pick a
 * fragment, record the shape number in the static shapeId and swap the fragment into
 * R.id.displayF_Fragment. Unlike MirrorAdapter, construction commits no fragment, so nothing is
 * shown until the first tap.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeHostActivity;

public class ShapeAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Position p in this list corresponds to shapeId p+1 in ShapeClickListener.
     */
    public static int[] shapeIcons = {
            R.drawable.mirror_1, R.drawable.mirror_2, R.drawable.mirror_3, R.drawable.mirror_4,
            R.drawable.mirror_5, R.drawable.mirror_6, R.drawable.mirror_7, R.drawable.mirror_8,
            R.drawable.mirror_9, R.drawable.mirror_10, R.drawable.mirror_11, R.drawable.mirror_12,
            R.drawable.mirror_13, R.drawable.mirror_14, R.drawable.mirror_15, R.drawable.mirror_16,
            R.drawable.mirror_17, R.drawable.mirror_18, R.drawable.mirror_19, R.drawable.mirror_20
    };

    /**
     * The 1-based shape number as a string, such as "3" for position 2. It is static, so it
     * outlives this adapter.
     */
    public static String shapeId;
    /**
     * The overlay and texture listeners read this as their shape receiver; it is null until a
     * shape is chosen.
     */
    public static Fragment currentFragment;

    Activity activity;
    ShapeHostActivity shapeHost;
    View.OnClickListener clickListener;
    LayoutInflater inflater;

    public ShapeAdapter(Activity activity) {
        this.clickListener = new ShapeClickListener(this);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Requires the activity to implement ShapeHostActivity.
        this.shapeHost = (ShapeHostActivity) activity;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(activity.getResources().getString(R.string.sh) + "-" + (position + 1));
        holder.imageView.setImageResource(shapeIcons[position]);
        holder.imageView.setOnClickListener(this.clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return shapeIcons.length;
    }

}
