/*
 * Shows one photo in both TouchImageViewStateNine panes of mirror_collage12 and mirrors the bottom
 * pane by turning the view about its Y axis. onCreateView loads MainActivity.currentBitmap into
 * both panes and then applies the turn. NineTopToBottomZoomSync and NineBottomToTopZoomSync link
 * the panes both ways through setZoom.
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
 * Uses mirror_collage12 as layout
 */
public class RotatedBottomNineFragment extends Fragment implements
        BitmapReceiver {

    /**
     * Set in onCreateView; setBitmap needs them to be non-null.
     */
    TouchImageViewStateNine topImage;
    TouchImageViewStateNine bottomImage;

    @Override
    public void setBitmap(Bitmap photo) {
        // Both panes get the same photo. The bottom pane's Y rotation is a view property set in
        // onCreateView, so it persists here without being reapplied.
        topImage.setImageBitmap(photo);
        bottomImage.setImageBitmap(photo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View retVal = inflater.inflate(R.layout.mirror_collage12, container,
                false);
        topImage = retVal.findViewById(R.id.topImage);//Top
        bottomImage = retVal.findViewById(R.id.bottomImage);//Bottom
        topImage.setImageBitmap(MainActivity.currentBitmap);
        bottomImage.setImageBitmap(MainActivity.currentBitmap);
        // This toggles the rotation: a view already at -180 returns to 0, and any other value
        // becomes -180. Turning a view 180 degrees about Y shows its content mirrored
        // left-to-right.
        bottomImage.setRotationY(bottomImage.getRotationY() == -180.0f ? 0f : -180.0f);
        topImage.setOnTouchImageViewListener(new NineTopToBottomZoomSync(
                RotatedBottomNineFragment.this));
        bottomImage.setOnTouchImageViewListener(new NineBottomToTopZoomSync(
                RotatedBottomNineFragment.this));
        return retVal;
    }
}
