/*
 * Adapts an array of drawable resource ids to a list: count, item and id come straight from the
 * array length, its entries and the position, and each row is an ImageView showing that id.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One preview picture per font.
 */
class FontImageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The array is stored as passed in, so getCount follows its length.
     */
    private final int[] images;

    FontImageAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is an ImageView; the image is set every time,
        // because a reused view still shows the picture of its earlier position.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
