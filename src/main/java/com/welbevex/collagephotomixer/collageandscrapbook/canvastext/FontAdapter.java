/*
 * Lets ArrayAdapter create or recycle each row from the given resource, which must be a TextView
 * for the cast to hold. It then replaces the row's text with a fixed sample and sets the font
 * loaded from that row's asset path.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Font grid: each cell shows a sample in its font. Typefaces are loaded on first show and kept.
 */
public class FontAdapter extends ArrayAdapter<String> {
    /**
     * Has the same length and order as the font paths; an entry stays null until its row is first
     * shown, or when loading failed.
     */
    public Typeface[] typefaces;

    public FontAdapter(Context context, int resource, String[] fontPaths) {
        super(context, resource, fontPaths);
        typefaces = new Typeface[fontPaths.length];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // A failed load leaves null here, so it is tried again each time that row is shown.
        if (typefaces[position] == null) {
            typefaces[position] = FontLoader.load(getContext(), getItem(position));
        }
        view.setText("Abc");
        view.setTypeface(typefaces[position]);
        return view;
    }
}
