/*
 * Handles touches only while at least two fingers are down and reads only the first two pointers.
 * A gesture begins on a new finger down, or on the first two-finger event when none is in
 * progress, and the listener's answer decides whether it is in progress. Each accepted move moves
 * the span baseline forward, so the scale factor describes one step. Lifting any finger, or having
 * fewer than two, ends the gesture.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a two-finger gesture: its focus (the midpoint), its scale (the change of the finger
 * distance) and the vector from the first finger to the second. The listener is told when the
 * gesture begins and on each move; while onGestureTransform returns false the scale keeps being
 * measured from the previous accepted step.
 */
public class GestureHandler {
    private final GestureListener listener;
    private final Vector2D currentVector = new Vector2D(0, 0);
    private boolean inProgress;
    /**
     * Spans are distances between the two fingers; previousSpan is the baseline the scale factor
     * divides by.
     */
    private float focusX, focusY, previousSpan, currentSpan;

    public GestureHandler(GestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting one of three fingers also ends the gesture; the next two-finger event starts a
        // new one through the !inProgress branch.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP || event.getPointerCount() < 2) {
            inProgress = false;
            return true;
        }
        read(event);
        if (action == MotionEvent.ACTION_POINTER_DOWN || !inProgress) {
            // Resetting the baseline makes the scale factor 1 when the gesture begins.
            previousSpan = currentSpan;
            // When the listener refuses, inProgress stays false and every later two-finger event
            // asks it to begin again.
            inProgress = listener.onGestureBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE && listener.onGestureTransform(view, this)) {
            // Example: with a baseline of 100 and a span of 120 the factor is 1.2; once accepted
            // the baseline becomes 120, so a span of 132 next gives 1.1. If refused it stays 100
            // and 132 gives 1.32.
            previousSpan = currentSpan;
        }
        return true;
    }

    private void read(MotionEvent event) {
        // Pointers 0 and 1 only; any further finger is ignored.
        float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        currentVector.set(x1 - x0, y1 - y0);
        currentSpan = currentVector.length();
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public float getScaleFactor() {
        // A zero baseline, with both fingers on one point, gives 1 rather than dividing by zero.
        return previousSpan > 0 ? currentSpan / previousSpan : 1.0f;
    }

    public Vector2D getCurrentVector() {
        // The same object is overwritten on every event, so a caller that keeps it must copy it.
        return currentVector;
    }

    public abstract static class GestureListener {
        public abstract boolean onGestureBegin(View view, GestureHandler detector);

        public abstract boolean onGestureTransform(View view, GestureHandler detector);
    }
}
