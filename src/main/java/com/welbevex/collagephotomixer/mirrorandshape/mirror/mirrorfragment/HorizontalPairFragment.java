/*
 * Shows one photo in both TouchImageViewStateHoriz panes of mirror_collage10. onCreateView loads
 * MainActivity.currentBitmap into each pane. It then registers TopToBottomZoomSync on the top pane
 * and BottomToTopZoomSync on the bottom pane, so either pane, when it notifies, is passed to the
 * other's setZoom. setBitmap later replaces the image in both panes.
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
 * Uses mirror_collage10 as layout
 */
public class HorizontalPairFragment extends Fragment implements
        BitmapReceiver {

    /**
     * Set only in onCreateView; calling setBitmap before then would hit null.
     */
    TouchImageViewStateHoriz topImage;
    TouchImageViewStateHoriz bottomImage;

    @Override
    public void setBitmap(Bitmap photo) {
        // Both panes receive the same Bitmap object, and the listeners from onCreateView stay
        // attached.
        this.topImage.setImageBitmap(photo);
        this.bottomImage.setImageBitmap(photo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage10, container, false);
        topImage = retVal.findViewById(R.id.topImage);//Top
        bottomImage = retVal.findViewById(R.id.bottomImage);//Bottom
        topImage.setImageBitmap(MainActivity.currentBitmap);
        bottomImage.setImageBitmap(MainActivity.currentBitmap);
        // The two listeners together give a two-way link between the panes.
        topImage.setOnTouchImageViewListener(new TopToBottomZoomSync(
                HorizontalPairFragment.this));
        bottomImage.setOnTouchImageViewListener(new BottomToTopZoomSync(
                HorizontalPairFragment.this));
        return retVal;
    }
}
