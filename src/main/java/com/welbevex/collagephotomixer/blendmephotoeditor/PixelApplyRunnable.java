/*
 * Runnable that passes its stored int array to BlendActivity.resizeCanvas when run.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

class PixelApplyRunnable implements Runnable {

    BlendActivity owner;
    int[] size;

    PixelApplyRunnable(BlendActivity owner, int[] size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run() {
        owner.resizeCanvas(size);
    }
}
