/*
 * Fragment that joins a left-right flip of MainActivity.currentBitmap with the original, flip
 * first, and shows the one joined bitmap in both TouchImageViewState panes. The top pane carries
 * MirrorCollage8BottomListener and the bottom pane MirrorCollage8TopListener, so a ready event in
 * either pane calls setZoom on the other. setBitmap rebuilds the join in the same order for each
 * new picture.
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


public class MirrorCollage8Fragment extends Fragment implements BitmapReceiver {
    enum Direction {
        HORIZONTAL, VERTICAL
    }
    TouchImageViewState topImage;
    TouchImageViewState bottomImage;
    /**
     * Returns a new filtered copy the same size as the input, and a null input throws
     * NullPointerException at getWidth. For HORIZONTAL, a 200-wide image moves column 0 to column
     * 199.
     */
    public static Bitmap mirror(Bitmap bitmap,
                                Direction direction) {
        Matrix matrix = new Matrix();
        if(direction == Direction.HORIZONTAL) {
            matrix.preScale(-1, 1);
        } else if(direction == Direction.VERTICAL) {
            matrix.preScale(1, -1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void setBitmap(Bitmap updatedBitmap) {
        Bitmap mirroredBitmap = BitmapUtils.joinBitmapsHorizontally(mirror(updatedBitmap, Direction.HORIZONTAL), updatedBitmap);
        topImage.setImageBitmap(mirroredBitmap);
        bottomImage.setImageBitmap(mirroredBitmap);
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.mirror_collage8, container, false);
        topImage = mainView.findViewById(R.id.topImage);
        bottomImage = mainView.findViewById(R.id.bottomImage);
        // With no try/catch here, a null currentBitmap throws from mirror and onCreateView fails.
        Bitmap blendedBitmap = BitmapUtils.joinBitmapsHorizontally(mirror(MainActivity.currentBitmap, Direction.HORIZONTAL), MainActivity.currentBitmap);
        topImage.setImageBitmap(blendedBitmap);
        bottomImage.setImageBitmap(blendedBitmap);

        topImage.setOnTouchImageViewListener(new MirrorCollage8BottomListener(this));
        bottomImage.setOnTouchImageViewListener(new MirrorCollage8TopListener(this));
        return mainView;
    }

}
