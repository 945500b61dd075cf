/*
 * Replaces the mirror preview with a new fragment chosen by the tapped row's position, then makes
 * that fragment the activity's bitmap receiver. The choice is stored in the shared static
 * MirrorAdapter.currentFragment. OverlayClickListener and TextureClickListener later read that
 * field and cast it to BitmapReceiver to push composited bitmaps into the preview. The steps run
 * in order: the field is assigned, the transaction into R.id.displayF_Fragment is committed, and
 * the same instance is handed to MirrorActivity.mainCallback.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.FlipCompositeFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.FlipMirrorFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.FlippedBottomPairFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.HorizontalPairFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.MirrorCollage4Fragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.MirrorCollage5Fragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.MirrorCollage6Fragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.MirrorCollage7Fragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.MirrorCollage8Fragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.MirrorCollage9Fragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.PlainPairFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.RotatedBottomNineFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.RotatedLeftPairFragment;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.RotatedRightPairFragment;

/**
 * Swaps the displayed mirror fragment for the layout matching the tapped row's getAdapterPosition() value.
 */
class FragmentClickListener implements View.OnClickListener {

    /**
     * Provides the activity whose FragmentManager performs the swap.
     */
    final MirrorAdapter adapter;

    FragmentClickListener(MirrorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The position is read at tap time rather than at bind time, so it reflects the holder's
        // current place in the list. The holder arrives through the view tag set in
        // MirrorAdapter.onBindViewHolder.
        int id = ((ItemViewHolder) v.getTag()).getAdapterPosition();
        // Positions 0 to 13 match the fourteen icons in MirrorAdapter.mirrorIcons. Any other
        // value, such as RecyclerView.NO_POSITION (-1), leaves currentFragment unchanged, and the
        // transaction below reuses the previous instance.
        if (id == 0) {
            MirrorAdapter.currentFragment = new RotatedRightPairFragment();
        } else if (id == 1) {
            MirrorAdapter.currentFragment = new RotatedLeftPairFragment();
        } else if (id == 2) {
            MirrorAdapter.currentFragment = new PlainPairFragment();
        } else if (id == 3) {
            MirrorAdapter.currentFragment = new MirrorCollage4Fragment();
        } else if (id == 4) {
            MirrorAdapter.currentFragment = new MirrorCollage5Fragment();
        } else if (id == 5) {
            MirrorAdapter.currentFragment = new MirrorCollage6Fragment();
        } else if (id == 6) {
            MirrorAdapter.currentFragment = new MirrorCollage7Fragment();
        } else if (id == 7) {
            MirrorAdapter.currentFragment = new MirrorCollage8Fragment();
        } else if (id == 8) {
            MirrorAdapter.currentFragment = new MirrorCollage9Fragment();
        } else if (id == 9) {
            MirrorAdapter.currentFragment = new HorizontalPairFragment();
        } else if (id == 10) {
            MirrorAdapter.currentFragment = new FlippedBottomPairFragment();
        } else if (id == 11) {
            MirrorAdapter.currentFragment = new RotatedBottomNineFragment();
        } else if (id == 12) {
            MirrorAdapter.currentFragment = new FlipMirrorFragment();
        } else if (id == 13) {
            MirrorAdapter.currentFragment = new FlipCompositeFragment();
        }

        // This is the framework android.app fragment manager, which matches the
        // android.app.Fragment type of currentFragment. commit() schedules the replace rather than
        // running it at once.
        FragmentManager fragmentManager = adapter.activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.displayF_Fragment, MirrorAdapter.currentFragment);
        fragmentTransaction.commit();

        // The cast needs every fragment class chosen above to implement BitmapReceiver, or it
        // throws ClassCastException. The callback is set right after commit, before the new
        // fragment has built its view.
        MirrorActivity.mainCallback = (BitmapReceiver) MirrorAdapter.currentFragment;
    }
}
