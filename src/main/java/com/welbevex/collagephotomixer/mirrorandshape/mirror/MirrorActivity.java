/*
 * Runs the mirror editing screen: eight tab buttons each open an option panel, a canvas sized from
 * the display width holds the picture, and six sliders apply GPUImage adjustments. The save button
 * either shows a loaded interstitial ad or captures the canvas and hands it to the share screen.
 * Two bitmaps carry the edit state: MainActivity.currentBitmap is the committed picture and the
 * static currentBitmap here is the pending one. A slider release filters the committed picture
 * into the pending one and pushes it to mainCallback and secondaryCallback; the ok buttons copy
 * pending into committed, and the cancel buttons copy committed back and push it again. onCreate
 * must build the MirrorAdapter before initViews, because initViews reads
 * MirrorAdapter.currentFragment into mainCallback.
 */
package com.welbevex.collagephotomixer.mirrorandshape.mirror;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.InflateException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.MainActivity;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.EmojiAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorBorderAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorEffectAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.MirrorStyleAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.OverlayAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.RatioAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.ShapeAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.adapter.TextureAdapter;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeHostActivity;
import com.welbevex.collagephotomixer.mirrorandshape.text.TextActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jp.co.cyberagent.android.gpuimage.D;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.aa;
import jp.co.cyberagent.android.gpuimage.ka;

public class MirrorActivity extends Activity implements View.OnClickListener, MirrorHostActivity, BitmapReceiver, EffectSelectListener, SeekBar.OnSeekBarChangeListener, ShapeHostActivity {
    /**
     * These views and the bitmap below are static, so they belong to the class rather than to one
     * instance, and each onCreate reassigns them. The frame tab clears and shows upperImage.
     */
    public static ImageView upperImage;
    /**
     * The canvas. initViews makes it screenSize by screenSize, the shape tab and setCanvasRatio
     * replace its layout params, and shareImage captures its drawing cache as the saved picture.
     */
    public static RelativeLayout mainLayout;
    public static FrameLayout touchLayout;
    public static ProgressBar progressBar;
    /**
     * mainCallback is read from MirrorAdapter.currentFragment in initViews. secondaryCallback is
     * set only by onShapeSelected(1) and may still be null, which is why every call on it sits in
     * its own NullPointerException catch.
     */
    public static BitmapReceiver mainCallback, secondaryCallback;
    /**
     * The pending picture. Slider releases and setBitmap write it; the ok buttons copy it into
     * MainActivity.currentBitmap, and the cancel buttons overwrite it with that committed bitmap.
     * Until an ok, MainActivity.currentBitmap stays the source for every filter.
     */
    public static Bitmap currentBitmap;
    /**
     * Built once in initViews and reused each time setEditAdapter(3) puts it on lightList;
     * overlayAdapter is used the same way by setEditAdapter(2).
     */
    TextureAdapter textureAdapter;
    /**
     * Holds the six sliders. showSeekBar makes it visible, and most tab taps and both seek buttons
     * hide it.
     */
    LinearLayout brightnessPanel;
    /**
     * screenSize holds the display width in pixels and screenHeight the height; both are read once
     * in initViews and are the base for every canvas size. frameMode starts at 0 and decides
     * whether the frame tab clears upperImage. seekProgress keeps the last progress reported by
     * any of the six sliders.
     */
    int frameMode = 0, screenSize, screenHeight, seekProgress = 0;
    /**
     * Shows the lightList choices. onEffectSelected 0 and 1 make it visible, and every tab except
     * edit hides it, as do the edit ok and cancel buttons.
     */
    LinearLayout previewContainer;
    OverlayAdapter overlayAdapter;
    /**
     * lightList is found in initViews and configured by setEditAdapter; the other lists are set up
     * in onCreate.
     */
    private RecyclerView mirrorList, shapeList, stickerList, ratioList, effectList, frameList, editList, lightList;
    private InterstitialAd interstitialAd;
    /**
     * Each bar has this activity as its listener, and onStopTrackingTouch picks the filter from
     * the bar's id.
     */
    private SeekBar brightnessSeek, warmthSeek, contrastSeek, saturationSeek, tintSeek, blurSeek;
    /**
     * Set true by the mirror tab and false by the shape tab. While it is false, the ratio tab
     * shows a toast instead of highlighting its panel. It starts true, so ratio works before
     * either tab is tapped.
     */
    private boolean ratioEnabled = true;
    /**
     * upTabs holds the option panels and tabLayouts holds the tab buttons, both in the order
     * mirror, shape, sticker, ratio, effect, frame, text, edit. highlightTab and onBackPressed
     * rely on index i of one array matching index i of the other.
     */
    private View[] upTabs = new View[8];
    private View[] tabLayouts = new View[8];
    /**
     * Holds the same six SeekBar views as the *Seek fields, in onEffectSelected's order 2 to 7, so
     * showSeekBar can match them by id.
     */
    private View[] seekLayouts = new View[6];
    /**
     * One toggle counter per tab. A tap that raises a counter to 1 opens that tab, and the next
     * tap, at 2, closes its panel and resets the counter to 0. The counters are independent and
     * are not reset by switching tabs or by back.
     */
    int mirrorTaps = 0, shapeTaps = 0, stickerTaps = 0, effectTaps = 0, frameTaps = 0, ratioTaps = 0, editTaps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.mirroractivity);
        // Nothing is pending yet, so an ok before any change keeps the photo as it is.
        currentBitmap = MainActivity.currentBitmap;

        // The MirrorAdapter is created before initViews runs, since initViews reads
        // MirrorAdapter.currentFragment into mainCallback.
        mirrorList = findViewById(R.id.res_recyclerview_Mirror);
        mirrorList.setHasFixedSize(true);
        mirrorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mirrorList.setAdapter(new MirrorAdapter(this));

        initViews();

        shapeList = findViewById(R.id.res_recyclerview_Shape);
        shapeList.setHasFixedSize(true);
        shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapeList.setAdapter(new ShapeAdapter(this));

        stickerList = findViewById(R.id.res_recyclerview_sticker);
        stickerList.setHasFixedSize(true);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerList.setAdapter(new EmojiAdapter(this, "1"));

        ratioList = findViewById(R.id.res_recyclerview_Ratio);
        ratioList.setHasFixedSize(true);
        ratioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ratioList.setAdapter(new RatioAdapter(this));

        effectList = findViewById(R.id.res_recyclerview_Effect);
        effectList.setHasFixedSize(true);
        effectList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        effectList.setAdapter(new MirrorStyleAdapter(this, MainActivity.currentBitmap));

        frameList = findViewById(R.id.res_recyclerview_Frame);
        frameList.setHasFixedSize(true);
        frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameList.setAdapter(new MirrorBorderAdapter(this, "1"));

        editList = findViewById(R.id.res_recyclerview_Edit);
        // The adapter is attached before any layout manager. The second setLayoutManager replaces
        // the vertical one set just before it, so the edit list ends up horizontal.
        editList.setAdapter(new MirrorEffectAdapter(this, 1));
        editList.setHasFixedSize(true);
        editList.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        editList.setLayoutManager(horizontalLayoutManager);

        // The ShareAdListener, which holds this activity, is attached before the first load
        // request is made.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
        interstitialAd.setAdListener(new ShareAdListener(this));
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // Skips a new request while one is in flight or an ad is already waiting, so repeated
        // calls never start a second load.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * This package-private wrapper around shareImage can be reached from other classes in this
     * package, ShareAdListener among them.
     */
    final void share() {

        shareImage();
    }

    /**
     * 2 selects overlayAdapter and 3 selects textureAdapter. Any other value keeps the current
     * adapter, but the layout manager is still replaced.
     */
    private void setEditAdapter(int choice) {
        // An exception from setAdapter is printed and swallowed, and the layout setup below still
        // runs.
        try {
            if (choice == 2)
                lightList.setAdapter(overlayAdapter);
            else if (choice == 3)
                lightList.setAdapter(textureAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        lightList.setHasFixedSize(true);
        lightList.setLayoutManager(new LinearLayoutManager(this));
        // The last setLayoutManager wins, so lightList scrolls horizontally whatever choice was
        // passed.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lightList.setLayoutManager(horizontalLayoutManager);
    }

    /**
     * Reads the display size, sizes the canvas, finds the sliders, panels and tab buttons,
     * registers listeners and takes mainCallback. It is called once from onCreate after
     * setContentView, since every findViewById here needs the inflated layout.
     */
    private void initViews() {
        WindowManager windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        //store screen width and height to class variable
        screenSize = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        //inititalize views
        mainLayout = findViewById(R.id.lay_main);
        TextView tv = findViewById(R.id.txt);
        tv.setTypeface(BitmapUtils.loadTypeface(this));

        // Square canvas: both sides take the display width, for example 1080 by 1080 on a screen
        // 1080 pixels wide. The existing params are changed in place, which takes effect because
        // no layout pass has run yet during onCreate.
        mainLayout.getLayoutParams().height = screenSize;

        mainLayout.getLayoutParams().width = screenSize;
        upperImage = findViewById(R.id.image_upper);

        touchLayout = findViewById(R.id.lay_touch);

        brightnessSeek = findViewById(R.id.seek_Brightness);
        warmthSeek = findViewById(R.id.seek_Warmth);
        contrastSeek = findViewById(R.id.seek_Contract);
        saturationSeek = findViewById(R.id.seek_Saturation);
        tintSeek = findViewById(R.id.seek_tinit);
        blurSeek = findViewById(R.id.seek_Bulr);

        brightnessPanel = findViewById(R.id.up_bightness);
        lightList = findViewById(R.id.res_recyclerview_Light);
        previewContainer = findViewById(R.id.res_vault);

        progressBar = findViewById(R.id.progressBar);

        brightnessSeek.setOnSeekBarChangeListener(this);
        warmthSeek.setOnSeekBarChangeListener(this);
        contrastSeek.setOnSeekBarChangeListener(this);
        saturationSeek.setOnSeekBarChangeListener(this);
        tintSeek.setOnSeekBarChangeListener(this);
        blurSeek.setOnSeekBarChangeListener(this);

        //initialize array
        seekLayouts[0] = findViewById(R.id.seek_Brightness);
        seekLayouts[1] = findViewById(R.id.seek_Warmth);
        seekLayouts[2] = findViewById(R.id.seek_Contract);
        seekLayouts[3] = findViewById(R.id.seek_Saturation);
        seekLayouts[4] = findViewById(R.id.seek_tinit);
        seekLayouts[5] = findViewById(R.id.seek_Bulr);

        //find view
        tabLayouts[0] = findViewById(R.id.lay_mirror);
        tabLayouts[1] = findViewById(R.id.lay_shape);
        tabLayouts[2] = findViewById(R.id.lay_sticker);
        tabLayouts[3] = findViewById(R.id.lay_ratio);
        tabLayouts[4] = findViewById(R.id.lay_effect);
        tabLayouts[5] = findViewById(R.id.lay_frame);
        tabLayouts[6] = findViewById(R.id.lay_txt);
        tabLayouts[7] = findViewById(R.id.lay_edit);
        //set initial(first) value to array
        tabLayouts[0].setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        //find view
        upTabs[0] = findViewById(R.id.up_mirror);
        upTabs[1] = findViewById(R.id.up_shape);
        upTabs[2] = findViewById(R.id.up_sticker);
        upTabs[3] = findViewById(R.id.up_ratio);
        upTabs[4] = findViewById(R.id.up_effect);
        upTabs[5] = findViewById(R.id.up_frame);
        upTabs[6] = findViewById(R.id.up_txt);
        upTabs[7] = findViewById(R.id.up_edit);
        //set initial(first) value to array
        upTabs[0].setVisibility(View.VISIBLE);

        //select click
        findViewById(R.id.lay_mirror).setOnClickListener(this);
        findViewById(R.id.lay_shape).setOnClickListener(this);
        findViewById(R.id.lay_sticker).setOnClickListener(this);
        findViewById(R.id.lay_ratio).setOnClickListener(this);
        findViewById(R.id.lay_effect).setOnClickListener(this);
        findViewById(R.id.lay_frame).setOnClickListener(this);
        findViewById(R.id.lay_txt).setOnClickListener(this);
        findViewById(R.id.lay_edit).setOnClickListener(this);
        // Takes MirrorAdapter.currentFragment as it is at this moment, so a later change to that
        // field doesn't reach mainCallback. A non-null value that isn't a BitmapReceiver throws
        // ClassCastException here, inside onCreate.
        mainCallback = (BitmapReceiver) MirrorAdapter.currentFragment;
        // The two option adapters are built once here and reused by every setEditAdapter call.
        overlayAdapter = new OverlayAdapter(this, "2");
        textureAdapter = new TextureAdapter(this, "2");

    }

    @Override
    public void onClick(View v) {
        // Tab buttons follow one toggle pattern. The first tap hides the preview and slider
        // panels, highlights the tab and posts that tab's task 250 ms later; the second tap only
        // hides the tab's panel. Example: a mirror tap sets mirrorTaps to 1 and opens the panel. A
        // shape tap then sets shapeTaps to 1, and highlightTab hides the mirror panel. Another
        // mirror tap sets mirrorTaps to 2, hides an already hidden panel and resets the counter,
        // so a third mirror tap is needed to reopen it.
        switch (v.getId()) {
            case R.id.lay_mirror:
                try {
                    mirrorTaps++;
                    //handler
                    Handler handler = new Handler();
                    // Each tab builds its task object on every tap but posts it only on the first
                    // tap.
                    Runnable r = new MirrorTabTask(this);
                    //is mirror tap 2 times
                    if (mirrorTaps == 1) {
                        //enable ratio function
                        ratioEnabled = true;
                        previewContainer.setVisibility(View.GONE);
                        brightnessPanel.setVisibility(View.GONE);
                        //show layout for mirror
                        highlightTab(R.id.lay_mirror);
                        //delay for show mirror layout
                        handler.postDelayed(r, 250);
                    } else if (mirrorTaps == 2) {
                        //set tap mirror to 0
                        mirrorTaps = 0;
                        //close mirror layout
                        upTabs[0].setVisibility(View.GONE);
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_shape:
                try {
                    shapeTaps++;
                    //handler
                    Handler handler = new Handler();
                    Runnable r = new ShapeTabTask(this);
                    //is shape tap 2 times
                    if (shapeTaps == 1) {
                        // Shape mode turns ratios off and puts the canvas back to a centered
                        // screenSize square, replacing any size set by setCanvasRatio.
                        ratioEnabled = false;
                        brightnessPanel.setVisibility(View.GONE);
                        previewContainer.setVisibility(View.GONE);
                        // The WRAP_CONTENT values are overwritten by the explicit width and height
                        // below, so only the CENTER_IN_PARENT rule matters.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        params.width = screenSize;
                        params.height = screenSize;
                        mainLayout.setLayoutParams(params);
                        //show layout for shape
                        highlightTab(R.id.lay_shape);
                        //delay for show  layout
                        handler.postDelayed(r, 250);
                    } else if (shapeTaps == 2) {
                        //set tap shape to 0
                        shapeTaps = 0;
                        //close shape layout
                        upTabs[1].setVisibility(View.GONE);
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_sticker:
                try {
                    stickerTaps++;
                    //handler
                    Handler handler = new Handler();
                    Runnable r = new StickerTabTask(this);
                    //is sticker tap 2 times
                    if (stickerTaps == 1) {
                        previewContainer.setVisibility(View.GONE);
                        brightnessPanel.setVisibility(View.GONE);
                        //show layout for sticker
                        highlightTab(R.id.lay_sticker);
                        //delay for show  layout
                        handler.postDelayed(r, 250);
                    } else if (stickerTaps == 2) {
                        //set tap sticker to 0
                        stickerTaps = 0;
                        //close sticker layout
                        upTabs[2].setVisibility(View.GONE);
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_ratio:
                try {
                    ratioTaps++;
                    //handler
                    Handler handler = new Handler();
                    Runnable r = new RatioTabTask(this);
                    //is ratio tap 2 times
                    if (ratioTaps == 1) {
                        previewContainer.setVisibility(View.GONE);
                        brightnessPanel.setVisibility(View.GONE);
                        // With ratioEnabled false the tab is not highlighted and a toast is shown,
                        // but RatioTabTask is still posted and ratioTaps still advances.
                        if (ratioEnabled) {
                            //show layout for ratio
                            highlightTab(R.id.lay_ratio);
                        } else
                            Toast.makeText(MirrorActivity.this, R.string.not_wRatio, Toast.LENGTH_SHORT).show();

                        //delay for show ratio layout
                        handler.postDelayed(r, 250);
                    } else if (ratioTaps == 2) {
                        //set tap ratio to 0
                        ratioTaps = 0;
                        //close ratio layout
                        upTabs[3].setVisibility(View.GONE);
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_effect:
                try {
                    effectTaps++;
                    //handler
                    Handler handler = new Handler();
                    Runnable r = new EffectTabTask(this);
                    //is effect tap 2 times
                    if (effectTaps == 1) {
                        previewContainer.setVisibility(View.GONE);
                        brightnessPanel.setVisibility(View.GONE);
                        //show layout for effect
                        highlightTab(R.id.lay_effect);
                        //delay for show effect layout
                        handler.postDelayed(r, 250);
                    } else if (effectTaps == 2) {
                        //set tap effect to 0
                        effectTaps = 0;
                        //close effect layout
                        upTabs[4].setVisibility(View.GONE);
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_frame:
                try {
                    frameTaps++;
                    //handler
                    Handler handler = new Handler();
                    Runnable r = new FrameTabTask(this);
                    //is frame tap 2 times
                    if (frameTaps == 1) {
                        // Unless frameMode is 1, the overlay image is reset to the transparent
                        // drawable before the frame panel opens.
                        if (frameMode != 1) {
                            //clear image
                            upperImage.setImageResource(R.drawable.transparent);
                        }

                        previewContainer.setVisibility(View.GONE);
                        brightnessPanel.setVisibility(View.GONE);
                        //show frame imageview
                        upperImage.setVisibility(View.VISIBLE);
                        //show layout for frame
                        highlightTab(R.id.lay_frame);
                        //delay for show frame layout
                        handler.postDelayed(r, 250);
                    } else if (frameTaps == 2) {
                        //set tap frame to 0
                        frameTaps = 0;
                        //close frame layout
                        upTabs[5].setVisibility(View.GONE);
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_txt:
                try {
                    // The text tab has no counter. Each tap starts TextActivity with extra "val"
                    // set to "1" and then highlights the text tab; startActivity only queues the
                    // launch, so the highlight runs right after it.
                    brightnessPanel.setVisibility(View.GONE);
                    previewContainer.setVisibility(View.GONE);
                    //start text activity
                    Intent in = new Intent(this, TextActivity.class);
                    in.putExtra("val", "1");
                    startActivity(in);
                    //show text layout
                    highlightTab(R.id.lay_txt);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lay_edit:
                // Unlike the other tabs, this branch has no catch, so an exception from it leaves
                // onClick. It also leaves the preview and slider panels as they are.
                editTaps++;
                //handler
                Handler handler = new Handler();
                Runnable r = new EditTabTask(this);
                //is edit tap 2 times
                if (editTaps == 1) {
                    //show edit layout
                    highlightTab(R.id.lay_edit);
                    //delay for show eidt layout
                    handler.postDelayed(r, 250);
                } else if (editTaps == 2) {
                    //set tap to 0
                    editTaps = 0;
                    //close edit layout
                    upTabs[7].setVisibility(View.GONE);
                }
                break;
            case R.id.img_okayEdit:
                try {
                    // Commits the pending picture. After this, cancel restores to this bitmap and
                    // every slider filters from it.
                    previewContainer.setVisibility(View.GONE);
                    MainActivity.currentBitmap = currentBitmap;
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_cancelEdit:
                try {
                    // Reverts the pending picture to the committed one and pushes it to both
                    // receivers so the canvas shows it again.
                    previewContainer.setVisibility(View.GONE);
                    //preserver bitmap
                    currentBitmap = MainActivity.currentBitmap;
                    mainCallback.setBitmap(MainActivity.currentBitmap);
                    try {
                        secondaryCallback.setBitmap(MainActivity.currentBitmap);
                    } catch (NullPointerException npe) {
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_delete:
                try {
                    //hide layout
                    BitmapUtils.hideAllControls();
                    // Calls Activity.onBackPressed directly, skipping this class's override, so
                    // the screen finishes even while an option panel is open.
                    super.onBackPressed();
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_save:
                try {
                    // The panels and controls are hidden before showAdThenShare, which either
                    // shows the ad or captures mainLayout at once.
                    previewContainer.setVisibility(View.GONE);
                    brightnessPanel.setVisibility(View.GONE);
                    BitmapUtils.hideAllControls();
                    showAdThenShare();
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_cancelSeek:
                // Does the same revert as the edit cancel. Pending goes back to the committed
                // bitmap and both receivers are refreshed, so any slider change made since the
                // last ok is dropped.
                brightnessPanel.setVisibility(View.GONE);
                //preserver bitmap
                currentBitmap = MainActivity.currentBitmap;
                mainCallback.setBitmap(MainActivity.currentBitmap);
                try {
                    secondaryCallback.setBitmap(MainActivity.currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
            case R.id.img_okaySeek:
                try {
                    // Commits the slider result. Later slider releases filter from this bitmap, so
                    // adjustments stack only across an ok: brightness with ok, then contrast,
                    // builds contrast on the brightened picture.
                    MainActivity.currentBitmap = currentBitmap;
                    brightnessPanel.setVisibility(View.GONE);
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NoSuchMethodError nsme) {
                    nsme.printStackTrace();
                } catch (IllegalArgumentException le) {
                    le.printStackTrace();
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                } catch (InflateException ie) {
                    ie.printStackTrace();
                } catch (NoClassDefFoundError ncd) {
                    ncd.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                } catch (OutOfMemoryError err) {
                    err.printStackTrace();
                } catch (ClassCastException cce) {
                    cce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void shareImage() {
        // The drawing cache is on only long enough to turn it into a bitmap and save that; turning
        // it off afterwards releases the cache.
        mainLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
        String uri = BitmapUtils.saveBitmapToGallery(this, bitmap);
        //set cache false
        mainLayout.setDrawingCacheEnabled(false);
        // When saveBitmapToGallery returns null, the method stops here, after the cache is already
        // off, and no share screen opens.
        if (uri == null) return;
        //start share image activity
        Intent intent = new Intent(this, ShareImageActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, 3);
    }

    private void showAdThenShare() {
        // When a loaded ad exists it is shown, and share is not called on this path. When no ad
        // has loaded yet, the picture is captured and shared right away.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            share();
        }
    }

    @Override
    public void setCanvasRatio(int ratio) {

        // Sizes the canvas for ratio choices 0 to 8, centered in its parent. Sizes come from
        // screenSize with integer division, multiplying first so fractions such as 2/3 don't
        // truncate to zero. On a 1080 by 1920 screen: 0 gives 1080x1080, 1 gives 1080x540, 3 gives
        // 1080x720, 4 gives 1080x1620, 5 gives 1080x810, 6 gives 1080x1440, 7 gives 1080x1350, and
        // 8 gives 1080x1512. Any other value leaves the canvas as it is.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        try {
            if (ratio == 0) {
                params.height = screenSize;
                params.width = screenSize;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 1) {
                params.height = screenSize / 2;
                params.width = screenSize;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 2) {
                // Choice 2 is the only one based on screenHeight: the full height, with half of it
                // as the width, for example 960 by 1920 on a 1080 by 1920 screen.
                params.height = screenHeight;
                params.width = screenHeight / 2;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 3) {
                params.width = screenSize;
                params.height = (screenSize * 2) / 3;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 4) {
                params.width = screenSize;
                params.height = (screenSize * 3) / 2;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 5) {
                params.width = screenSize;
                params.height = (screenSize * 3) / 4;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 6) {
                params.width = screenSize;
                params.height = (screenSize * 4) / 3;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 7) {
                params.width = screenSize;
                params.height = (screenSize * 5) / 4;
                mainLayout.setLayoutParams(params);
            } else if (ratio == 8) {
                params.width = screenSize;
                params.height = (screenSize * 7) / 5;
                mainLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Only stores the pending picture. The canvas is not redrawn here, and an ok button would
        // later commit this bitmap.
        currentBitmap = bitmap;
    }

    @Override
    public void onEffectSelected(int choice) {
        try {
            // Choices 0 and 1 open the options list with overlayAdapter or textureAdapter. Choices
            // 2 to 7 open one slider in the same order as seekLayouts: 2 shows seek_Brightness and
            // 7 shows seek_Bulr. Other values do nothing.
            if (choice == 0) {
                //show thumb overlay layout etc
                previewContainer.setVisibility(View.VISIBLE);
                setEditAdapter(2);
            } else if (choice == 1) {
                //show overlay layout etc
                previewContainer.setVisibility(View.VISIBLE);
                setEditAdapter(3);
            } else if (choice == 2) {
                showSeekBar(R.id.seek_Brightness);
            } else if (choice == 3) {
                showSeekBar(R.id.seek_Warmth);
            } else if (choice == 4) {
                showSeekBar(R.id.seek_Contract);
            } else if (choice == 5) {
                showSeekBar(R.id.seek_Saturation);
            } else if (choice == 6) {
                showSeekBar(R.id.seek_tinit);
            } else if (choice == 7) {
                showSeekBar(R.id.seek_Bulr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShapeSelected(int currentFragmentID) {
        // Only fragment id 1 sets secondaryCallback, taking ShapeAdapter.currentFragment as it is
        // now; other ids leave it untouched. Nothing here clears it, so once set it keeps
        // receiving every slider result and cancel.
        if (currentFragmentID == 1) {
            try {
                secondaryCallback = (BitmapReceiver) ShapeAdapter.currentFragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // show seek bar current position
    public void showSeekBar(int seekBarId) {
        // BitmapUtils.hideAllControls runs first, then the slider panel opens with only the
        // matching bar visible. Example: onEffectSelected(4) passes seek_Contract, which matches
        // seekLayouts[2], and the other five bars are set to GONE. An id that matches none hides
        // all six bars while the panel stays visible.
        BitmapUtils.hideAllControls();
        brightnessPanel.setVisibility(View.VISIBLE);
        // loop through array to set show seek bar
        for (int i = 0; i < seekLayouts.length; i++) {
            int seekID = seekLayouts[i].getId();
            try {
                // check is seekbar ID is equals to clicked ID
                if (seekID == seekBarId) {
                    //make current viewed seekbar
                    seekLayouts[i].setVisibility(View.VISIBLE);
                } else { //if seekbar ID is not equal with clicked ID
                    seekLayouts[i].setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // preserve tabbed ID
    public void highlightTab(int tabId) {
        // Highlights one tab and opens its panel, setting every other tab to transparent and its
        // panel to GONE. Tap counters are not touched, so a tab closed this way still counts its
        // earlier tap. An id that matches no tab button resets all eight.
        BitmapUtils.hideAllControls();
        // loop through all layouts
        for (int i = 0; i < tabLayouts.length; i++) {
            // check if current layout ID is equal to clicked ID
            if (tabLayouts[i].getId() == tabId) {
                //set background color to layout
                try {
                    tabLayouts[i].setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    //show layout
                    upTabs[i].setVisibility(View.VISIBLE);
                } catch (Resources.NotFoundException nfe) {
                    nfe.printStackTrace();
                }
            } else {
                //reset current layout color to 0
                try {
                    tabLayouts[i].setBackgroundColor(Color.TRANSPARENT);
                    //hide layout
                    upTabs[i].setVisibility(View.GONE);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //if mirror layout is open
        if (upTabs[0].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[0].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if shape layout is open
        } else if (upTabs[1].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[1].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if sticker layout is open
        } else if (upTabs[2].getVisibility() == View.VISIBLE) {

            try {
                upTabs[2].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if ratio layout is open
        } else if (upTabs[3].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[3].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if effect layout is open
        } else if (upTabs[4].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[4].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if frame layout is open
        } else if (upTabs[5].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[5].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if text laout is open
        } else if (upTabs[6].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[6].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //if edit layout is open
        } else if (upTabs[7].getVisibility() == View.VISIBLE) {
            //close it
            try {
                upTabs[7].setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change, whether from the user or from code, goes into one field shared by all six
        // bars. onStopTrackingTouch reads it when the finger lifts, so dragging seek_Contract to
        // 70 and releasing filters with 70.
        seekProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A fresh GPUImage is built for each release, and each case filters the committed
        // MainActivity.currentBitmap, not the pending one. Two releases without an ok therefore
        // don't stack: brightness then contrast leaves only the contrast result pending. A bar id
        // not listed here changes nothing.
        GPUImage gImage = new GPUImage(MirrorActivity.this);
        FilterIntensity intensity;
        switch (seekBar.getId()) {
            case R.id.seek_Brightness:
                GPUImageBrightnessFilter brightness = new GPUImageBrightnessFilter();
                gImage.setFilter(brightness);
                //get progress
                intensity = new FilterIntensity(brightness);
                // The value handed to FilterIntensity is seekProgress, the last progress any bar
                // reported, not a value read from this seekBar.
                intensity.adjust(seekProgress);
                // apply filter
                gImage.requestRender();
                //apply filter to imageview
                currentBitmap = gImage.getBitmapWithFilterApplied(MainActivity.currentBitmap);
                // The filtered bitmap goes to mainCallback and then to secondaryCallback when that
                // is set; it is not committed until img_okaySeek.
                mainCallback.setBitmap(currentBitmap);
                //set current bitmap to secondary callback
                try {
                    secondaryCallback.setBitmap(currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
            case R.id.seek_Warmth:
                // Same steps as the brightness case, with an aa filter in its place.
                aa whiteBalance = new aa();
                gImage.setFilter(whiteBalance);
                //get progress
                intensity = new FilterIntensity(whiteBalance);
                intensity.adjust(seekProgress);
                // apply filter
                gImage.requestRender();
                //apply filter to imageview
                currentBitmap = gImage.getBitmapWithFilterApplied(MainActivity.currentBitmap);
                mainCallback.setBitmap(currentBitmap);
                //set current bitmap to secondary callback
                try {
                    secondaryCallback.setBitmap(currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
            case R.id.seek_Contract:
                // Same steps with GPUImageContrastFilter, again starting from the committed
                // bitmap.
                GPUImageContrastFilter contrast = new GPUImageContrastFilter();
                gImage.setFilter(contrast);
                //get progress
                intensity = new FilterIntensity(contrast);
                intensity.adjust(seekProgress);
                // apply filter
                gImage.requestRender();
                //apply filter to imageview
                currentBitmap = gImage.getBitmapWithFilterApplied(MainActivity.currentBitmap);
                mainCallback.setBitmap(currentBitmap);
                //set current bitmap to secondary callback
                try {
                    secondaryCallback.setBitmap(currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
            case R.id.seek_Saturation:
                // Same steps with GPUImageSaturationFilter.
                GPUImageSaturationFilter saturation = new GPUImageSaturationFilter();
                gImage.setFilter(saturation);
                //get progress
                intensity = new FilterIntensity(saturation);
                intensity.adjust(seekProgress);
                // apply filter
                gImage.requestRender();
                //apply filter to imageview
                currentBitmap = gImage.getBitmapWithFilterApplied(MainActivity.currentBitmap);
                mainCallback.setBitmap(currentBitmap);
                //set current bitmap to secondary callback
                try {
                    secondaryCallback.setBitmap(currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
            case R.id.seek_tinit:
                // Same steps with a ka filter.
                ka tint = new ka();
                gImage.setFilter(tint);
                //get progress
                intensity = new FilterIntensity(tint);
                intensity.adjust(seekProgress);
                // apply filter
                gImage.requestRender();
                //apply filter to imageview
                currentBitmap = gImage.getBitmapWithFilterApplied(MainActivity.currentBitmap);
                mainCallback.setBitmap(currentBitmap);
                //set current bitmap to secondary callback
                try {
                    secondaryCallback.setBitmap(currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
            case R.id.seek_Bulr:
                // Same steps with a D filter. Like every case, it reads
                // MainActivity.currentBitmap, so the seek_Bulr result replaces any other pending
                // adjustment.
                D blur = new D();
                gImage.setFilter(blur);
                //get progress
                intensity = new FilterIntensity(blur);
                intensity.adjust(seekProgress);
                // apply filter
                gImage.requestRender();
                //apply filter to imageview
                currentBitmap = gImage.getBitmapWithFilterApplied(MainActivity.currentBitmap);
                mainCallback.setBitmap(currentBitmap);
                //set current bitmap to secondary callback
                try {
                    secondaryCallback.setBitmap(currentBitmap);
                } catch (NullPointerException npe) {

                }
                break;
        }
    }
}
