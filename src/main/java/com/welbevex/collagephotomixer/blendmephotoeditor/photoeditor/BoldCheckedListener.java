/*
 * Forwards the Bold switch's checked changes, along with the switch itself, to the editor
 * activity, so all text styling stays in the activity.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.widget.CompoundButton;

class BoldCheckedListener implements CompoundButton.OnCheckedChangeListener {

    MainActivity activity;

    BoldCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The editor has no bold method: the Bold switch drives setTextUnderline.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.setTextUnderline(button, isChecked);
    }
}
