/*
 * Fragment that shows MainActivity.currentBitmap unchanged in two TouchImageViewStateNine panes,
 * with one bitmap object shared by both. The top pane carries MirrorCollage9BottomListener and the
 * bottom pane MirrorCollage9TopListener, so a ready event in either pane calls setZoom on the
 * other. setBitmap swaps the picture in both panes.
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


public class MirrorCollage9Fragment extends Fragment implements BitmapReceiver {

    /**
     * Both fields stay null until onCreateView assigns them, so setBitmap needs the view to exist
     * first.
     */
    TouchImageViewStateNine topImage;
    TouchImageViewStateNine bottomImage;

    @Override
    public void setBitmap(Bitmap updatedBitmap) {
        topImage.setImageBitmap(updatedBitmap);
        bottomImage.setImageBitmap(updatedBitmap);

    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    View mainView = inflater.inflate(R.layout.mirror_collage9, container, false);
    topImage = mainView.findViewById(R.id.topImage);
    bottomImage = mainView.findViewById(R.id.bottomImage);
    topImage.setImageBitmap(MainActivity.currentBitmap);
    bottomImage.setImageBitmap(MainActivity.currentBitmap);

    topImage.setOnTouchImageViewListener(new MirrorCollage9BottomListener(this));
    bottomImage.setOnTouchImageViewListener(new MirrorCollage9TopListener(this));
    return mainView;
}
}
