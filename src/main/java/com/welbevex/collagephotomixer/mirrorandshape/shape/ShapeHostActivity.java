/*
 * Declares the one callback a shape picker makes on its host screen.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

/**
 * The screen told when a shape layout is picked; 1 means ShapeAdapter.currentFragment is the
 * new shape fragment.
 */
public interface ShapeHostActivity {
    void onShapeSelected(int currentFragmentID);
}
