/*
 * Shows one photo in both TouchImageViewState panes of mirror_collage3, with no flip or rotation.
 * onCreateView loads MainActivity.currentBitmap into each pane. It then registers
 * PlainTopToBottomZoomSync on the top pane and PlainBottomToTopZoomSync on the bottom pane, so
 * each pane, when it notifies, is passed to the other's setZoom. setBitmap swaps the photo in both
 * panes.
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
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;

/**
 * Uses mirror_collage3 as layout
 */
public class PlainPairFragment extends Fragment implements BitmapReceiver {

    /**
     * Assigned only in onCreateView; setBitmap relies on that having happened.
     */
    TouchImageViewState topImage;
    TouchImageViewState bottomImage;

    @Override
    public void setBitmap(Bitmap photo) {
        // The same Bitmap object goes to both panes, and the listeners registered earlier remain
        // in place.
        topImage.setImageBitmap(photo);
        bottomImage.setImageBitmap(photo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage3, container,
                false);
        topImage = retVal.findViewById(R.id.topImage);//top
        bottomImage = retVal.findViewById(R.id.bottomImage);//bottom
        topImage.setImageBitmap(MainActivity.currentBitmap);
        bottomImage.setImageBitmap(MainActivity.currentBitmap);
        // The two listeners form a two-way link, since each holds this fragment and reads both
        // panes on callback.
        topImage.setOnTouchImageViewListener(new PlainTopToBottomZoomSync(
                PlainPairFragment.this));
        bottomImage.setOnTouchImageViewListener(new PlainBottomToTopZoomSync(
                PlainPairFragment.this));
        return retVal;
    }
}
