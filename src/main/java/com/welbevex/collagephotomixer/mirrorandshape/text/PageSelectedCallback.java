package com.welbevex.collagephotomixer.mirrorandshape.text;

/**
 * Receives the index of the newly selected page.
 */
public interface PageSelectedCallback {
    void onPageSelected(int index);
}
