/*
 * Forwards each colour bar change to the editor activity's text colour setter.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.graphics.Color;

class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {

    MainActivity activity;

    ColorChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        // The alpha is read from the colour itself, so it is 255 minus the bar's alpha position,
        // not the position.
        activity.setTextColorAndAlpha(color, Color.alpha(color), colorBarPosition);
    }
}
