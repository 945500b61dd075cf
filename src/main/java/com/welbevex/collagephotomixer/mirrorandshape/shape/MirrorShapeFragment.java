/*
 * Shows MainActivity.currentBitmap in two views, with the right view turned about its vertical
 * axis so it mirrors the left. A frame image chosen by ShapeAdapter.shapeId sits over them. Each
 * half gets a listener that copies its zoom onto the other half, and setBitmap replaces both
 * halves at once so they keep showing the same picture.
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

public class MirrorShapeFragment extends Fragment implements BitmapReceiver {
    ImageView shapeImage;
    TouchImageViewState leftImage;
    TouchImageViewState rightImage;

    /**
     * Both halves get the same bitmap, so the mirror stays consistent after a new image arrives.
     */
    @Override
    public void setBitmap(final Bitmap bitmap) {
        this.leftImage.setImageBitmap(bitmap);
        this.rightImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.mirror_collage1_shape, container, false);
        this.leftImage = view.findViewById(R.id.leftImage);
        this.rightImage = view.findViewById(R.id.rightImage);
        this.shapeImage = view.findViewById(R.id.img_shape);
        this.leftImage.setImageBitmap(MainActivity.currentBitmap);
        this.rightImage.setImageBitmap(MainActivity.currentBitmap);
        // Toggles between 0 and -180 degrees. A view that starts at 0 is flipped to mirror the
        // left half, and one already at -180 goes back to 0.
        this.rightImage.setRotationY(this.rightImage.getRotationY() == -180.0f ? 0.0f : -180.0f);
        // Set after both views exist, because each listener reaches the other half through this
        // fragment.
        this.leftImage.setOnTouchImageViewListener(new LeftImageZoomListener(this));
        this.rightImage.setOnTouchImageViewListener(new RightImageZoomListener(this));
        // Only the odd ids 1 to 19 have a frame here, mapped in order to mirror_3d_1 through
        // mirror_3d_10. For example, "7" gives mirror_3d_4. Any other id leaves the image from the
        // layout.
        if (ShapeAdapter.shapeId.equals("1")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_1);
        } else if (ShapeAdapter.shapeId.equals("3")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_2);
        } else if (ShapeAdapter.shapeId.equals("5")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_3);
        } else if (ShapeAdapter.shapeId.equals("7")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_4);
        } else if (ShapeAdapter.shapeId.equals("9")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_5);
        } else if (ShapeAdapter.shapeId.equals("11")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_6);
        } else if (ShapeAdapter.shapeId.equals("13")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_7);
        } else if (ShapeAdapter.shapeId.equals("15")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_8);
        } else if (ShapeAdapter.shapeId.equals("17")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_9);
        } else if (ShapeAdapter.shapeId.equals("19")) {
            this.shapeImage.setImageResource(R.drawable.mirror_3d_10);
        }

        return view;
    }
}
