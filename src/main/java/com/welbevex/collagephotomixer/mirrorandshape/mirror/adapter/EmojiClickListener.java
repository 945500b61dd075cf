/*
 * Turns a tap on an emoji row into a sticker. The row's position picks an "emoji_" drawable by
 * name, which is decoded and shown in a new PhotoItemView. That view is then added to a static
 * layout on either MirrorActivity or ShapeActivity, chosen by the adapter's mode string.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.welbevex.collagephotomixer.mirrorandshape.PhotoItemView;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;

class EmojiClickListener implements View.OnClickListener {

    /**
     * Supplies the activity used for resource lookups and the mode string that picks the target
     * layout.
     */
    final EmojiAdapter adapter;

    EmojiClickListener(EmojiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // If decoding throws OutOfMemoryError, the catch below swallows it and no view is added.
        try {
            Bitmap foreground = BitmapFactory.decodeResource(adapter.activity.getResources(),
                    adapter.activity.getResources().getIdentifier("emoji_" + (((ItemViewHolder) v.getTag()).getAdapterPosition() + 1) , "drawable",
                            adapter.activity.getPackageName()));
            // A fresh view per tap, so repeated taps stack separate stickers. An getAdapterPosition() value of 0
            // loads "emoji_1".
            PhotoItemView photoItemView = new PhotoItemView(adapter.activity);
            photoItemView.setImageBitmap(foreground);
            // "1" adds to the mirror screen, "2" to the shape screen
            if (adapter.mode.equals("1")) MirrorActivity.touchLayout.addView(photoItemView);
            // A mode other than "1" or "2" still decodes the bitmap but adds the view to neither
            // layout.
            if (adapter.mode.equals("2")) ShapeActivity.stickerLayout.addView(photoItemView);
        } catch (OutOfMemoryError e) {
        }
    }
}
