/*
 * Lets the user adjust one image with filters from six seek bars, or with effects from three
 * adapter lists, and then sends the result back. onCreate reads the "img" extra. When it is
 * "shap", onCreate takes ShapeActivity.photoBitmap as the base image, then wires the six seek bars
 * and the effect list to this activity. Picking an entry calls onEffectSelected, which opens
 * either the effect panel with one adapter or the slider panel with one seek bar. Releasing a bar,
 * or a setBitmap call, puts a pending image in editedBitmap. The okay buttons commit it to
 * baseBitmap, the cancel buttons drop it, and the final button sends baseBitmap on and closes the
 * screen.
 */
package com.welbevex.collagephotomixer.mirrorandshape.shape;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.BitmapReceiver;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.EffectSelectListener;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.FilterIntensity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorEffectAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorPreviewAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.OverlayAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.TextureAdapter;

import jp.co.cyberagent.android.gpuimage.D;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.aa;
import jp.co.cyberagent.android.gpuimage.ka;

/**
 * Editing screen with six seek bars and three effect lists over one image. The image state is kept
 * in static fields. baseBitmap is the last applied result, editedBitmap is the pending one, and
 * originalBitmap is the image as it arrived.
 */
public class ImageFilterActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, EffectSelectListener, BitmapReceiver {
    public static Bitmap baseBitmap;
    public static Bitmap editedBitmap;
    /**
     * Image as it was when the screen opened. The delete button makes it the base image again.
     */
    public static Bitmap originalBitmap;
    /**
     * Set from the layout in onCreate and held in a static field, so it refers to this screen's
     * bar until another instance assigns it again.
     */
    public static ProgressBar progressBar;
    LinearLayout brightnessPanel;
    TextureAdapter textureAdapter;
    OverlayAdapter overlayAdapter;
    /**
     * Built in onCreate from baseBitmap as it was then, so an edit committed later does not reach
     * this adapter.
     */
    MirrorPreviewAdapter filterAdapter;
    LinearLayout effectPanel;
    /**
     * Receiver for the final image when the source is not "shap". It is checked for null before
     * use, so with no receiver the final button only closes the screen.
     */
    BitmapReceiver bitmapReceiver;
    /**
     * Value of the "img" extra. Only "shap" ties this screen to ShapeActivity, both for reading
     * the start image and for writing the result. It stays null when the intent has no extras.
     */
    String sourceName;
    ImageView previewView;
    private SeekBar brightnessBar;
    /**
     * Last value reported by any of the six seek bars, starting at 0. onStopTrackingTouch reads
     * it, so it always applies to whichever bar was just released.
     */
    int progress = 0;
    private SeekBar contrastBar;
    private SeekBar warmthBar;
    private SeekBar tintBar;
    private SeekBar saturationBar;
    private SeekBar blurBar;
    private RecyclerView lightRecycler;
    private RecyclerView editRecycler;
    /**
     * Holds the same six seek bars as the fields above, in the order brightness, warmth, contrast,
     * saturation, tint and blur. showSeekBar walks it to show one bar and hide the rest. It is
     * filled in onCreate, so its entries are null before then.
     */
    private View[] seekBarViews = new View[6];

    /**
     * Shows the effect panel and puts one adapter into lightRecycler: 1 gives filterAdapter, 2
     * gives overlayAdapter and 3 gives textureAdapter. Any other value leaves the current adapter
     * in place but still resets the layout manager below.
     */
    private void setRecyclerAdapter(int choice) {
        this.effectPanel.setVisibility(View.VISIBLE);
        if (choice == 1)
            try {
                this.lightRecycler.setAdapter(this.filterAdapter);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            } catch (final NoSuchMethodError e) {
                e.printStackTrace();
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } catch (final Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (final InflateException e) {
                e.printStackTrace();
            } catch (final NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (final NullPointerException e) {
                e.printStackTrace();
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
            } catch (final ClassCastException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        if (choice == 2)
            try {
                this.lightRecycler.setAdapter(this.overlayAdapter);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            } catch (final NoSuchMethodError e) {
                e.printStackTrace();
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } catch (final Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (final InflateException e) {
                e.printStackTrace();
            } catch (final NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (final NullPointerException e) {
                e.printStackTrace();
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
            } catch (final ClassCastException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        if (choice == 3)
            try {
                this.lightRecycler.setAdapter(this.textureAdapter);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            } catch (final NoSuchMethodError e) {
                e.printStackTrace();
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } catch (final Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (final InflateException e) {
                e.printStackTrace();
            } catch (final NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (final NullPointerException e) {
                e.printStackTrace();
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
            } catch (final ClassCastException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        // The first layout manager is replaced at once. The one set up with setOrientation(LinearLayoutManager.HORIZONTAL) is the one the
        // list keeps.
        this.lightRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.lightRecycler.setLayoutManager(layoutManager);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.lightRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Shows the slider panel, then makes visible the one seek bar whose view id equals id and
     * hides every other. Example: showSeekBar(R.id.seek_Warmth) shows index 1 and hides 0, 2, 3, 4
     * and 5. An id that matches none of the six hides them all while the panel stays open.
     */
    public void showSeekBar(final int id) {
        this.brightnessPanel.setVisibility(View.VISIBLE);
        for (int i = 0; i < this.seekBarViews.length; i++) {
            if (this.seekBarViews[i].getId() == id)
                try {
                    this.seekBarViews[i].setVisibility(View.VISIBLE);
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                } catch (final NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (final InflateException e) {
                    e.printStackTrace();
                } catch (final NoClassDefFoundError e) {
                    e.printStackTrace();
                } catch (final NullPointerException e) {
                    e.printStackTrace();
                } catch (final OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (final ClassCastException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            else
                try {
                    this.seekBarViews[i].setVisibility(View.GONE);
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                } catch (final NoSuchMethodError e) {
                    e.printStackTrace();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (final InflateException e) {
                    e.printStackTrace();
                } catch (final NoClassDefFoundError e) {
                    e.printStackTrace();
                } catch (final NullPointerException e) {
                    e.printStackTrace();
                } catch (final OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (final ClassCastException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * BitmapReceiver callback that stores a pending result. It replaces editedBitmap and the
     * preview but not baseBitmap, so an okay button must commit it and a cancel button throws it
     * away.
     */
    @Override
    public void setBitmap(final Bitmap bitmap) {
        editedBitmap = bitmap;
        this.previewView.setImageBitmap(bitmap);
    }

    /**
     * Maps a list position to a panel. Positions 0 to 2 open the effect panel with adapter choice
     * position plus one, so 1 picks choice 2, overlayAdapter. Positions 3 to 8 open the slider
     * panel on brightness, warmth, contrast, saturation, tint and blur in that order. Any other
     * position does nothing.
     */
    @Override
    public void onEffectSelected(final int position) {
        try {
            if (position == 0)
                setRecyclerAdapter(1);
            else if (position == 1)
                setRecyclerAdapter(2);
            else if (position == 2) {
                setRecyclerAdapter(3);
            } else if (position == 3)
                showSeekBar(R.id.seek_Brightness);
            else if (position == 4)
                showSeekBar(R.id.seek_Warmth);
            else if (position == 5)
                showSeekBar(R.id.seek_Contract);
            else if (position == 6)
                showSeekBar(R.id.seek_Saturation);
            else if (position == 7)
                showSeekBar(R.id.seek_tinit);
            else if (position == 8)
                showSeekBar(R.id.seek_Bulr);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to the platform's default back behaviour, which finishes the activity. onClick
     * relies on this to close the screen after handing off the image.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Apply buttons copy editedBitmap into baseBitmap, and cancel buttons copy baseBitmap into
     * editedBitmap. Each of these four buttons also hides its panel and shows baseBitmap. Any
     * other view id returns without effect.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_delete:// Restore the original image
                // Both fields point at originalBitmap, so a later apply or cancel starts again
                // from the image as it arrived.
                baseBitmap = originalBitmap;
                editedBitmap = originalBitmap;
                this.previewView.setImageBitmap(originalBitmap);
                break;
            case R.id.btn_final_:// Hand the edited image back
                // baseBitmap is sent, not editedBitmap, so a slider or effect result that was
                // never okayed is left out of the result.
                if (this.sourceName.equals("shap")) {
                    // If writing to ShapeActivity throws, the error is printed and the screen
                    // still closes, because onBackPressed runs after the try.
                    try {
                        ShapeActivity.photoView.setImageBitmap(baseBitmap);
                        ShapeActivity.photoBitmap = baseBitmap;
                    } catch (final NumberFormatException e) {
                        e.printStackTrace();
                    } catch (final NoSuchMethodError e) {
                        e.printStackTrace();
                    } catch (final IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (final Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (final InflateException e) {
                        e.printStackTrace();
                    } catch (final NoClassDefFoundError e) {
                        e.printStackTrace();
                    } catch (final NullPointerException e) {
                        e.printStackTrace();
                    } catch (final OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (final ClassCastException e) {
                        e.printStackTrace();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else if (this.bitmapReceiver != null) {
                    this.bitmapReceiver.setBitmap(baseBitmap);
                }
                // Runs after the handoff in both branches, so the screen closes even when no
                // receiver is set.
                onBackPressed();
                break;
            case R.id.img_cancelEffect:// Cancel Effect
                this.effectPanel.setVisibility(View.GONE);
                // Cancel shows baseBitmap again and drops the discarded result.
                editedBitmap = baseBitmap;
                this.previewView.setImageBitmap(baseBitmap);
                break;
            case R.id.img_cancelSeek:// Cancel Seek bar
                this.brightnessPanel.setVisibility(View.GONE);
                // Same revert as img_cancelEffect, here for the slider panel.
                editedBitmap = baseBitmap;
                this.previewView.setImageBitmap(baseBitmap);
                break;
            case R.id.img_okayEffect:// Apply Effect
                this.effectPanel.setVisibility(View.GONE);
                // Commits the pending effect. From now on, cancel reverts only as far as this
                // image.
                baseBitmap = editedBitmap;
                this.previewView.setImageBitmap(baseBitmap);
                break;
            case R.id.img_okaySeek:// Apply Seekbar
                // Same commit for a slider result. Example: brightness released at 40 and then
                // okayed makes the brightened image the base, and the next bar filters that image.
                baseBitmap = editedBitmap;
                this.brightnessPanel.setVisibility(View.GONE);
                this.previewView.setImageBitmap(baseBitmap);
                break;
            default:
                return;
        }

    }

    /**
     * Sets up the image state before the views that use it. baseBitmap has to be chosen first,
     * because editedBitmap, the preview and filterAdapter all take it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);
        this.previewView = findViewById(R.id.image_filter);
        // With no extras, sourceName stays null, and baseBitmap and originalBitmap keep whatever
        // static values they already held.
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            try {
                this.sourceName = b.getString("img");
                // Only the "shap" source loads an image here. For any other value, baseBitmap
                // keeps its earlier static value, and that value then becomes originalBitmap.
                if (this.sourceName.equals("shap")) {
                    try {
                        baseBitmap = ShapeActivity.photoBitmap;
                    } catch (final NumberFormatException e) {
                        e.printStackTrace();
                    } catch (final NoSuchMethodError e) {
                        e.printStackTrace();
                    } catch (final IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (final Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (final InflateException e) {
                        e.printStackTrace();
                    } catch (final NoClassDefFoundError e) {
                        e.printStackTrace();
                    } catch (final NullPointerException e) {
                        e.printStackTrace();
                    } catch (final OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (final ClassCastException e) {
                        e.printStackTrace();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                // Taken after the source is read, so the delete button restores exactly the image
                // this screen started with.
                originalBitmap = baseBitmap;
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            } catch (final NoSuchMethodError e) {
                e.printStackTrace();
            } catch (final IllegalArgumentException e) {
                e.printStackTrace();
            } catch (final Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (final InflateException e) {
                e.printStackTrace();
            } catch (final NoClassDefFoundError e) {
                e.printStackTrace();
            } catch (final NullPointerException e) {
                e.printStackTrace();
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
            } catch (final ClassCastException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }

        }
        // Nothing is pending at start, so the edited image equals the base image and a cancel
        // changes nothing.
        editedBitmap = baseBitmap;
        this.previewView.setImageBitmap(baseBitmap);
        this.filterAdapter = new MirrorPreviewAdapter(this, baseBitmap);
        this.brightnessPanel = findViewById(R.id.up_bightness);
        this.effectPanel = findViewById(R.id.res_vault);
        this.lightRecycler = findViewById(R.id.res_recyclerview_Light);
        progressBar = findViewById(R.id.progressBar);
        this.brightnessBar = findViewById(R.id.seek_Brightness);
        this.warmthBar = findViewById(R.id.seek_Warmth);
        this.contrastBar = findViewById(R.id.seek_Contract);
        this.saturationBar = findViewById(R.id.seek_Saturation);
        this.tintBar = findViewById(R.id.seek_tinit);
        this.blurBar = findViewById(R.id.seek_Bulr);
        // This activity listens to all six bars, so one progress field and one switch in
        // onStopTrackingTouch serve every bar.
        this.brightnessBar.setOnSeekBarChangeListener(this);
        this.warmthBar.setOnSeekBarChangeListener(this);
        this.contrastBar.setOnSeekBarChangeListener(this);
        this.saturationBar.setOnSeekBarChangeListener(this);
        this.tintBar.setOnSeekBarChangeListener(this);
        this.blurBar.setOnSeekBarChangeListener(this);
        this.editRecycler = findViewById(R.id.res_recyclerview_Edit);
        // onEffectSelected handles positions 0 to 8 from this list; any position outside that
        // range has no effect.
        this.editRecycler.setAdapter(new MirrorEffectAdapter(this, 2));
        this.editRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.editRecycler.setLayoutManager(layoutManager);
        // As in setRecyclerAdapter, only this second, horizontal manager stays on the list.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.editRecycler.setLayoutManager(layoutManager);
        // The same views as the six fields above. showSeekBar matches bars by id, not by index.
        this.seekBarViews[0] = findViewById(R.id.seek_Brightness);
        this.seekBarViews[1] = findViewById(R.id.seek_Warmth);
        this.seekBarViews[2] = findViewById(R.id.seek_Contract);
        this.seekBarViews[3] = findViewById(R.id.seek_Saturation);
        this.seekBarViews[4] = findViewById(R.id.seek_tinit);
        this.seekBarViews[5] = findViewById(R.id.seek_Bulr);
        // Built here but shown only when setRecyclerAdapter is called with 2 or 3.
        this.overlayAdapter = new OverlayAdapter(this, "F");
        this.textureAdapter = new TextureAdapter(this, "F");
    }

    /**
     * Stores every change, whether from the user or from code, without rendering; the filter runs
     * only when the touch ends.
     */
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.progress = progress;
    }

    /**
     * No work is done when a drag starts; the preview keeps the previous editedBitmap until the
     * bar is released.
     */
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    /**
     * Renders once per release, always from baseBitmap and never from editedBitmap. Moving two
     * bars without pressing okay therefore keeps only the last one's effect. Example: brightness
     * released at 40, then contrast released at 70, shows only the contrast result over the base
     * image.
     */
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // A new GPUImage is made on each release, so no filter carries over from a bar used
        // earlier.
        final GPUImage gpuImage = new GPUImage(this);
        switch (seekBar.getId()) {
            case R.id.seek_Brightness: {
                final GPUImageBrightnessFilter filter = new GPUImageBrightnessFilter();
                gpuImage.setFilter(filter);
                // adjust runs before getBitmapWithFilterApplied, so the render uses the progress
                // value just stored.
                new FilterIntensity(filter).adjust(this.progress);
                gpuImage.requestRender();
                editedBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
                break;
            }
            case R.id.seek_Bulr: {
                final D filter = new D();
                gpuImage.setFilter(filter);
                new FilterIntensity(filter).adjust(this.progress);
                gpuImage.requestRender();
                editedBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
                break;
            }
            case R.id.seek_Contract: {
                final GPUImageContrastFilter filter = new GPUImageContrastFilter();
                gpuImage.setFilter(filter);
                new FilterIntensity(filter).adjust(this.progress);
                gpuImage.requestRender();
                editedBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
                break;
            }
            case R.id.seek_Saturation: {
                final GPUImageSaturationFilter filter = new GPUImageSaturationFilter();
                gpuImage.setFilter(filter);
                new FilterIntensity(filter).adjust(this.progress);
                gpuImage.requestRender();
                editedBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
                break;
            }
            case R.id.seek_Warmth: {
                final aa filter = new aa();
                gpuImage.setFilter(filter);
                new FilterIntensity(filter).adjust(this.progress);
                gpuImage.requestRender();
                editedBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
                break;
            }
            case R.id.seek_tinit: {
                final ka filter = new ka();
                gpuImage.setFilter(filter);
                new FilterIntensity(filter).adjust(this.progress);
                gpuImage.requestRender();
                editedBitmap = gpuImage.getBitmapWithFilterApplied(baseBitmap);
                break;
            }
            // An unknown bar id returns before the preview update, leaving editedBitmap and the
            // preview unchanged.
            default:
                return;
        }
        // Shows the pending result only; baseBitmap changes when img_okaySeek is pressed.
        this.previewView.setImageBitmap(editedBitmap);
    }
}
