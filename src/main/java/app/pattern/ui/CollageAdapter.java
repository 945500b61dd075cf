/*
 * Shows a list of images, each read from a file path or an app resource, and keeps one row
 * highlighted. A click finds the row's adapter position, clears the old highlight, reports the
 * choice and, when selectable, paints the new row. The centerCrop flag sets how thumbnails are
 * scaled and also picks the callback: the item itself or only its position.
 * onAttachedToRecyclerView must run before any click, since onClick reads the stored view.
 */
package app.pattern.ui;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class CollageAdapter extends EmptyAdapter<CollageAdapter.CollageViewHolder> implements View.OnClickListener {

    boolean centerCrop = false;
    boolean selectable = true;
    public ArrayList<ListItem> items;
    OnCollageClickListener listener;
    RecyclerView recyclerView;
    int normalColor;
    int selectedColor;
    /**
     * Rows at this position are drawn in selectedColor on bind. Java starts it at 0, so the first
     * row shows as selected until reset sets -1, which matches no row.
     */
    int selectedPosition;
    View selectedView;


    public CollageAdapter(ArrayList<ListItem> items, OnCollageClickListener listener, int normalColor, int selectedColor, boolean centerCrop, boolean selectable) {
        this.items = items;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.centerCrop = centerCrop;
        this.selectable = selectable;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(CollageViewHolder collageViewHolder, int i) {
        collageViewHolder.bind(this.items.get(i));
        // Every bound row is repainted from selectedPosition, so a recycled view never keeps a
        // stale highlight.
        if (selectedPosition == i) {
            collageViewHolder.itemView.setBackgroundColor(selectedColor);
        } else {
            collageViewHolder.itemView.setBackgroundColor(normalColor);
        }
    }

    /**
     * The selected position is kept as is, so after a swap it may mark a different item.
     */
    public void setItems(ArrayList<ListItem> arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public CollageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_item, null);
        CollageViewHolder collageViewHolder = new CollageViewHolder(inflate, centerCrop);
        // One adapter instance listens to every row, and onClick tells rows apart by asking the
        // RecyclerView for the clicked view's position.
        inflate.setOnClickListener(this);
        return collageViewHolder;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void reset() {
        selectedView = null;
        selectedPosition = -1;
    }

    @Override
    public void onClick(View view) {
        // The position is worked out at click time rather than stored per holder, so it stays
        // right after rows shift.
        int position = recyclerView.getChildAdapterPosition(view);
        // Remove the highlight from the previously selected row
        RecyclerView.ViewHolder viewHolderForAdapterPosition = this.recyclerView.findViewHolderForAdapterPosition(this.selectedPosition);
        // The old row may be off screen, giving a null holder; its colour is then set by
        // onBindViewHolder when it is bound again.
        if (!(viewHolderForAdapterPosition == null || viewHolderForAdapterPosition.itemView == null)) {
            viewHolderForAdapterPosition.itemView.setBackgroundColor(this.normalColor);
        }
        if (centerCrop) {
            this.listener.onItemSelected(this.items.get(position));
        } else {
            this.listener.onPositionSelected(position);
        }
        // When not selectable the listener still hears of the click, but the highlight state is
        // left alone.
        if (this.selectable) {
            this.selectedPosition = position;
            view.setBackgroundColor(this.selectedColor);
            this.selectedView = view;
        }
    }


    public static class CollageViewHolder extends RecyclerView.ViewHolder {
        private ListItem item;
        public ImageView imageView;

        public CollageViewHolder(View view, boolean centerCrop) {
            super(view);
            imageView = view.findViewById(R.id.image_view_collage_icon);
            if (centerCrop) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        public void bind(ListItem item) {
            this.item = item;
            if (item.fromFile) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(item.path));
            } else {
                imageView.setImageResource(item.resourceId);
            }
        }
    }

    public interface OnCollageClickListener {
        void onPositionSelected(int position);

        void onItemSelected(ListItem item);
    }
}
