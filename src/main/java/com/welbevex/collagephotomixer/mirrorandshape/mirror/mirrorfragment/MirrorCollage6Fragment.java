/*
 * Fragment that joins a left-right flip of MainActivity.currentBitmap with the original, flip
 * first, and shows the one joined bitmap in both TouchImageViewState panes. The top pane carries
 * MirrorCollage6BottomListener and the bottom pane MirrorCollage6TopListener, so a ready event in
 * either pane calls setZoom on the other pane with itself as argument. setBitmap rebuilds the join
 * for each new picture.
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


public class MirrorCollage6Fragment extends Fragment implements BitmapReceiver {
    enum Direction {
        HORIZONTAL, VERTICAL
    }
    TouchImageViewState topImage;
    TouchImageViewState bottomImage;
    /**
     * There is no null check: a null bitmap throws NullPointerException at getWidth, and the
     * exception reaches the caller. With HORIZONTAL, column 0 of a 200-wide image lands at column
     * 199, and filter true smooths the copy.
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
        // This argument order puts the flip on the left and the original on the right.
        Bitmap mirroredBitmap = BitmapUtils.joinBitmapsHorizontally(mirror(updatedBitmap, Direction.HORIZONTAL), updatedBitmap);
        topImage.setImageBitmap(mirroredBitmap);
        bottomImage.setImageBitmap(mirroredBitmap);

    }

public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    View mainView = inflater.inflate(R.layout.mirror_collage6, container, false);
    topImage = mainView.findViewById(R.id.topImage);
    bottomImage = mainView.findViewById(R.id.bottomImage);
    Bitmap blendedBitmap = BitmapUtils.joinBitmapsHorizontally(mirror(MainActivity.currentBitmap, Direction.HORIZONTAL), MainActivity.currentBitmap);
    topImage.setImageBitmap(blendedBitmap);
    bottomImage.setImageBitmap(blendedBitmap);

    topImage.setOnTouchImageViewListener(new MirrorCollage6BottomListener(this));
    bottomImage.setOnTouchImageViewListener(new MirrorCollage6TopListener(this));
    return mainView;
}

}
