/*
 * Holds no state or logic; a concrete collage screen must supply all three abstract members,
 * including the click handler.
 */
package com.welbevex.collagephotomixer.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the collage screen (DefaultLayoutActivity): an AppCompatActivity with the members that
 * screen overrides.
 */
public abstract class CollageBaseActivity extends AppCompatActivity {

    protected abstract int u();

    protected abstract void w();

    public abstract void myClickHandler(View v);
}
