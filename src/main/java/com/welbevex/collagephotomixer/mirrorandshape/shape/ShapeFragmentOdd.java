/*
 * Shows the current picture twice, as a mirrored pair under a shape overlay. onCreateView loads
 * the static MainActivity.currentBitmap into both TouchImageViewState views, flips the right one,
 * gives each copy its own touch listener, and picks the overlay drawable from
 * ShapeAdapter.shapeId. setBitmap is the BitmapReceiver entry that later swaps the picture in both
 * views together.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.ShapeAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.TouchImageViewState;

/**
 * Twin of MirrorShapeFragment for the even shape ids "2" to "20": the two copies sit one above
 * the other, the lower one flipped, under the shape overlay mirror_3d_(id / 2).
 */
public class ShapeFragmentOdd extends Fragment implements BitmapReceiver {
    ImageView shapeImage;
    TouchImageViewState leftImage;
    TouchImageViewState rightImage;

    /**
     * Needs onCreateView to have run first, because both image fields are only assigned there and
     * are null before it.
     */
    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.leftImage.setImageBitmap(bitmap);
        this.rightImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.shape_fragment_odd, container, false);
        this.leftImage = view.findViewById(R.id.leftImage);
        this.rightImage = view.findViewById(R.id.rightImage);
        this.shapeImage = view.findViewById(R.id.img_shape);
        this.leftImage.setImageBitmap(MainActivity.currentBitmap);
        this.rightImage.setImageBitmap(MainActivity.currentBitmap);
        // Turning the right view -180 degrees about its X axis shows it upside down, which makes
        // it the mirror of the left one.
        this.rightImage.setRotationX(-180.0f);
        this.leftImage.setOnTouchImageViewListener(new ZoomFragmentLeftListener(this));
        this.rightImage.setOnTouchImageViewListener(new ZoomFragmentRightListener(this));
        // Uses integer division: shapeId "14" gives 7 and so the drawable mirror_3d_7, an odd id
        // such as "15" also gives 7, and an id that is not a number throws NumberFormatException.
        this.shapeImage.setImageResource(getResources().getIdentifier("mirror_3d_" + Integer.parseInt(ShapeAdapter.shapeId) / 2, "drawable", getActivity().getPackageName()));
        return view;
    }
}
