/*
 * Lists nine canvas aspect ratios as labelled blank tiles. The activity must implement
 * MirrorHostActivity, and a tap passes the row's position to its setCanvasRatio through
 * RatioClickListener.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorHostActivity;

public class RatioAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * The host receives only the index, not the label; for example, tapping the "1:2" tile sends
     * 2.
     */
    public static String[] ratioLabels = {"1:1", "2:1", "1:2", "3:2", "2:3", "4:3", "3:4", "4:5", "5:7"};

    Activity activity;
    LayoutInflater inflater;
    MirrorHostActivity callback;
    View.OnClickListener clickListener;

    public RatioAdapter(Activity activity) {
        this.clickListener = new RatioClickListener(this);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // Construction fails with ClassCastException if the activity does not implement
        // MirrorHostActivity.
        this.callback = (MirrorHostActivity) activity;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(activity.getResources().getString(R.string.r) + "-" + (position + 1));
        holder.ratioView.setText(ratioLabels[position]);
        // Every tile uses the same blank image, so only the ratio text tells the tiles apart.
        holder.imageView.setImageResource(R.drawable.blank);
        holder.imageView.setOnClickListener(this.clickListener);
        holder.imageView.setTag(holder);

    }

    @Override
    public int getItemCount() {
        return ratioLabels.length;
    }

}
