/*
 * Shows MainActivity.currentBitmap in an ImageView and lets four buttons change or export it. Crop
 * and Text open fragments over the whole screen, and their callbacks build a new bitmap for
 * setPhoto, which writes it back to MainActivity.currentBitmap, shows it and pops the fragment.
 * Patterns puts a PatternStore in its own container, and its onImageReady tiles the chosen bitmap
 * as a background. Save captures the frame view, stores it through BitmapUtils and opens
 * ShareImageActivity with the returned uri.
 */
package com.welbevex.collagephotomixer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.collageandscrapbook.canvastext.CanvasTextFragment;
import com.welbevex.collagephotomixer.collageandscrapbook.canvastext.TextData;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;

import app.crop.CropFragment;
import app.pattern.ui.PatternStore;

/**
 * The collage screen: the photo (MainActivity.currentBitmap) over a background, with Crop,
 * Patterns, Text and Save.
 */
public class DefaultLayoutActivity extends CollageBaseActivity implements View.OnClickListener, CropFragment.CropCallback,
        PatternStore.OnImageReadyListener, CanvasTextFragment.TextDoneListener {

    /**
     * Holds the most recently created instance until that instance is destroyed.
     */
    public static Activity activeInstance;

    private View frame;
    private View background;
    private ImageView photoView;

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
        // onDestroy clears this only while it still points at this instance, so an older instance
        // destroyed after a newer one was created leaves the newer reference in place.
        activeInstance = this;
        frame = findViewById(R.id.collage_frame);
        background = findViewById(R.id.collage_background);
        photoView = findViewById(R.id.collage_photo);
        // MainActivity.currentBitmap must already be set; the crop and text paths also read it as
        // the source of their edits.
        photoView.setImageBitmap(MainActivity.currentBitmap);
        for (int id : new int[]{R.id.btn_collage_crop, R.id.btn_collage_patterns, R.id.btn_collage_text, R.id.btn_collage_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_collage_crop:
                CropFragment crop = new CropFragment();
                crop.setBitmap(MainActivity.currentBitmap);
                crop.setCallback(this);
                openOverScreen(crop);
                break;
            case R.id.btn_collage_patterns:
                PatternStore store = new PatternStore();
                store.imageListener = this;
                // replace swaps out any earlier store in the container, and no back stack entry is
                // added, so Back does not remove the store.
                getSupportFragmentManager().beginTransaction().replace(R.id.collage_pattern_container, store).commit();
                break;
            case R.id.btn_collage_text:
                CanvasTextFragment text = new CanvasTextFragment();
                // Without arguments the fragment starts no text.
                text.setArguments(new Bundle());
                text.setTextDoneListener(this);
                openOverScreen(text);
                break;
            case R.id.btn_collage_save:
                frame.setDrawingCacheEnabled(true);
                // The saved image is the frame view as currently drawn, at its on-screen pixel
                // size rather than the photo's own size.
                Bitmap bitmap = Bitmap.createBitmap(frame.getDrawingCache());
                frame.setDrawingCacheEnabled(false);
                String uri = BitmapUtils.saveBitmapToGallery(this, bitmap);
                // When saveBitmapToGallery yields null, nothing further happens and no share
                // screen opens.
                if (uri != null) startActivity(new Intent(this, ShareImageActivity.class).putExtra("uri", uri));
                break;
            default:
                break;
        }
    }

    /** Crop and Text cover the screen until they are done; Back closes them too. */
    private void openOverScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    private void setPhoto(Bitmap bitmap) {
        // Later crops and texts start from this bitmap, since each reads
        // MainActivity.currentBitmap. popBackStack then removes the top entry, the Crop or Text
        // fragment that produced it.
        MainActivity.currentBitmap = bitmap;
        photoView.setImageBitmap(bitmap);
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCrop(int left, int top, int right, int bottom) {
        // Coordinates are in currentBitmap pixels with right and bottom exclusive: left 10 and
        // right 110 give a width of 100. Bitmap.createBitmap throws IllegalArgumentException when
        // the rectangle leaves the bitmap or has zero width or height.
        setPhoto(Bitmap.createBitmap(MainActivity.currentBitmap, left, top, right - left, bottom - top));
    }

    @Override
    public void onCancel() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onImageReady(int index, Bitmap bitmap, int resourceId) {
        BitmapDrawable pattern = new BitmapDrawable(getResources(), bitmap);
        // REPEAT on both axes tiles the bitmap at its own size instead of stretching it.
        pattern.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        background.setBackground(pattern);
    }

    /** The text's place is in screen pixels: it is drawn where it stood over the shown photo. */
    @Override
    public void onTextDone(TextData textData) {
        // A Canvas can only draw into a mutable bitmap, hence the ARGB_8888 copy; the shown bitmap
        // stays untouched until setPhoto swaps it.
        Bitmap bitmap = MainActivity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Matrix toPhoto = new Matrix();
        photoView.getImageMatrix().invert(toPhoto);
        int[] location = new int[2];
        photoView.getLocationOnScreen(location);
        // Canvas applies the later translate to points first: a screen point loses the view's
        // screen position and padding to become a point in the view's content, then the inverse
        // image matrix maps it to bitmap pixels. With the view at screen (0, 200), no padding and
        // an image matrix scaling by 0.5, text at (100, 300) lands at bitmap (200, 200).
        canvas.concat(toPhoto);
        canvas.translate(-location[0] - photoView.getPaddingLeft(), -location[1] - photoView.getPaddingTop());
        // A fully transparent background color skips the rectangle. The rectangle spans ascent to
        // descent around baseline y; ascent is negative, so its top lies above y.
        if (Color.alpha(textData.getBackgroundColor()) != 0) {
            Paint.FontMetrics metrics = textData.paint.getFontMetrics();
            // measureText gives the advance width: for CENTER with width 120 and x 200, left is
            // 140 and the rectangle runs from 140 to 260.
            float width = textData.paint.measureText(textData.text);
            // LEFT, CENTER and RIGHT put x at the start, middle and end of the text.
            float left = textData.x - width * textData.paint.getTextAlign().ordinal() / 2;
            Paint fill = new Paint();
            fill.setColor(textData.getBackgroundColor());
            canvas.drawRect(left, textData.y + metrics.ascent, left + width, textData.y + metrics.descent, fill);
        }
        canvas.drawText(textData.text, textData.x, textData.y, textData.paint);
        setPhoto(bitmap);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void myClickHandler(View v)
    {
    }
}
