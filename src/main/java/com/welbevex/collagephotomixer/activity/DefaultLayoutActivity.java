package com.welbevex.collagephotomixer.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.welbevex.collagephotomixer.R;

public class DefaultLayoutActivity extends b.b.a.a.f.b_2 {

    /**
     * Holds the most recently created instance and is never cleared in this class.
     */
    public static Activity activeInstance;

    @Override
    protected int u()
    {
        return 0 ;
    }
    @Override
    protected void w() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_layout);
        // Assigned after setContentView, so anything reading activeInstance finds the layout
        // already inflated.
        activeInstance = this;

    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Clicks routed to this handler are ignored here.
     */
    @Override
    public void myClickHandler(View v)
    {
    }
}
