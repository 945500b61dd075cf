/*
 * Forwards every picked colour to TextActivity.applyColor with target 1; the shadow colour
 * listener uses 2 for the same call.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

/**
 * Gives the colour picked in the text colour strip to the text.
 */
class TextColorChangeListener implements OnColorChangedListener {
    final TextActivity activity;

    TextColorChangeListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.applyColor(color, 1);
    }
}
