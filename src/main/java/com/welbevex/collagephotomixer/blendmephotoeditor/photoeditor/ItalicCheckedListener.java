/*
 * Forwards the Italic switch's changes, with the switch itself, to the editor activity's
 * setTextItalic, so all text styling stays in the activity.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.widget.CompoundButton;

class ItalicCheckedListener implements CompoundButton.OnCheckedChangeListener {

    MainActivity activity;

    ItalicCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.setTextItalic(button, isChecked);
    }
}
