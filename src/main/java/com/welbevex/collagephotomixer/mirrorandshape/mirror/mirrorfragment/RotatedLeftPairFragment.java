/*
 * Shows one photo in both TouchImageViewState panes of mirror_collage2 and mirrors the left pane
 * by turning the view about its Y axis. onCreateView loads MainActivity.currentBitmap into both
 * panes and applies the turn. RotatedLeftToRightZoomSync and RotatedRightToLeftZoomSync link the
 * panes both ways through setZoom.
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
 * Uses mirror_collage2 as layout
 */
public class RotatedLeftPairFragment extends Fragment implements BitmapReceiver {

    /**
     * Set only in onCreateView; setBitmap dereferences them.
     */
    TouchImageViewState leftImage;
    TouchImageViewState rightImage;

    @Override
    public void setBitmap(Bitmap photo) {
        // Only the image changes here; the left pane keeps its Y rotation because that is stored
        // on the view, not in the bitmap.
        leftImage.setImageBitmap(photo);
        rightImage.setImageBitmap(photo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage2, container, false);//left right image
        leftImage = retVal.findViewById(R.id.leftImage);
        rightImage = retVal.findViewById(R.id.rightImage);
        leftImage.setImageBitmap(MainActivity.currentBitmap);
        rightImage.setImageBitmap(MainActivity.currentBitmap);
        // A view already at -180 goes back to 0, and any other value becomes -180, so calling this
        // twice undoes it.
        leftImage.setRotationY(leftImage.getRotationY() == -180.0f ? 0f : -180.0f);//flipping horizontally
        leftImage.setOnTouchImageViewListener(new RotatedLeftToRightZoomSync(
                RotatedLeftPairFragment.this));
        rightImage.setOnTouchImageViewListener(new RotatedRightToLeftZoomSync(
                RotatedLeftPairFragment.this));
        return retVal;
    }
}
