/*
 * Inflates fragment_second_tab and has no other state or behaviour.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbevex.collagephotomixer.R;

/**
 * Page 2 of the home pager: one picture.
 */
public class SecondTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The false leaves attaching to the fragment system, which adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_second_tab, viewGroup, false);
    }
}
