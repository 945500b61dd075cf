/*
 * Builds the two-layer canvas that the blend editor starts from. onCreate stores the canvas, photo
 * and layer views in the static EditorViews fields, so other classes reach this screen's views
 * through them. The photo load starts at once. The layer comes later, from a tap in the list or a
 * gallery result, and both loads report to listener objects built with this activity. Next reads
 * the canvas's current size, so it needs a laid-out canvas. Back and delete act only through a
 * confirming dialog.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;

/**
 * The blend picker. It shows the photo picked at home (the intent's data) and, below it, the blend
 * pictures shipped in assets/blend. A picture picked there, or from the device gallery through
 * the list's header, is laid half see-through over the photo. Next blends the two into
 * EditorViews.previewBitmap and opens the blend editor.
 */
public class BlendActivity extends AppCompatActivity implements View.OnClickListener, GalleryAdapter.ItemClickCallback {

    /**
     * Request code that ties the gallery pick started in onItemClick to its result in
     * onActivityResult.
     */
    private static final int PICK_LAYER = 1;

    /**
     * Slot 0 stands for the list's header (the device gallery): GalleryAdapter shows images from
     * slot 1 on.
     */
    private final String[] blendPictures = {null, "blend/blend_1.png", "blend/blend_2.png", "blend/blend_3.png", "blend/blend_4.png"};

    ProgressBar progressBar;
    private FrameLayout adContainer;
    private View canvasArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blend_activity);
        progressBar = findViewById(R.id.progressBar);
        adContainer = findViewById(R.id.ad_view_container);
        canvasArea = findViewById(R.id.flCanvasArea);
        // These static fields stay pointed at this screen's views until something sets them again.
        EditorViews.overlayLayout = findViewById(R.id.rlCanvas);
        EditorViews.bottomImageView = findViewById(R.id.ivPhoto);
        EditorViews.topImageView = findViewById(R.id.ivLayer);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        RecyclerView gallery = findViewById(R.id.rvGallery);
        gallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter gets this activity twice, as its context and as the click callback, so every
        // tap lands in onItemClick with the tapped position.
        gallery.setAdapter(new GalleryAdapter(this, blendPictures, this));

        // The photo comes as the intent's data; without it the photo held at home is shown. Software
        // bitmaps only (no hardware config), since the blend draws the canvas into a bitmap. Home
        // copies every pick to the same file, so Glide's caches would give back an earlier photo.
        progressBar.setVisibility(View.VISIBLE);
        if (getIntent().getData() != null) {
            Glide.with(this).load(getIntent().getData()).disallowHardwareConfig().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new BlendLoadListener(this)).into(EditorViews.bottomImageView);
        } else {
            // Here the caches stay on, and a different listener class handles the result.
            Glide.with(this).load(MainActivity.currentBitmap).disallowHardwareConfig().listener(new BlendRetryLoadListener(this)).into(EditorViews.bottomImageView);
        }
        // Posting defers BlendRunnable to a later turn of the UI thread, after onCreate has
        // returned.
        adContainer.post(new BlendRunnable(this));
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 0 is the header slot, whose blendPictures entry is null, so it opens a system
        // picker for any image instead of loading an asset.
        if (position == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_LAYER);
        } else {
            // submit() decodes the picture apart from any view, and the bitmap reaches
            // BlendBitmapListener. Example: a tap on position 2 loads EditorUtils.URL_PREFIX +
            // "blend/blend_2.png".
            Glide.with(this).load(EditorUtils.URL_PREFIX + blendPictures[position]).disallowHardwareConfig().listener(new BlendBitmapListener(this)).submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with this request code and a URI goes on; a cancelled picker
        // leaves the current layer as it is.
        if (requestCode == PICK_LAYER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Glide.with(this).load(data.getData()).disallowHardwareConfig().listener(new BlendBitmapListener(this)).submit();
        }
    }

    /**
     * There is a single layer view, so a new pick replaces the earlier layer and never stacks on
     * it.
     */
    void addLayer(Bitmap bitmap) {
        EditorViews.topImageView.setImageBitmap(bitmap);
    }

    /**
     * A square photo gets a square canvas as wide as the screen. The photo is shown just after
     * its load listener returns, so the canvas is sized on the next turn of the UI thread.
     */
    void resizeFrame() {
        // Both sides are the screen width: on a 1080-pixel-wide screen the box is 1080 by 1080.
        int width = getResources().getDisplayMetrics().widthPixels;
        canvasArea.post(new PixelApplyRunnable(this, new int[]{width, width}));
    }

    /** Any other photo gets a canvas of its shape within the free area. */
    void layoutCanvas() {
        // The free area's size is read when this method runs, and only the runnable is posted. If
        // canvasArea has not been laid out yet, both values are 0.
        canvasArea.post(new PixelApplyRunnable(this, new int[]{canvasArea.getWidth(), canvasArea.getHeight()}));
    }

    /** Sizes the canvas to the photo's shape, as large as fits in the given width and height in pixels. */
    void resizeCanvas(int[] box) {
        Drawable photo = EditorViews.bottomImageView.getDrawable();
        // The smaller ratio keeps the whole photo inside the box with its shape kept. Example: a
        // 1000 by 500 photo in a 1080 by 1500 box gives min(1.08, 3.0) = 1.08, so the canvas
        // becomes 1080 by 540. A photo must already be set.
        float scale = Math.min((float) box[0] / photo.getIntrinsicWidth(), (float) box[1] / photo.getIntrinsicHeight());
        EditorViews.overlayLayout.getLayoutParams().width = Math.round(photo.getIntrinsicWidth() * scale);
        EditorViews.overlayLayout.getLayoutParams().height = Math.round(photo.getIntrinsicHeight() * scale);
        // The layout params are changed in place, so requestLayout is what makes the new size take
        // effect.
        EditorViews.overlayLayout.requestLayout();
    }

    final void loadBannerAd() {
        AdView bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.BannerAd));
        // Clearing first means a repeat call replaces the banner instead of adding a second one.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The adaptive size wants a width in dp: 1080 pixels at density 2.75 give 392 after the
        // int cast.
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        bannerAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_delete:
                new AlertDialog.Builder(this).setMessage(R.string.blend_delete_message)
                        .setPositiveButton(R.string.blend_yes, new BlendDialogClickListener(this))
                        .setNegativeButton(R.string.blend_no, new DismissDialogListener(this)).show();
                break;
            case R.id.btn_next:
                // The canvas shows the photo with the layer over it; drawn into a bitmap, that is the blend.
                Bitmap blend = Bitmap.createBitmap(EditorViews.overlayLayout.getWidth(), EditorViews.overlayLayout.getHeight(), Bitmap.Config.ARGB_8888);
                EditorViews.overlayLayout.draw(new Canvas(blend));
                // The editor screen gets the blend only through this static field; the intent
                // carries nothing.
                EditorViews.previewBitmap = blend;
                startActivity(new Intent(this, com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor.MainActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it only asks, and what happens next is left to
        // the dialog's buttons.
        new AlertDialog.Builder(this).setMessage(R.string.blend_exit_message)
                .setPositiveButton(R.string.blend_yes, new ChoiceClickListener(this))
                .setNegativeButton(R.string.blend_no, new CloseDialogListener(this)).show();
    }

    void onExitConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
    }

    /** Takes the layer off the photo. */
    void onDeleteConfirmed(DialogInterface dialog, int id) {
        // Clearing the drawable leaves the view in place, so a later pick can fill it again
        // through addLayer.
        EditorViews.topImageView.setImageDrawable(null);
        dialog.dismiss();
    }
}
