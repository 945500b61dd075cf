/*
 * Turns a tap on a sticker row into a sticker in the editor. The row's tag gives the drawable id,
 * and the second argument to addSticker is always null here.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.view.View;

class StickerSelectListener implements View.OnClickListener {

    MainActivity activity;

    StickerSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A sticker row carries its drawable id as its tag.
     */
    @Override
    public void onClick(View v) {
        activity.addSticker((Integer) v.getTag(), null);
    }
}
