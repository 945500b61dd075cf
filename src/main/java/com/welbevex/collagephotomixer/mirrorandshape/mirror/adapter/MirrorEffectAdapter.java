/*
 * Supplies the rows of an effect menu from one of two lists, chosen once by mode. With mode 1 it
 * shows the eight library entries; otherwise it shows nine entries that put a general effect item
 * before the same eight. Each row pairs the label and icon at the same index, and all rows share
 * one MirrorEffectClickListener, which gets the holder stored as the image view's tag.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.EffectSelectListener;

public class MirrorEffectAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public static int[] libraryIcons = new int[]{
            R.mipmap.lib_light,
            R.mipmap.lib_texture,
            R.mipmap.lib_brightness,
            R.mipmap.lib_warmth,
            R.mipmap.lib_contrast,
            R.mipmap.lib_saturation,
            R.mipmap.lib_tint,
            R.mipmap.lib_blur
    };
    /**
     * This is libraryIcons shifted by one, so effect row i shows library entry i - 1 for i from 1
     * to 8.
     */
    public static int[] effectIcons = new int[]{
            R.mipmap.menu_effect,
            R.mipmap.lib_light,
            R.mipmap.lib_texture,
            R.mipmap.lib_brightness,
            R.mipmap.lib_warmth,
            R.mipmap.lib_contrast,
            R.mipmap.lib_saturation,
            R.mipmap.lib_tint,
            R.mipmap.lib_blur
    };
    /**
     * Must keep the length and order of libraryIcons, because rows are counted from the icon array
     * and the same index reads both arrays.
     */
    public static int[] libraryLabels = new int[]{
            R.string.txt_light,
            R.string.txt_texture,
            R.string.txt_brightness,
            R.string.txt_warmth,
            R.string.txt_contrast,
            R.string.txt_saturtn,
            R.string.txt_toon,
            R.string.txt_blur
    };
    public static int[] effectLabels = new int[]{
            R.string.effect,
            R.string.txt_light,
            R.string.txt_texture,
            R.string.txt_brightness,
            R.string.txt_warmth,
            R.string.txt_contrast,
            R.string.txt_saturtn,
            R.string.txt_toon,
            R.string.txt_blur
    };
    View.OnClickListener clickListener = new MirrorEffectClickListener(this);
    Activity activity;

    LayoutInflater inflater;

    EffectSelectListener selectionListener;

    /**
     * Only the value 1 selects the library lists; every other value, 0 included, selects the
     * effect lists.
     */
    int mode;

    public MirrorEffectAdapter(Activity activity, int mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The activity must implement EffectSelectListener, or this cast throws ClassCastException
        // when the adapter is built.
        this.selectionListener = (EffectSelectListener) activity;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        if (mode != 1){
            holder.titleView.setText(activity.getResources().getString(effectLabels[i]));
            holder.imageView.setImageResource(effectIcons[i]);
        } else {
            holder.titleView.setText(activity.getResources().getString(libraryLabels[i]));
            holder.imageView.setImageResource(libraryIcons[i]);
        }
        holder.imageView.setOnClickListener(clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror1, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Uses the same mode test as onBindViewHolder, so the count always matches the arrays
        // being bound: 8 rows for mode 1, 9 otherwise.
        if (mode != 1){
            return effectIcons.length;
        } else {
            return libraryIcons.length;
        }
    }
}
