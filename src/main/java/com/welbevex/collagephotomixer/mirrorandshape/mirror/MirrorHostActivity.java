/*
 * Lets the ratio list tell its screen which canvas ratio was picked, as an int.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

/**
 * The screen whose canvas takes the ratio picked in RatioAdapter.
 */
public interface MirrorHostActivity {
    void setCanvasRatio(int ratio);
}
