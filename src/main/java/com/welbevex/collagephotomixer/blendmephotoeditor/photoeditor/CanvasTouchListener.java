/*
 * Passes every touch on the canvas to the editor activity. The activity's return value decides
 * whether the canvas keeps receiving the rest of the gesture.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {

    MainActivity activity;

    CanvasTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.onCanvasTouch(v, event);
    }
}
