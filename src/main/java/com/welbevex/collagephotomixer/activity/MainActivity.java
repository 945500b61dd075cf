package com.welbevex.collagephotomixer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welbevex.collagephotomixer.R;

import java.io.File;

/**
 * Home, the launcher. Holds the photo being edited and the folder that saved images go to.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static Bitmap currentBitmap;
    public static String albumPath = new File(Environment.getExternalStorageDirectory(), "PhotoGridMixer").getAbsolutePath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onClick(View v) {
    }
}
