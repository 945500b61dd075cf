/*
 * Grid adapter over an array of image URLs; each cell is loaded by Picasso from its URL on bind,
 * and setUrls swaps the array and redraws.
 */
package app.pattern.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.welbevex.collagephotomixer.R;

public class PatternImageAdapter extends RecyclerView.Adapter<PatternImageAdapter.ImageViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held as given; must not be null once the grid asks for its count, since getItemCount reads
     * its length.
     */
    String[] urls;

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.pattern_detail_grid_image_view);
        }
    }

    public PatternImageAdapter(Context context, String[] urls) {
        this.inflater = LayoutInflater.from(context);
        this.urls = urls;
    }


    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        // Picasso is given the cell's ImageView as its target, so a recycled cell shows the new
        // URL's image in place of the old one.
        Picasso.with(imageViewHolder.imageView.getContext()).load(Uri.parse(this.urls[i])).into(imageViewHolder.imageView);
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }


    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.pattern_detail_grid_cell, viewGroup, false));
    }


    @Override
    public int getItemCount() {
        return this.urls.length;
    }
}
