/*
 * Builds a wide image from a photo and its left-right mirror, then shows that composite in both
 * TouchImageViewStateHoriz panes of mirror_collage14. flipBitmap makes the mirror and
 * BitmapUtils.joinBitmapsHorizontally combines it with the photo. onCreateView runs this path on
 * MainActivity.currentBitmap, and setBitmap runs it again for each new photo. The panes are linked
 * both ways: FlipPairTopToBottomZoomSync on the top pane and FlipPairBottomToTopZoomSync on the
 * bottom pane each pass one pane to the other's setZoom.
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
 * Uses mirror_collage14 as layout
 */
public class FlipCompositeFragment extends Fragment implements BitmapReceiver {

    /**
     * Assigned only in onCreateView, so setBitmap must not be called before the view exists, or
     * these are still null.
     */
    TouchImageViewStateHoriz topImage;
    TouchImageViewStateHoriz bottomImage;

    /**
     * Chooses which scale flipBitmap applies; this class passes only HORIZONTAL.
     */
    enum MirrorAxis {
        HORIZONTAL, VERTICAL;
    }

    /**
     * Returns a bitmap the same size as src, drawn through a matrix that negates one axis. For
     * example, with HORIZONTAL a 400x300 photo is scaled by -1 on x, so its leftmost column ends
     * up rightmost and the size stays 400x300. The true flag filters the drawing. A null axis
     * matches neither branch, so the matrix stays identity and nothing is flipped.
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
        Bitmap flipped = flipBitmap(photo, MirrorAxis.HORIZONTAL);
        // Argument order sets the look: both panes are mirror then photo, as onCreateView builds them.
        Bitmap topImageMirror = BitmapUtils.joinBitmapsHorizontally(flipped,
                photo);//horizontal combination
        Bitmap bottomImageMirror = BitmapUtils.joinBitmapsHorizontally(
                flipped, photo);//horizontal combination
        topImage.setImageBitmap(topImageMirror);
        bottomImage.setImageBitmap(bottomImageMirror);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage14, container,
                false);
        topImage = retVal.findViewById(R.id.topImage);
        bottomImage = retVal.findViewById(R.id.bottomImage);
        Bitmap photo = MainActivity.currentBitmap;
        // Only one composite is built here, and it is given to both panes.
        Bitmap flipped = flipBitmap(photo, MirrorAxis.HORIZONTAL);
        Bitmap pairBitmap = BitmapUtils.joinBitmapsHorizontally(flipped,
                photo);
        topImage.setImageBitmap(pairBitmap);
        bottomImage.setImageBitmap(pairBitmap);
        // Each listener keeps this fragment and reads its pane fields when called back.
        topImage.setOnTouchImageViewListener(new FlipPairTopToBottomZoomSync(
                FlipCompositeFragment.this));
        bottomImage.setOnTouchImageViewListener(new FlipPairBottomToTopZoomSync(
                FlipCompositeFragment.this));
        return retVal;
    }
}
