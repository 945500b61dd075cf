package com.welbevex.collagephotomixer.mirrorandshape.text;

/**
 * Gives the colour picked in the shadow colour strip to the text shadow.
 */
class ShadowColorChangeListener implements PageSelectedCallback {
    final TextActivity activity;

    ShadowColorChangeListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int color) {
        activity.applyColor(color, 2);
    }
}
