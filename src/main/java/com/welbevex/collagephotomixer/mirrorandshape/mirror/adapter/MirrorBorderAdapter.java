/*
 * Fills a RecyclerView with the eleven border thumbnails, the first being the empty one. Each
 * bound image view carries its holder as its tag and shares one MirrorBorderClickListener, which
 * reads the row position from that tag and applies the matching border to the target activity's
 * upper image.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

public class MirrorBorderAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Row order matters: the click listener turns each row n above 0 into the drawable named
     * "border" plus n - 1, so row 2 (the third entry) loads border1.
     */
    public static int[] thumbnails = new int[]{

            R.drawable.empaty,
            R.drawable.border01_tumb,
            R.drawable.border02_tumb,
            R.drawable.border03_tumb,
            R.drawable.border04_tumb,
            R.drawable.border05_tumb,
            R.drawable.border06_tumb,
            R.drawable.border07_tumb,
            R.drawable.border08_tumb,
            R.drawable.border09_tumb,
            R.drawable.border10_tumb
    };

    View.OnClickListener clickListener;

    Activity activity;

    LayoutInflater inflater;

    /**
     * Passed through to the click listener, where "1" or "2" picks the activity whose upper image
     * changes.
     */
    String target;

    public MirrorBorderAdapter(Activity activity, String target) {
        this.clickListener = new MirrorBorderClickListener(this);
        this.activity = activity;
        this.target = target;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        holder.titleView.setText(this.activity.getResources().getString(R.string.f) + "-" + (i + 1));
        holder.imageView.setImageResource(thumbnails[i]);
        holder.imageView.setOnClickListener(this.clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror2, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return thumbnails.length;
    }
}
