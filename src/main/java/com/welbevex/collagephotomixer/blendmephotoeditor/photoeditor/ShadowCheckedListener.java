/*
 * Forwards the Shadow switch's changes, with the switch itself, to the editor activity's
 * setTextShadow, so all text styling stays in the activity.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.widget.CompoundButton;

class ShadowCheckedListener implements CompoundButton.OnCheckedChangeListener {

    MainActivity activity;

    ShadowCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.setTextShadow(button, isChecked);
    }
}
