/*
 * Shows a photo in the top TouchImageViewState pane of mirror_collage11 and the result of
 * BitmapUtils.rotateBitmap at 180 degrees in the bottom pane. onCreateView takes the photo from
 * MainActivity.currentBitmap, and setBitmap builds the same pair for a new photo.
 * MirroredTopToBottomZoomSync on the top pane and MirroredBottomToTopZoomSync on the bottom pane
 * link them both ways through setZoom.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;

/**
 * Uses mirror_collage11 as layout
 */
public class FlippedBottomPairFragment extends Fragment implements BitmapReceiver {

    /**
     * Assigned in onCreateView; setBitmap dereferences them, so it needs that to have run.
     */
    TouchImageViewState topImage;
    TouchImageViewState bottomImage;

    @Override
    public void setBitmap(Bitmap photo) {
        topImage.setImageBitmap(photo);
        // The turn lives in a new bitmap rather than in a view property, so it must be redone on
        // each call; the top pane keeps the photo unchanged.
        bottomImage.setImageBitmap(BitmapUtils.rotateBitmap(photo,180f));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage11, container,
                false);
        topImage = retVal.findViewById(R.id.topImage);//Top
        bottomImage = retVal.findViewById(R.id.bottomImage);//Bottom
        topImage.setImageBitmap(MainActivity.currentBitmap);
        bottomImage.setImageBitmap(BitmapUtils.rotateBitmap(MainActivity.currentBitmap,180f));
        // Each listener holds this fragment and reads its panes only when called back.
        topImage.setOnTouchImageViewListener(new MirroredTopToBottomZoomSync(
                FlippedBottomPairFragment.this));
        bottomImage.setOnTouchImageViewListener(new MirroredBottomToTopZoomSync(
                FlippedBottomPairFragment.this));
        return retVal;
    }
}
