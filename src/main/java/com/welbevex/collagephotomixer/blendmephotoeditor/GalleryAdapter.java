/*
 * Feeds a RecyclerView in which position 0 is a header row and every later position shows the
 * asset image named by items at that position, loaded by Glide. Header and image clicks both go to
 * listener.onItemClick with the holder's current adapter position, so the header reports 0. The
 * item count is items.length, so the header takes the slot of items[0], which is never shown.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welbevex.collagephotomixer.R;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private int headerType = 1;
    private int itemType = 2;
    private Context context;
    private String[] items;
    /**
     * May be null, in which case clicks are ignored; since click handlers read it at click time,
     * replacing it takes effect at once.
     */
    public ItemClickCallback listener;

    GalleryAdapter(Context context, String[] items, ItemClickCallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return headerType;
        }

        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (headerType == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blend_headerviewgallery, parent, false);
            return new HeaderViewHolder(view);
        }

        if (itemType == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blend_item_main_image, parent, false);
            return new ImageViewHolder(view);
        }

        // getItemViewType only returns 1 or 2, so this null is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeaderViewHolder) {

            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A new listener is set on each bind. It reads header.getAdapterPosition() when clicked, not the
            // position bound here.
            headerHolder.headerLayout.setOnClickListener(new HeaderClickListener(headerHolder));

        } else {
            ImageViewHolder itemHolder = (ImageViewHolder) holder;


            RequestBuilder requestBuilder = Glide.with(context).load(EditorUtils.URL_PREFIX + items[position]);
            // NoOpLoadListener returns false in both callbacks, so Glide puts the image or its
            // error result into the view itself.
            requestBuilder.listener(new NoOpLoadListener(this));
            requestBuilder.into(itemHolder.imageView);

        }
    }

    @Override
    public int getItemCount() {
        // Counts the header slot, which stands in for items[0].
        return items.length;
    }



    public interface ItemClickCallback {
        void onItemClick(View v, int position);
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        private ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            // Set once per holder. At click time it passes the holder's getAdapterPosition(), not a captured
            // position.
            imageView.setOnClickListener(new ImageClickListener());
        }

        class ImageClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives RecyclerView.NO_POSITION, which is -1, when the holder
                // has no current position, such as during removal; that value is passed on as is.
                if (listener != null)
                    listener.onItemClick(v, getAdapterPosition());
            }
        }

    }

    class ItemClickListener implements View.OnClickListener {

        GalleryAdapter gallery;
        HeaderViewHolder header;

        @Override
        public void onClick(View v) {
            if (gallery.listener != null)
                gallery.listener.onItemClick(v, header.getAdapterPosition());
        }
    }

    /**
     * An inner class, so listener is the adapter's field as it stands when clicked.
     */
    class HeaderClickListener implements View.OnClickListener {

        HeaderViewHolder header;

        HeaderClickListener(HeaderViewHolder header) {
            this.header = header;
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, header.getAdapterPosition());
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout headerLayout;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.llgalleryicon);

        }
    }
}
