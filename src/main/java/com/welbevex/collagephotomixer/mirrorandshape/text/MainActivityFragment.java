/*
 * Fragment that hosts a ViewPager of pages from PhotoPagerAdapter, with three indicator buttons.
 * onViewCreated wires it up in order: setupPager finds the pager, sets the adapter on page 0 and
 * then finds the buttons, after which the page listener and the button click listeners are
 * attached. Each listener receives this fragment, and highlightButton sets the filled circle on
 * the button for a given page index.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welbevex.collagephotomixer.R;

public class MainActivityFragment extends Fragment {

    private PhotoPagerAdapter pagerAdapter;
    ViewPager pager;
    ImageView firstButton;
    ImageView secondButton;
    ImageView thirdButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getView() is non-null by this point, and setupPager must run first because it also
        // assigns the buttons that bindButtonClicks uses.
        setupPager();
        bindPageListener();
        bindButtonClicks();
    }

    private void bindButtonClicks() {
        firstButton.setOnClickListener(new FirstTabClickListener(this));
        secondButton.setOnClickListener(new SecondTabClickListener(this));
        thirdButton.setOnClickListener(new ThirdTabClickListener(this));
    }

    private void findViews() {
        firstButton = getView().findViewById(R.id.btn1);
        // The first button starts filled to match page 0, which setupPager selects.
        firstButton.setImageResource(R.drawable.ic_fill_circle);
        secondButton = getView().findViewById(R.id.btn2);
        thirdButton = getView().findViewById(R.id.btn3);
    }

    private void bindPageListener() {
        pager.setOnPageChangeListener(new PageChangeListener(this));
    }

    private void setupPager() {
        pager = getView().findViewById(R.id.imageviewPager);
        // The adapter is built on the activity's fragment manager, not on this fragment's child
        // manager.
        pagerAdapter = new PhotoPagerAdapter(getActivity().getFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        findViews();
    }

    /**
     * Shows the filled circle on the indicator button for the given position.
     *
     * @param position index of the button, 0 to 2; other values are ignored
     */
    final void highlightButton(int position) {
        ImageView targetButton = null;
        switch (position) {
            case 0:
                targetButton = firstButton;
                break;
            case 1:
                targetButton = secondButton;
                break;
            case 2:
                targetButton = thirdButton;
                break;
        }
        // Only the chosen button's image is set; the other buttons keep whatever image they
        // already have.
        if (targetButton != null) {
            targetButton.setImageResource(R.drawable.ic_fill_circle);
        }
    }


}
