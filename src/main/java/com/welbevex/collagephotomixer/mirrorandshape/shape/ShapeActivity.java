/*
 * Builds the shape screen from MainActivity.currentBitmap and puts its photo, frame and sticker
 * views in static fields for other screens. Two horizontal lists, stickers and frames, get
 * adapters in mode "2"; only one of them is shown at a time. The filter and text buttons open
 * their screens with fixed extras. Save hides every sticker's controls, captures the canvas as a
 * bitmap and saves it; if a uri comes back it opens the share screen.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.PhotoItemView;
import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.EmojiAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorBorderAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.text.TextActivity;

/**
 * Shape editor: the photo with a frame layer and a sticker layer over it. The bottom bar opens
 * the filter screen, the text screen, the sticker and frame lists, and Save.
 */
public class ShapeActivity extends Activity implements View.OnClickListener {
    /** Static so the filter, text, sticker and frame screens can reach this screen's layers. */
    public static ImageView photoView;
    /**
     * Set once in onCreate from MainActivity.currentBitmap; later changes there do not reach this
     * field.
     */
    public static Bitmap photoBitmap;
    /**
     * Frame layer drawn over the photo, reached by the frame list's screens through this field.
     */
    public static ImageView upperImage;
    /**
     * Holds the stickers; save casts each child to PhotoItemView, so nothing else may be added
     * here.
     */
    public static ViewGroup stickerLayout;
    /**
     * canvas is the view captured on save; the two lists are toggled by showList.
     */
    private View canvas, stickerList, frameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shape);
        canvas = findViewById(R.id.shape_main);
        photoView = findViewById(R.id.shape_photo);
        upperImage = findViewById(R.id.image_upper);
        stickerLayout = findViewById(R.id.shape_stickers);
        photoBitmap = MainActivity.currentBitmap;
        photoView.setImageBitmap(photoBitmap);
        // Mode "2" tells the adapters that items belong to this screen rather than the mirror
        // screen.
        stickerList = setUpList(R.id.shape_sticker_list, new EmojiAdapter(this, "2"));
        frameList = setUpList(R.id.shape_frame_list, new MirrorBorderAdapter(this, "2"));
        // One listener serves all five buttons, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.btn_shape_filter, R.id.btn_shape_text, R.id.btn_shape_sticker, R.id.btn_shape_frame, R.id.btn_shape_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private View setUpList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shape_filter:
                // The extra is passed as given; the filter screen reads it to know which screen's
                // image it edits.
                startActivity(new Intent(this, ImageFilterActivity.class).putExtra("img", "shap"));
                break;
            case R.id.btn_shape_text:
                // "2" is passed as the val extra, the same code the lists use for this screen.
                startActivity(new Intent(this, TextActivity.class).putExtra("val", "2"));
                break;
            case R.id.btn_shape_sticker:
                showList(stickerList, frameList);
                break;
            case R.id.btn_shape_frame:
                showList(frameList, stickerList);
                break;
            case R.id.btn_shape_save:
                save();
                break;
            default:
                break;
        }
    }

    /** Shows the list, or hides it when it is already shown, and hides the other. */
    private void showList(View list, View other) {
        // The other list is hidden first, so at most one list is visible.
        other.setVisibility(View.GONE);
        list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void save() {
        // Hides every sticker's border so it is left out of the captured image; save does not show
        // them again.
        for (int i = 0; i < stickerLayout.getChildCount(); i++) {
            ((PhotoItemView) stickerLayout.getChildAt(i)).setControlItemsHidden(true);
        }
        // Each capture enables the cache, builds a bitmap from it and disables it again.
        canvas.setDrawingCacheEnabled(true);
        // A copy is needed because the cache bitmap is released when the cache is disabled on the
        // next line.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getDrawingCache());
        canvas.setDrawingCacheEnabled(false);
        String uri = BitmapUtils.saveBitmapToGallery(this, bitmap);
        // The share screen opens only when saving returned a uri; otherwise the method ends
        // without feedback.
        if (uri != null) startActivity(new Intent(this, ShareImageActivity.class).putExtra("uri", uri));
    }
}
