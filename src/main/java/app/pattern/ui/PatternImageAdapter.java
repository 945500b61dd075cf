package app.pattern.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import b.e.a.C;

import com.welbevex.collagephotomixer.R;

/**
 * Grid adapter that loads one image per URL string. The cell count follows the array length.
 */
public class PatternImageAdapter extends RecyclerView.a_2<PatternImageAdapter.ImageViewHolder> {
    private LayoutInflater inflater;
    String[] urls;

    class ImageViewHolder extends RecyclerView.x {
        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.pattern_detail_grid_image_view);
        }
    }

    /**
     * Keeps the array itself rather than a copy.
     */
    public PatternImageAdapter(Context context, String[] strArr) {
        this.inflater = LayoutInflater.from(context);
        this.urls = strArr;
    }


    @Override
    public void b(ImageViewHolder imageViewHolder, int i) {
        C.a(imageViewHolder.imageView.getContext()).a(Uri.parse(this.urls[i])).a(imageViewHolder.imageView);
    }

    /**
     * Replaces the whole array; nothing is merged with the old entries.
     */
    public void setUrls(String[] strArr) {
        this.urls = strArr;
        k();
    }


    @Override
    public ImageViewHolder b(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(this.inflater.inflate(R.layout.pattern_detail_grid_cell, viewGroup, false));
    }


    @Override
    public int i() {
        return this.urls.length;
    }
}
