/*
 * Shows one photo in both TouchImageViewState panes of mirror_collage1 and mirrors the right pane
 * by turning the view 180 degrees about its Y axis. onCreateView loads MainActivity.currentBitmap
 * into both panes, applies the turn, and registers LeftToRightZoomSync and RightToLeftZoomSync,
 * which link the panes both ways through setZoom.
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
 * Uses mirror_collage1 as layout
 */
public class RotatedRightPairFragment extends Fragment implements
        BitmapReceiver {
    /**
     * Assigned only in onCreateView, so setBitmap must follow it.
     */
    TouchImageViewState leftImage;
    TouchImageViewState rightImage;

    @Override
    public void setBitmap(Bitmap photo) {
        // The right pane's Y rotation is a view property, so it survives this image swap
        // unchanged.
        leftImage.setImageBitmap(photo);
        rightImage.setImageBitmap(photo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage1, container, false);
        leftImage = retVal.findViewById(R.id.leftImage);
        rightImage = retVal.findViewById(R.id.rightImage);
        leftImage.setImageBitmap(MainActivity.currentBitmap);
        rightImage.setImageBitmap(MainActivity.currentBitmap);
        // This is a toggle: -180 goes back to 0, and any other value becomes -180.
        rightImage.setRotationY(rightImage.getRotationY() == -180.0f ? 0f : -180.0f);
        leftImage.setOnTouchImageViewListener(new LeftToRightZoomSync(
                RotatedRightPairFragment.this));
        rightImage.setOnTouchImageViewListener(new RightToLeftZoomSync(
                RotatedRightPairFragment.this));
        return retVal;
    }
}
