/*
 * Applies the tapped font to the static TextActivity.outputText by using the list position as an
 * index into a fixed table of eleven typefaces.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the font at the tapped position on the text; position 0 (no_image) is the plain font.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Index equals list position, so the font list must keep this order and hold at most eleven
     * items; built once when the class loads.
     */
    private static final Typeface[] FONTS = {
            Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.create(Typeface.SERIF, Typeface.BOLD),
            Typeface.MONOSPACE, Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC),
            Typeface.create(Typeface.SERIF, Typeface.ITALIC), Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC),
            Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC), Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
    };
    final TextActivity activity;

    FontItemClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 3, for example, gives bold serif; a position of 11 or more throws
        // ArrayIndexOutOfBoundsException.
        TextActivity.outputText.setTypeface(FONTS[position]);
    }
}
