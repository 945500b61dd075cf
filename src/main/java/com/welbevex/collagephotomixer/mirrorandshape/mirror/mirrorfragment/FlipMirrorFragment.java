/*
 * Shows, in both TouchImageViewStateHoriz panes of mirror_collage13, a composite of a photo joined
 * with its left-right mirror. The photo is the first argument to
 * BitmapUtils.joinBitmapsHorizontally and the mirror is second, which is the reverse of
 * FlipCompositeFragment. onCreateView builds this from MainActivity.currentBitmap, and setBitmap
 * rebuilds it for a new photo. FlipTopToBottomZoomSync and FlipBottomToTopZoomSync link the two
 * panes both ways through setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;

/**
 * Uses mirror_collage13 as layout
 */
public class FlipMirrorFragment extends Fragment implements BitmapReceiver {

    /**
     * Set only in onCreateView; the listeners and setBitmap rely on them being assigned.
     */
    TouchImageViewStateHoriz topImage;
    TouchImageViewStateHoriz bottomImage;

    enum MirrorAxis {
        HORIZONTAL, VERTICAL;
    }

    /**
     * Scales x by -1 for HORIZONTAL and y by -1 for VERTICAL. A null axis keeps the identity
     * matrix. Width and height are always kept, so a 640x480 source gives a 640x480 result.
     */
    public static Bitmap flipBitmap(Bitmap src, MirrorAxis axis) {
        Matrix matrix = new Matrix();
        if (axis == MirrorAxis.HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (axis == MirrorAxis.VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(),
                src.getHeight(), matrix, true);
    }

    @Override
    public void setBitmap(Bitmap photo) {
        // A single composite serves both panes, so both always show identical pixels.
        Bitmap mirror = BitmapUtils.joinBitmapsHorizontally(photo,
                flipBitmap(photo, MirrorAxis.HORIZONTAL));//horizontal combination
        topImage.setImageBitmap(mirror);
        bottomImage.setImageBitmap(mirror);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage13, container,
                false);
        topImage = retVal.findViewById(R.id.topImage);
        bottomImage = retVal.findViewById(R.id.bottomImage);
        // Builds the same photo-then-mirror bitmap as setBitmap, here from
        // MainActivity.currentBitmap.
        Bitmap photo = MainActivity.currentBitmap;
        Bitmap mirror = BitmapUtils.joinBitmapsHorizontally(photo,
                flipBitmap(photo, MirrorAxis.HORIZONTAL));
        topImage.setImageBitmap(mirror);
        bottomImage.setImageBitmap(mirror);
        // Two listeners make a two-way link: whichever pane notifies is passed to the other pane's
        // setZoom.
        topImage.setOnTouchImageViewListener(new FlipTopToBottomZoomSync(
                FlipMirrorFragment.this));
        bottomImage.setOnTouchImageViewListener(new FlipBottomToTopZoomSync(
                FlipMirrorFragment.this));
        return retVal;
    }
}
