/*
 * Responds to a tap in the shape list. It chooses one of two fragment classes, records the 1-based
 * shape number in ShapeAdapter.shapeId, notifies the host and replaces the fragment in
 * R.id.displayF_Fragment. Even positions get MirrorShapeFragment and odd positions get
 * ShapeFragmentOdd, so each class serves ten shapes, and only shapeId tells the shapes apart. Both
 * static fields are already set by the time the transaction is committed.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.shape.MirrorShapeFragment;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeFragmentOdd;

class ShapeClickListener implements View.OnClickListener {

    /**
     * Provides the activity, its FragmentManager and its ShapeHostActivity reference.
     */
    final ShapeAdapter adapter;

    ShapeClickListener(ShapeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // Example: position 5 is odd, so it yields ShapeFragmentOdd with shapeId "6".
        int id = ((ItemViewHolder) v.getTag()).getAdapterPosition();
        // Only positions 0 to 19 are matched, one per icon in ShapeAdapter.shapeIcons. Any other
        // value, such as -1, leaves both static fields as they were.
        if (id == 0) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "1";
        } else if (id == 1) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "2";
        } else if (id == 2) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "3";
        } else if (id == 3) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "4";
        } else if (id == 4) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "5";
        } else if (id == 5) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "6";
        } else if (id == 6) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "7";
        } else if (id == 7) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "8";
        } else if (id == 8) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "9";
        } else if (id == 9) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "10";
        } else if (id == 10) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "11";
        } else if (id == 11) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "12";
        } else if (id == 12) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "13";
        } else if (id == 13) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "14";
        } else if (id == 14) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "15";
        } else if (id == 15) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "16";
        } else if (id == 16) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "17";
        } else if (id == 17) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "18";
        } else if (id == 18) {
            ShapeAdapter.currentFragment = new MirrorShapeFragment();
            ShapeAdapter.shapeId = "19";
        } else if (id == 19) {
            ShapeAdapter.currentFragment = new ShapeFragmentOdd();
            ShapeAdapter.shapeId = "20";
        }
        // The host is told before the transaction is built. The argument is always the constant 1,
        // whichever shape was tapped.
        adapter.shapeHost.onShapeSelected(1);
        FragmentManager fragmentManager = adapter.activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A new fragment instance is made on every tap, even for the shape already shown, so the
        // previous instance is dropped along with any state it held.
        fragmentTransaction.replace(R.id.displayF_Fragment, ShapeAdapter.currentFragment);
        fragmentTransaction.commit();

    }
}
