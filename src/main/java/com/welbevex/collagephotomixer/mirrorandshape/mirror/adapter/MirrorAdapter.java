/*
 * Lists fourteen mirror-layout thumbnails and, as soon as it is built, shows the first layout in
 * the activity's R.id.displayF_Fragment container. Each bound row gets the one shared
 * FragmentClickListener and tags its icon with the holder so the listener can read the position.
 * The listener then swaps the fragment and updates the static currentFragment.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.mirrorfragment.RotatedRightPairFragment;

public class MirrorAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Row order here must match the position-to-fragment branches in FragmentClickListener.
     */
    public static int[] mirrorIcons = {
            R.mipmap.m1, R.mipmap.m2, R.mipmap.m3, R.mipmap.m4, R.mipmap.m5,
            R.mipmap.m6, R.mipmap.m7, R.mipmap.m8, R.mipmap.m9, R.mipmap.m10,
            R.mipmap.m11, R.mipmap.m12, R.mipmap.m13, R.mipmap.m14
    };

    /**
     * Static so the overlay and texture listeners can reach the shown mirror fragment. Each new
     * adapter resets it.
     */
    public static Fragment currentFragment;

    Activity activity;
    LayoutInflater inflater;
    View.OnClickListener clickListener;

    public MirrorAdapter(Activity activity) {
        this.clickListener = new FragmentClickListener(this);
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);

        // Building the adapter commits a fragment, so the activity's layout must already contain
        // R.id.displayF_Fragment.
        currentFragment = new RotatedRightPairFragment();

        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.displayF_Fragment, currentFragment);
        fragmentTransaction.commit();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_mirror2, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(activity.getResources().getString(R.string.m) + "-" + (position + 1));
        holder.imageView.setImageResource(mirrorIcons[position]);
        holder.imageView.setOnClickListener(this.clickListener);
        holder.imageView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return mirrorIcons.length;
    }

}
