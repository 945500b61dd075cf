/*
 * Handles a tap on a border thumbnail by turning its row into a drawable and setting it on a
 * static upper image view of MirrorActivity or ShapeActivity, chosen by the adapter's target
 * string. Row 0 sets the transparent drawable, and a target other than "1" or "2" returns without
 * touching either image.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;

class MirrorBorderClickListener implements View.OnClickListener {

    final MirrorBorderAdapter adapter;

    MirrorBorderClickListener(MirrorBorderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the holder set in onBindViewHolder, so the position is read at tap time
        // rather than fixed at bind time.
        ItemViewHolder holder = (ItemViewHolder) v.getTag();
        int selectedIndex = holder.getAdapterPosition();
        // Position 0 clears the border; others map to the "border<n>" drawables
        if (selectedIndex != 0) {
            Resources resources = adapter.activity.getResources();
            // The drawable is looked up by name at runtime, so row 4 gives "border3".
            // getIdentifier returns 0 when no drawable has that name.
            int borderResId = resources.getIdentifier("border" + (selectedIndex - 1), "drawable", adapter.activity.getPackageName());
            try {
                ImageView imageView;
                if (adapter.target.equals("1")) {
                    imageView = MirrorActivity.upperImage;
                } else if (adapter.target.equals("2")) {
                    imageView = ShapeActivity.upperImage;
                } else {
                    return;
                }
                // An OutOfMemoryError raised while setting the border is caught and dropped here.
                imageView.setImageResource(borderResId);
            } catch (OutOfMemoryError e) {
            }
        } else {
            ImageView imageView;
            if (adapter.target.equals("1")) {
                imageView = MirrorActivity.upperImage;
            } else if (adapter.target.equals("2")) {
                imageView = ShapeActivity.upperImage;
            } else {
                return;
            }
            imageView.setImageResource(R.drawable.transparent);
        }
    }
}
