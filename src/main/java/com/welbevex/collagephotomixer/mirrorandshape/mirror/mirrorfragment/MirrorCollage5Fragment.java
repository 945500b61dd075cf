/*
 * Fragment that joins MainActivity.currentBitmap with its left-right flip, original first, and
 * shows that one joined bitmap in both TouchImageViewState panes. mirror flips the image through
 * an Android Matrix and stores its result in a static field that every instance shares. setBitmap
 * repeats the same join for each new picture, once onCreateView has set the panes.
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


public class MirrorCollage5Fragment extends Fragment implements BitmapReceiver {
    // Last mirrored bitmap; returned again when mirroring fails
    public static Bitmap mirroredBitmap;
    /**
     * Only HORIZONTAL is passed within this class; VERTICAL would flip the image top to bottom.
     */
    enum Direction {
        HORIZONTAL, VERTICAL
    }
    TouchImageViewState topImage;
    TouchImageViewState bottomImage;
    Bitmap blendedBitmap;


    /**
     * Flips the whole bitmap along one axis. A 200x100 input yields a new, filtered 200x100
     * bitmap. On a null input the NullPointerException is caught and null is returned.
     */
    public static Bitmap mirror(Bitmap bitmap,
                                Direction direction)  {
        try{
            Matrix matrix = new Matrix();
            // preScale(-1, 1) negates x, and createBitmap shifts the result back to the origin. In
            // a 200-pixel-wide bitmap, column 0 ends up at column 199.
            if(direction == Direction.HORIZONTAL) {
                matrix.preScale(-1, 1);
            } else if(direction == Direction.VERTICAL) {
                matrix.preScale(1, -1);
            }
            mirroredBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }catch(NullPointerException e){
            e.printStackTrace();
            // Clearing the static here means the method returns null, and later readers of
            // mirroredBitmap also see null.
            mirroredBitmap = null;
        }

        return mirroredBitmap;
    }

    @Override
    public void setBitmap(Bitmap updatedBitmap) {
        // The local variable shadows the static field. The original goes first and its flip second
        // in the join.
        Bitmap mirroredBitmap = BitmapUtils.joinBitmapsHorizontally(updatedBitmap, mirror(updatedBitmap, Direction.HORIZONTAL));
        topImage.setImageBitmap(mirroredBitmap);
        bottomImage.setImageBitmap(mirroredBitmap);

    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.mirror_collage5, container, false);
        topImage = mainView.findViewById(R.id.topImage);
        bottomImage = mainView.findViewById(R.id.bottomImage);
        try{
            // If this throws NullPointerException, blendedBitmap keeps its earlier value, null on
            // first creation, and both panes are given that.
            blendedBitmap = BitmapUtils.joinBitmapsHorizontally(MainActivity.currentBitmap, mirror(MainActivity.currentBitmap, Direction.HORIZONTAL));

        }catch(NullPointerException e){
            e.printStackTrace();
        }
        topImage.setImageBitmap(blendedBitmap);
        bottomImage.setImageBitmap(blendedBitmap);

        topImage.setOnTouchImageViewListener(new MirrorCollage5BottomListener(this));
        bottomImage.setOnTouchImageViewListener(new MirrorCollage5TopListener(this));
        return mainView;
    }

}
