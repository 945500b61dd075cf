/*
 * Fragment that shows MainActivity.currentBitmap unchanged in two TouchImageViewState panes, with
 * one bitmap object shared by both. onCreateView inflates mirror_collage4, fills both panes and
 * then gives each pane its own listener built around this fragment. After that, setBitmap swaps
 * the picture in both panes.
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
 * Shows the current bitmap unmirrored in two touch views. A new bitmap from setBitmap replaces
 * both panes at once.
 */
public class MirrorCollage4Fragment extends Fragment implements BitmapReceiver {

    /**
     * Package-visible so listeners in this package can reach the panes. Both stay null until
     * onCreateView assigns them, so setBitmap must not be called before it.
     */
    TouchImageViewState topImage;
    TouchImageViewState bottomImage;

    @Override
    public void setBitmap(Bitmap updatedBitmap) {
        topImage.setImageBitmap(updatedBitmap);
        bottomImage.setImageBitmap(updatedBitmap);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.mirror_collage4, container, false);
        topImage = mainView.findViewById(R.id.topImage);
        bottomImage = mainView.findViewById(R.id.bottomImage);
        topImage.setImageBitmap(MainActivity.currentBitmap);
        bottomImage.setImageBitmap(MainActivity.currentBitmap);

        topImage.setOnTouchImageViewListener(new AltTopToBottomZoomSync(this));
        bottomImage.setOnTouchImageViewListener(new AltBottomToTopZoomSync(this));
        return mainView;
    }



}
