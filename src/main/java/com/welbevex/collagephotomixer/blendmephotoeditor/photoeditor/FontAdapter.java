/*
 * Shows the first count font categories, each row naming its font in that same font. A tapped
 * row's typeface and position go to the editor activity's setTextFont. Every bind and every tap
 * builds a new Typeface from assets; nothing is cached.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;

import java.util.ArrayList;

/**
 * One row per font category, written in its own font (assets/fonts/NAME.ttf); a tap gives that
 * font to the selected text.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    private final MainActivity activity;
    private final ArrayList<FontCategory> categories;
    /**
     * Only this many rows are shown, so it must be no more than the size of categories, or binding
     * a later row reads past the list.
     */
    private final int count;

    FontAdapter(MainActivity activity, ArrayList<FontCategory> categories, int count) {
        this.activity = activity;
        this.categories = categories;
        this.count = count;
    }

    Typeface getTypeface(int position) {
        // A category named X loads fonts/X.ttf.
        return Typeface.createFromAsset(activity.getAssets(), "fonts/" + categories.get(position).getName() + ".ttf");
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder((TextView) LayoutInflater.from(activity).inflate(R.layout.blend_item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
        holder.name.setTypeface(getTypeface(position));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView name;

        FontHolder(TextView name) {
            super(name);
            this.name = name;
            name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place in the list.
            activity.setTextFont(getTypeface(getAdapterPosition()), getAdapterPosition());
        }
    }
}
