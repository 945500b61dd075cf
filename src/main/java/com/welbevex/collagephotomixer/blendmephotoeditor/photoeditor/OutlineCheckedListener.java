/*
 * Forwards the Outline switch's changes, with the switch itself, to the editor activity's
 * setTextOutline, so all text styling stays in the activity.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.widget.CompoundButton;

class OutlineCheckedListener implements CompoundButton.OnCheckedChangeListener {

    MainActivity activity;

    OutlineCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.setTextOutline(button, isChecked);
    }
}
