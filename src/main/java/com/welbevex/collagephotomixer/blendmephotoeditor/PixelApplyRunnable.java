package com.welbevex.collagephotomixer.blendmephotoeditor;

class PixelApplyRunnable implements java.lang.Runnable {

    BlendActivity owner;
    int[] pixels;

    PixelApplyRunnable(BlendActivity owner, int[] pixels) {
        this.owner = owner;
        this.pixels = pixels;
    }

    @Override
    public void run() {
        owner.resizeCanvas(pixels);
    }
}
