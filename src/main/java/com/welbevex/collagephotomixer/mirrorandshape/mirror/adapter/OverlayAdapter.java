/*
 * Lists fifteen overlay thumbnails. Tapping one makes OverlayClickListener blend the matching
 * full-size overlay drawable over a base photo and push the result to the receivers. filterType
 * decides the path: "F" works on the filter screen's base bitmap, and any other value uses the
 * main photo and also updates the mirror and shape previews.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;

public class OverlayAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Thumbnails are shown by position, but the full image is looked up by the name "overlay_"
     * plus position+1. Both sets must therefore stay in the same order.
     */
    public static int[] overlayIcons = {
            R.drawable.overlay_1icon, R.drawable.overlay_2icon, R.drawable.overlay_3icon, R.drawable.overlay_4icon,
            R.drawable.overlay_5icon, R.drawable.overlay_6icon, R.drawable.overlay_7icon, R.drawable.overlay_8icon,
            R.drawable.overlay_9icon, R.drawable.overlay_10icon, R.drawable.overlay_11icon, R.drawable.overlay_12icon,
            R.drawable.overlay_13icon, R.drawable.overlay_14icon, R.drawable.overlay_15icon
    };

    /**
     * Holds the last blended result, shared by all instances and overwritten on each tap.
     */
    static Bitmap selectedBitmap;

    Activity activity;
    String filterType;
    LayoutInflater inflater;

    View.OnClickListener clickListener;
    /**
     * The three receivers stay null until the first tap, when the listener fills them.
     */
    BitmapReceiver mirrorCallback;
    BitmapReceiver activityCallback;
    BitmapReceiver shapeCallback;

    public OverlayAdapter(Activity activity, String filterType) {
        this.clickListener = new OverlayClickListener(this);
        this.activity = activity;
        this.filterType = filterType;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(activity.getResources().getString(R.string.l) + "-" + (position + 1));
        holder.imageView.setImageResource(overlayIcons[position]);
        holder.imageView.setOnClickListener(this.clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return overlayIcons.length;
    }

}
