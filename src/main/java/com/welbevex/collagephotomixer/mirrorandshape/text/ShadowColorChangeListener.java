/*
 * Forwards every picked colour to TextActivity.applyColor with target 2; the text colour listener
 * uses 1 for the same call.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

/**
 * Gives the colour picked in the shadow colour strip to the text shadow.
 */
class ShadowColorChangeListener implements OnColorChangedListener {
    final TextActivity activity;

    ShadowColorChangeListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.applyColor(color, 2);
    }
}
