/*
 * Lists fifteen texture thumbnails. Tapping one makes TextureClickListener composite the matching
 * full-size texture drawable over a base photo and send the result out. With filterType "F" the
 * base is the filter screen's bitmap and only the activity is updated. Any other value uses the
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

public class TextureAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Icon order must follow the full drawables named "texture_" plus position+1, which the
     * listener loads separately.
     */
    public static int[] textureIcons = {
            R.drawable.texture_1icon, R.drawable.texture_2icon, R.drawable.texture_3icon, R.drawable.texture_4icon,
            R.drawable.texture_5icon, R.drawable.texture_6icon, R.drawable.texture_7icon, R.drawable.texture_8icon,
            R.drawable.texture_9icon, R.drawable.texture_10icon, R.drawable.texture_11icon, R.drawable.texture_12icon,
            R.drawable.texture_13icon, R.drawable.texture_14icon, R.drawable.texture_15icon
    };

    /**
     * The latest composite, shared by every TextureAdapter and replaced on each tap.
     */
    static Bitmap selectedBitmap;

    Activity activity;
    String filterType;
    LayoutInflater inflater;

    View.OnClickListener clickListener;
    /**
     * These are filled from static fields on each tap, so they track the fragment shown at that
     * moment.
     */
    BitmapReceiver mirrorCallback;
    BitmapReceiver activityCallback;
    BitmapReceiver shapeCallback;

    public TextureAdapter(Activity activity, String filterType) {
        this.clickListener = new TextureClickListener(this);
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
        holder.titleView.setText(activity.getResources().getString(R.string.tx) + "-" + (position + 1));
        holder.imageView.setImageResource(textureIcons[position]);
        holder.imageView.setOnClickListener(this.clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return textureIcons.length;
    }

}
