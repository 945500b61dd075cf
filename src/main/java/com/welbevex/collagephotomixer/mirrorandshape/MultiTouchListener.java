/*
 * Touch listener that lets a user drag, pinch-scale and twist a view by changing its translation,
 * scale, rotation and pivot properties. Each event goes first to a GestureHandler, whose
 * TransformListener callbacks build a TransformInfo and apply it through applyTransform. onTouch
 * itself then handles one-finger drags, and skips them while a gesture is in progress. A
 * TransformCallback, if one is set, is told about every touch event. Scale is clamped to the range
 * from minScale to maxScale.
 */
package com.welbevex.collagephotomixer.mirrorandshape;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

public class MultiTouchListener implements OnTouchListener {
    public boolean rotateEnabled = true;
    public boolean scaleEnabled = true;
    public boolean translateEnabled = true;
    /**
     * These bound the view's absolute scale after it is multiplied by each gesture's factor. For
     * example, a scale of 5 times a factor of 3 gives 15, which is stored as 10.
     */
    public float minScale = 0.1f;
    public float maxScale = 10.0f;
    /**
     * Reference point for drag deltas, in the view's own coordinates. It is set on down and when
     * the tracked pointer lifts.
     */
    private float lastX;
    private float lastY;
    /**
     * Id of the pointer that drives one-finger drags, or INVALID_POINTER_ID when no finger is
     * being tracked.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private GestureHandler scaleDetector = null;
    private TransformCallback transformCallback = null;

    public void setTransformCallback(TransformCallback callback) {
        transformCallback = callback;
    }

    public MultiTouchListener() {
        scaleDetector = new GestureHandler(new TransformListener());
    }

    /**
     * A single shift of 360 brings one step's overflow back into the range -180 to 180. For
     * example, 190 becomes -170 and -200 becomes 160, but a value beyond 540 in either direction
     * would stay outside the range.
     */
    private static float normalizeAngle(float angle) {
        if (angle > 180.0f)
        {
            return angle - 360.0f;
        }
        else if (angle < -180.0f)
        {
            return angle + 360.0f;
        }

        return angle;
    }

    private static void translateView(View view, float dx, float dy) {
        float[] translation = new float[] { dx, dy };
        // mapVectors applies the view's scale and rotation but not its translation. This turns a
        // delta measured in the view's own coordinates into parent coordinates, so a drag follows
        // the finger even on a rotated or scaled view.
        view.getMatrix().mapVectors(translation);
        view.setTranslationX(view.getTranslationX() + translation[0]);
        view.setTranslationY(view.getTranslationY() + translation[1]);
    }

    // Moves the pivot without letting the view visibly jump
    private static void setPivotKeepTranslation(View view, float pivotX, float pivotY) {
        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
            // Records where the view's local origin lands in the parent, changes the pivot, and
            // measures again. It then subtracts the shift from the translation so the on-screen
            // position does not change. At scale 1 and rotation 0 the shift is zero.
            float[] translation = new float[] { 0.0f, 0.0f };
            view.getMatrix().mapPoints(translation);
            view.setPivotX(pivotX);
            view.setPivotY(pivotY);
            float[] translation2 = new float[] { 0.0f, 0.0f };
            view.getMatrix().mapPoints(translation2);

            float translationDx = translation2[0] - translation[0];
            float translationDy = translation2[1] - translation[1];
            view.setTranslationX(view.getTranslationX() - translationDx);
            view.setTranslationY(view.getTranslationY() - translationDy);
        }
    }

    private static void applyTransform(View view, TransformInfo info) {
        // The pivot moves first so that the scaling and rotation below happen around the gesture
        // focus.
        setPivotKeepTranslation(view, info.pivotX, info.pivotY);

        translateView(view, info.deltaX, info.deltaY);
        float newScale = Math.max(info.minScale, Math.min(info.maxScale, view.getScaleX() * info.scale));
        view.setScaleX(newScale);
        view.setScaleY(newScale);
        float newRotation = normalizeAngle(view.getRotation() + info.rotation);
        view.setRotation(newRotation);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The gesture handler sees each event first, so isInProgress below reflects the current
        // event.
        scaleDetector.onTouchEvent(v, event);

        if (transformCallback != null) {
            transformCallback.onTransform(v);
        }

        if (translateEnabled) {
            int action = event.getAction();
            // Masking strips the pointer index from the action, so multi-finger down and up events
            // reach the right case.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);

                    if (pointerId == activePointerId) {
                        // When the tracked finger lifts, tracking passes to index 1 if index 0
                        // lifted, and to index 0 otherwise. The reference point is reset so the
                        // drag does not jump.
                        int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // findPointerIndex gives -1 when the tracked id is absent, for example after
                    // it was reset on up, so such moves are ignored.
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);

                        if (!scaleDetector.isInProgress()) {
                            // lastX and lastY are not updated here. Deltas are in the view's own
                            // coordinates, and the view moves under the finger, so after each
                            // translation the finger sits near the reference point again.
                            float dx = x - lastX;
                            float dy = y - lastY;

                            translateView(v, dx, dy);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                }
            }
        }

        // Returning true claims the gesture, so the later move and up events for it are delivered
        // here.
        return true;
    }

    /**
     * Result of one gesture step, passed from TransformListener to applyTransform. The deltas and
     * pivot are in view coordinates, scale is a factor, and rotation is added to the view's
     * rotation in degrees.
     */
    private class TransformInfo {
        public float deltaX;
        public float deltaY;
        public float scale;
        public float rotation;
        public float pivotX;
        public float pivotY;
        public float minScale;
        public float maxScale;
    }

    private class TransformListener extends GestureHandler.GestureListener {
        private float focusX;
        private float focusY;
        /**
         * focusX and focusY are still 0 when this initialiser runs, so the vector starts at (0, 0)
         * until onGestureBegin sets it.
         */
        private Vector2D previousVector = new Vector2D(focusX, focusY);

        @Override
        public boolean onGestureBegin(View view, GestureHandler detector) {
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            previousVector.set(detector.getCurrentVector());
            return true;
        }

        @Override
        public boolean onGestureTransform(View view, GestureHandler detector) {

            TransformInfo info = new TransformInfo();
            // A disabled component falls back to an identity value (factor 1, angle 0 or zero
            // offset), so applyTransform leaves that part of the view unchanged.
            info.scale = scaleEnabled ? detector.getScaleFactor() : 1.0f;
            info.rotation = rotateEnabled ? Vector2D.angleBetween(previousVector, detector.getCurrentVector()) : 0.0f;
            info.deltaX = translateEnabled ? detector.getFocusX() - focusX : 0.0f;
            info.deltaY = translateEnabled ? detector.getFocusY() - focusY : 0.0f;
            // The pivot is the focus saved at gesture start, not the current focus.
            info.pivotX = focusX;
            info.pivotY = focusY;
            info.minScale = minScale;
            info.maxScale = maxScale;
            applyTransform(view, info);

            return false;
        }
    }

    /**
     * Called with the touched view on every event that reaches onTouch, before the drag handling.
     */
    public interface TransformCallback {
        void onTransform(View v);
    }
}
