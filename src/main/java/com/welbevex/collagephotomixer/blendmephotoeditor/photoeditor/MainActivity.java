/*
 * Runs an editing screen that lays image stickers and text over a preview bitmap, tints it with a
 * gradient overlay, mirrors it, and saves a snapshot to share. onCreate sizes the canvas from
 * EditorViews.previewBitmap, finds every panel and wires one click handler plus small listener
 * classes. onClick then opens or closes panels and calls the text, sticker, flip and save helpers.
 * The selected sticker and text are held in static fields. Each text's settings are kept as an
 * EditorItem in textModels and found again through the text view's tag. Saving snapshots the
 * sticker container, rescales it, writes it to the gallery, and either shows an interstitial ad or
 * opens the share screen.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.blendmephotoeditor.EditorUtils;
import com.welbevex.collagephotomixer.blendmephotoeditor.EditorViews;
import com.welbevex.collagephotomixer.blendmephotoeditor.seek_bar_compat.SeekBarCompat;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.ShareImageActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so a single onClick switch handles every button
 * registered in onCreate. Seek bar, switch, tab, sticker and touch events go to separate listener
 * classes, and most of those are handed this activity when they are built.
 */
public class MainActivity
        extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * These static fields are shared by every instance of this screen. activeSticker and
     * activeText are cleared when the screen is destroyed; textModels only when back leaves it.
     */
    public static StickerView activeSticker;
    /**
     * Holds one EditorItem per text that has been added, in the order of creation. Each new text
     * view is tagged with its index in this list at the moment it was added. Later style changes
     * find the item again by that tag.
     */
    public static ArrayList<EditorItem> textModels = new ArrayList();
    /**
     * Text sticker that every text-style method acts on. While it is null, those methods show the
     * "select the text first" toast, and the switches that can be reset are turned back off.
     */
    public static TextStickerView activeText;
    /**
     * When true, the add-text button rewrites activeText instead of creating a new text, and
     * opening the text tool fills the input with that text. It is set to false by canvas touches,
     * by onCreate and when back finally leaves the screen.
     */
    public static boolean isEditingText = false;
    /**
     * When true, canvas touches leave the text input as it is, and the add-text button also takes
     * the rewrite path instead of creating a new text. onCreate resets it to false.
     */
    public static boolean keepTextInput = false;
    /**
     * Rebuilt each time the text tool opens. setTextFont refreshes it after a font change so the
     * list redraws.
     */
    public FontAdapter fontAdapter;
    public ArrayList<FontCategory> fontCategories;
    /**
     * Image stickers in the order they were added. Created in onCreate and kept in step with
     * stickerContainer by addSticker and removeSticker, which both touch this list and the
     * container.
     */
    public ArrayList<View> stickerViews;
    public ArrayList<Object> pendingItems = new ArrayList();
    /**
     * Shows the overlay opacity as a whole percentage of 255.
     */
    public TextView bgPercentText;
    /**
     * Parent to which new stickers and texts are added. Its drawing cache is the image that
     * saveAndShare captures and saves.
     */
    public RelativeLayout stickerContainer;
    /**
     * One adapter per sticker tab. All of them are built in setupSnapTabs and share one selection
     * listener.
     */
    StickerAdapter flowerCrownAdapter;
    StickerAdapter smileyAdapter;
    StickerAdapter emojiAdapter;
    StickerAdapter snapNewAdapter;
    StickerAdapter comicAdapter;
    StickerAdapter rainbowAdapter;
    StickerAdapter snapAdapter;
    StickerAdapter dogAdapter;
    StickerAdapter loveBirdAdapter;
    StickerAdapter catAdapter;
    StickerAdapter loveAdapter;
    StickerAdapter candyAdapter;
    StickerAdapter monsterAdapter;
    StickerAdapter flagAdapter;
    /**
     * Passed to each new StickerView, and it decides the sticker's layout height in addSticker.
     * onCreate sets it to 0.
     */
    int containerMode = 0;
    /**
     * ARGB seed colors for the text color slider, all fully opaque, running from white through
     * several hues to black.
     */
    int[] colorSeeds = {0xFFFFFFFF, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF, 0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFF000000};
    /**
     * Result of the last gallery save, passed to the share screen. It is null when the save
     * returned nothing.
     */
    String imageUri;
    boolean isBgApplied = false;
    /**
     * Sticker picker panel. The sticker tool shows it, and every other button handled in onClick
     * sets it to GONE.
     */
    RelativeLayout stickerOverlay;
    RecyclerView stickerRecycler;
    private FrameLayout adContainer;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private LinearLayout bottomSheet;
    private RelativeLayout textPanel;
    private RelativeLayout textColorPanel;
    private LinearLayout editTextPanel;
    private LinearLayout textToolsPanel;
    private LinearLayout bgPanel;
    private ImageView textIcon;
    private ImageView stickerIcon;
    private ImageView flipIcon;
    private ImageView colorIcon;
    private ImageView fontIcon;
    private ImageView textToolsIcon;
    private ImageView typeTextIcon;
    private ImageView textBgIcon;
    private TextView textLabel;
    private TextView stickerLabel;
    private TextView flipLabel;
    private TextView colorBgLabel;
    public ImageView frameImage;
    public ImageView bgColorOverlay;
    private LinearLayout textButton;
    private LinearLayout stickerButton;
    private LinearLayout flipButton;
    private LinearLayout colorButton;
    /**
     * Its current color, rather than the color argument, is what setTextColorAndAlpha gives the
     * text view. setTextShadow also uses it for the shadow color.
     */
    private ColorSeekBar colorSlider;
    /**
     * Overlay opacity slider. setBgGradient resets it to 80 each time a palette is applied.
     */
    private SeekBarCompat bgSeekBar;
    private RecyclerView fontRecycler;
    private RecyclerView bgColorRecycler;
    private Switch shadowSwitch;
    private Switch outlineSwitch;
    private Switch boldSwitch;
    private Switch italicSwitch;
    private EditText textInput;
    /**
     * Current base image. It starts as EditorViews.previewBitmap and is replaced by its mirror on
     * each flip, so flips build on each other.
     */
    private Bitmap originalBitmap;
    /**
     * Background gradients keyed by palette index. initColorPalette fills the map once, on first
     * use.
     */
    private HashMap<Integer, int[]> colorPalettes;
    private LinearLayout textEditorSheet;
    /**
     * Closed and cleared by dismissProgress, which onDestroy calls.
     */
    private ProgressDialog progressDialog;
    /**
     * Drawable ids for the emoji tab. Each icon array in this class feeds the StickerAdapter of
     * the tab with the same theme, in array order.
     */
    private final int[] emojiIcons = new int[]{R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3, R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7,
            R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10, R.drawable.emoji_11, R.drawable.emoji_12, R.drawable.emoji_13, R.drawable.emoji_14,
            R.drawable.emoji_15, R.drawable.emoji_16, R.drawable.emoji_17, R.drawable.emoji_18, R.drawable.emoji_19, R.drawable.emoji_20};
    /**
     * Tab strip built in setupSnapTabs. Its tab order matches the order in which the adapters are
     * created there.
     */
    TabHost snapTabHost;

    private final int[] smileyIcons = new int[]{R.drawable.emotion_01, R.drawable.emotion_02, R.drawable.emotion_03, R.drawable.emotion_04, R.drawable.emotion_05,
            R.drawable.emotion_06, R.drawable.emotion_07, R.drawable.emotion_08, R.drawable.emotion_09, R.drawable.emotion_10, R.drawable.emotion_11,
            R.drawable.emotion_12, R.drawable.emotion_13, R.drawable.emotion_14, R.drawable.emotion_15};

    private final int[] snapIcons = new int[]{R.drawable.snap_dog_ear_left, R.drawable.snap_dog_ear_right, R.drawable.snap_dog_muzzle, R.drawable.snap_dog_tongue,
            R.drawable.snap_069, R.drawable.snap_yorkie_ear_left, R.drawable.snap_new_dog_ear_left, R.drawable.snap_new_dog_ear_right, R.drawable.snap_new_dog_muzzle,
            R.drawable.snap_eye_left, R.drawable.snap_eye_right, R.drawable.snap_bunny_ear_right, R.drawable.snap_bunny_ear_left, R.drawable.snap_bunny_nose,
            R.drawable.snap_cat_ear_left, R.drawable.snap_cat_ear_right, R.drawable.snap_cat_muzzle, R.drawable.snap_fox_ear_left,
            R.drawable.snap_fox_ear_right, R.drawable.snap_fox_nose, R.drawable.snap_fox_tongue, R.drawable.snap_koala_ear_left,
            R.drawable.snap_koala_ear_right, R.drawable.snap_koala_eye_left, R.drawable.snap_koala_eye_right,
            R.drawable.snap_koala_nose, R.drawable.snap_donkey_ear_left, R.drawable.snap_donkey_ear_right,
            R.drawable.snap_donkey_nose, R.drawable.snap_elephant_ear_left, R.drawable.snap_elephant_ear_right, R.drawable.snap_elephant_muzzle};

    private final int[] flowerCrownIcons = new int[]{R.drawable.snap_flower_crown_0, R.drawable.snap_flower_crown_1, R.drawable.snap_flower_crown_2, R.drawable.snap_flower_crown_4, R.drawable.snap_flower_crown_5,
            R.drawable.snap_flower_crown_6, R.drawable.snap_flower_crown_7, R.drawable.snap_flower_crown_8, R.drawable.snap_flower_crown_9, R.drawable.snap_flower_crown_10,
            R.drawable.snap_flower_crown_14, R.drawable.snap_flower_crown_15, R.drawable.snap_flower_crown_16, R.drawable.snap_flower_crown_17, R.drawable.snap_flower_crown_18,
            R.drawable.snap_flower_crown_19, R.drawable.snap_flower_crown_20, R.drawable.snap_flower_crown_21, R.drawable.snap_flower_crown_22, R.drawable.snap_tiara_0,
            R.drawable.snap_tiara_2, R.drawable.snap_emerald_tiara, R.drawable.snap_flower_tiara};
    private final int[] dogIcons = new int[]{R.drawable.snap_dalmatian_ear_left, R.drawable.snap_dalmatian_ear_right, R.drawable.snap_dalmatian_nose, R.drawable.snap_dash_ear_left, R.drawable.snap_dash_ear_right,
            R.drawable.snap_dash_ose, R.drawable.snap_hera_ear_left, R.drawable.snap_hera_ear_right, R.drawable.snap_hera_nose, R.drawable.snap_spaniel_ear_right, R.drawable.snap_spaniel_ear_left,
            R.drawable.snap_spaniel_nose, R.drawable.snap_cat_nose_01};
    private final int[] catIcons = new int[]{R.drawable.snap_cat_ear_left_01, R.drawable.snap_cat_ear_right_01, R.drawable.snap_cat_nose_01, R.drawable.snap_cat_ear_left_02, R.drawable.snap_cat_ear_right_02,
            R.drawable.snap_cat_nose_02, R.drawable.snap_cat_nose_05, R.drawable.snap_cat_ear_left_06, R.drawable.snap_cat_ear_right_06, R.drawable.snap_cat_nose_06,
            R.drawable.snap_cat_ear_left_07, R.drawable.snap_cat_ear_right_07, R.drawable.snap_cat_nose_07, R.drawable.snap_cat_ear_left_08, R.drawable.snap_cat_ear_right_08, R.drawable.snap_cat_nose_08};
    private final int[] rainbowIcons = new int[]{R.drawable.snap_rainbow_0, R.drawable.snap_rainbow_1, R.drawable.snap_rainbow_2, R.drawable.snap_rainbow_3, R.drawable.snap_rainbow_4, R.drawable.snap_rainbow_5,
            R.drawable.snap_rainbow_7, R.drawable.snap_rainbow_6, R.drawable.snap_rainbow_11, R.drawable.snap_rainbow_8, R.drawable.snap_rainbow_10, R.drawable.snap_rainbow_9};
    private final int[] loveIcons = new int[]{R.drawable.love_01, R.drawable.love_02, R.drawable.love_03, R.drawable.love_04, R.drawable.love_06, R.drawable.love_08, R.drawable.love_09, R.drawable.love_10,
            R.drawable.love_11, R.drawable.love_12, R.drawable.love_13, R.drawable.love_15, R.drawable.love_16, R.drawable.love_18, R.drawable.love_19,
            R.drawable.love_20, R.drawable.love_21, R.drawable.love_22, R.drawable.love_26, R.drawable.love_29, R.drawable.love_30, R.drawable.love_32, R.drawable.love_35,
            R.drawable.love_36, R.drawable.love_37, R.drawable.love_39, R.drawable.love_40, R.drawable.love_41, R.drawable.love_42, R.drawable.love_43, R.drawable.love_44,
            R.drawable.love_47, R.drawable.love_49, R.drawable.love_40, R.drawable.love_41, R.drawable.love_42, R.drawable.love_53, R.drawable.love_55};

    private final int[] snapNewIcons = new int[]{R.drawable.snap_dash_ear_left, R.drawable.snap_dash_ear_right, R.drawable.snap_dash_ose, R.drawable.snap_flower_crown_0, R.drawable.snap_flower_crown_1,
            R.drawable.snap_flower_crown_2, R.drawable.snap_hera_ear_left, R.drawable.snap_hera_ear_right,
            R.drawable.snap_hera_nose};
    private final int[] candyIcons = new int[]{R.drawable.candy_01, R.drawable.candy_02, R.drawable.candy_03, R.drawable.candy_04, R.drawable.candy_06, R.drawable.candy_08, R.drawable.candy_09, R.drawable.candy_11,
            R.drawable.candy_12, R.drawable.candy_18, R.drawable.candy_19, R.drawable.candy_20};

    private final int[] loveBirdIcons = new int[]{R.drawable.love_bird_01, R.drawable.love_bird_02, R.drawable.love_bird_03, R.drawable.love_bird_04, R.drawable.love_bird_05, R.drawable.love_bird_06,
            R.drawable.love_bird_07, R.drawable.love_bird_08, R.drawable.love_bird_09};
    private final int[] monsterIcons = new int[]{R.drawable.monster_01, R.drawable.monster_02, R.drawable.monster_04, R.drawable.monster_06, R.drawable.monster_11, R.drawable.monster_12, R.drawable.monster_14, R.drawable.monster_15,
            R.drawable.monster_17, R.drawable.monster_19, R.drawable.monster_20, R.drawable.monster_21, R.drawable.monster_22, R.drawable.monster_23, R.drawable.monster_34};
    private final int[] comicIcons = new int[]{R.drawable.comic_03, R.drawable.comic_04, R.drawable.comic_06, R.drawable.comic_07, R.drawable.comic_08, R.drawable.comic_09,
            R.drawable.comic_11, R.drawable.comic_13, R.drawable.comic_14, R.drawable.comic_15, R.drawable.comic_16, R.drawable.comic_17, R.drawable.comic_18,
            R.drawable.comic_20, R.drawable.comic_21, R.drawable.comic_22, R.drawable.comic_23, R.drawable.comic_24, R.drawable.comic_25, R.drawable.comic_27};
    private final int[] flagIcons = new int[]{R.drawable.flag_01, R.drawable.flag_02, R.drawable.flag_03, R.drawable.flag_04, R.drawable.flag_05, R.drawable.flag_06,
            R.drawable.flag_07, R.drawable.flag_08, R.drawable.flag_09, R.drawable.flag_10, R.drawable.flag_11, R.drawable.flag_12, R.drawable.flag_13, R.drawable.flag_14, R.drawable.flag_15, R.drawable.flag_16, R.drawable.flag_17,
            R.drawable.flag_18, R.drawable.flag_19, R.drawable.flag_20, R.drawable.flag_21, R.drawable.flag_22, R.drawable.flag_23, R.drawable.flag_24, R.drawable.flag_25, R.drawable.flag_26, R.drawable.flag_27, R.drawable.flag_28, R.drawable.flag_29,
            R.drawable.flag_30, R.drawable.flag_31, R.drawable.flag_32, R.drawable.flag_33, R.drawable.flag_34, R.drawable.flag_35, R.drawable.flag_36, R.drawable.flag_37, R.drawable.flag_38, R.drawable.flag_39,
            R.drawable.flag_40, R.drawable.flag_41, R.drawable.flag_42, R.drawable.flag_43, R.drawable.flag_44, R.drawable.flag_45, R.drawable.flag_46, R.drawable.flag_47, R.drawable.flag_48, R.drawable.flag_49, R.drawable.flag_50,
            R.drawable.flag_51, R.drawable.flag_52, R.drawable.flag_53, R.drawable.flag_54, R.drawable.flag_55, R.drawable.flag_56, R.drawable.flag_57, R.drawable.flag_58,
            R.drawable.flag_59, R.drawable.flag_60, R.drawable.flag_61, R.drawable.flag_62, R.drawable.flag_63, R.drawable.flag_64, R.drawable.flag_65, R.drawable.flag_66,
            R.drawable.flag_67, R.drawable.flag_68, R.drawable.flag_69, R.drawable.flag_70, R.drawable.flag_71, R.drawable.flag_72, R.drawable.flag_73, R.drawable.flag_74,
            R.drawable.flag_75, R.drawable.flag_76, R.drawable.flag_77};


    /**
     * Mirrors source through a scale matrix. Type 1 flips it top to bottom and type 2 flips it
     * left to right. Any other type returns null without touching source. createBitmap applies the
     * matrix and shifts the result back into view, so the output keeps the source's width and
     * height, with filtering on. onClick uses type 2.
     */
    public static Bitmap flipBitmap(Bitmap source, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            // A y scale of -1 mirrors the image across its horizontal center line, while x is left
            // as it is.
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Builds 46 palettes, keyed 0 to 45, and attaches them to bgColorRecycler on the first call
     * only. Later calls find the map already set and do nothing, so the adapter is not rebuilt
     * each time the background tool opens. Each value is an array of two or three colors used as
     * the stops of a gradient.
     */
    private void initColorPalette() {
        if (colorPalettes == null) {
            colorPalettes = new HashMap<>();
            // Entry 0 holds three zero ints, which are fully transparent black.
            colorPalettes.put(0, new int[]{0, 0, 0});
            // Solid colors are listed twice so that each entry still has at least two stops for a
            // GradientDrawable.
            colorPalettes.put(1, new int[]{Color.parseColor("#4e4e4e"), Color.parseColor("#4e4e4e")});
            colorPalettes.put(2, new int[]{Color.parseColor("#2f328f"), Color.parseColor("#2f328f")});
            colorPalettes.put(3, new int[]{Color.parseColor("#5cebcd"), Color.parseColor("#5cebcd")});
            colorPalettes.put(4, new int[]{Color.parseColor("#8a9cff"), Color.parseColor("#8a9cff")});
            colorPalettes.put(5, new int[]{Color.parseColor("#000000"), Color.parseColor("#000000")});
            colorPalettes.put(6, new int[]{Color.parseColor("#37cee1"), Color.parseColor("#37cee1")});
            colorPalettes.put(7, new int[]{Color.parseColor("#2257ff"), Color.parseColor("#2257ff")});
            colorPalettes.put(8, new int[]{Color.parseColor("#00FFFF"), Color.parseColor("#00FFFF")});
            colorPalettes.put(9, new int[]{Color.parseColor("#8327ea"), Color.parseColor("#8327ea")});
            colorPalettes.put(10, new int[]{Color.parseColor("#8940ff"), Color.parseColor("#8940ff")});
            colorPalettes.put(11, new int[]{Color.parseColor("#73321e"), Color.parseColor("#73321e")});
            colorPalettes.put(12, new int[]{Color.parseColor("#a32ea0"), Color.parseColor("#a32ea0")});
            colorPalettes.put(13, new int[]{Color.parseColor("#bbbbbb"), Color.parseColor("#bbbbbb")});
            colorPalettes.put(14, new int[]{Color.parseColor("#cb1e22"), Color.parseColor("#cb1e22")});
            colorPalettes.put(15, new int[]{Color.parseColor("#e441fe"), Color.parseColor("#e441fe")});
            colorPalettes.put(16, new int[]{Color.parseColor("#fe6915"), Color.parseColor("#fe6915")});
            // Two different stops give a two-color blend. The three-stop entries further down
            // blend through a middle color.
            colorPalettes.put(17, new int[]{Color.parseColor("#ff9d46"), Color.parseColor("#fe5b7a")});
            colorPalettes.put(18, new int[]{Color.parseColor("#feaead"), Color.parseColor("#feaead")});
            colorPalettes.put(19, new int[]{Color.parseColor("#fefefe"), Color.parseColor("#fefefe")});
            colorPalettes.put(20, new int[]{Color.parseColor("#ff5a60"), Color.parseColor("#ff5a60")});
            colorPalettes.put(21, new int[]{Color.parseColor("#ff458e"), Color.parseColor("#ff458e")});
            colorPalettes.put(22, new int[]{Color.parseColor("#ffbb00"), Color.parseColor("#ffbb00")});
            colorPalettes.put(23, new int[]{Color.parseColor("#ffe431"), Color.parseColor("#ffe431")});
            colorPalettes.put(24, new int[]{Color.parseColor("#fff391"), Color.parseColor("#fff391")});
            colorPalettes.put(25, new int[]{Color.parseColor("#0a49bd"), Color.parseColor("#cd36a1"), Color.parseColor("#f75e63")});
            colorPalettes.put(26, new int[]{Color.parseColor("#3fd4f5"), Color.parseColor("#f08887"), Color.parseColor("#fe6152")});
            colorPalettes.put(27, new int[]{Color.parseColor("#6ba3f1"), Color.parseColor("#39e5fa"), Color.parseColor("#abfaaf")});
            colorPalettes.put(28, new int[]{Color.parseColor("#6fe4d2"), Color.parseColor("#8d86e5")});
            colorPalettes.put(29, new int[]{Color.parseColor("#8ff6e3"), Color.parseColor("#d5f6a7")});
            colorPalettes.put(30, new int[]{Color.parseColor("#9bf0eb"), Color.parseColor("#4dccc3")});
            colorPalettes.put(31, new int[]{Color.parseColor("#9f84f9"), Color.parseColor("#e6c2fa"), Color.parseColor("#8edfd7")});
            colorPalettes.put(32, new int[]{Color.parseColor("#20b5e0"), Color.parseColor("#3c43d1")});
            colorPalettes.put(33, new int[]{Color.parseColor("#28b7b5"), Color.parseColor("#beec89")});
            colorPalettes.put(34, new int[]{Color.parseColor("#37bd52"), Color.parseColor("#02ac7c"), Color.parseColor("#00458c")});
            colorPalettes.put(35, new int[]{Color.parseColor("#69c2fe"), Color.parseColor("#f6c0f2")});
            colorPalettes.put(36, new int[]{Color.parseColor("#73cdce"), Color.parseColor("#b9d6ba"), Color.parseColor("#f7ad75")});
            colorPalettes.put(37, new int[]{Color.parseColor("#73d885"), Color.parseColor("#c9e078"), Color.parseColor("#ed83b0")});
            colorPalettes.put(38, new int[]{Color.parseColor("#5848f1"), Color.parseColor("#8cc7e5")});
            colorPalettes.put(39, new int[]{Color.parseColor("#7684fe"), Color.parseColor("#e27df7")});
            colorPalettes.put(40, new int[]{Color.parseColor("#f2a3f6"), Color.parseColor("#d929e4")});
            colorPalettes.put(41, new int[]{Color.parseColor("#fa7592"), Color.parseColor("#ff998a")});
            colorPalettes.put(42, new int[]{Color.parseColor("#fd7492"), Color.parseColor("#ffdf36")});
            colorPalettes.put(43, new int[]{Color.parseColor("#fdd2fd"), Color.parseColor("#fbcbbf")});
            colorPalettes.put(44, new int[]{Color.parseColor("#fead92"), Color.parseColor("#fe7fd0")});
            colorPalettes.put(45, new int[]{Color.parseColor("#feae28"), Color.parseColor("#ff389d")});
            // Set inside the null check, so bgColorRecycler gets an adapter only when the map is
            // first built.
            bgColorRecycler.setAdapter(new ColorPaletteAdapter(this, colorPalettes));
        }
    }

    /**
     * Shows the interstitial when one has finished loading and then returns without opening the
     * share screen. Only when no ad is ready does it call shareImage directly. saveAndShare calls
     * it after a save that returned a uri.
     */
    private void showAdThenShare() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        shareImage();
    }

    /**
     * Puts one of the four bottom tools back to its unselected icon and a white label, chosen by
     * the view's id. Any other id returns without changing anything.
     */
    private void deselectTool(View view) {
        TextView label;
        switch (view.getId()) {
            case R.id.llcoloroverlay:
                textBgIcon.setImageResource(R.drawable.blendeditor_ic_background);
                label = colorBgLabel;
                break;
            case R.id.llflip:
                flipIcon.setImageResource(R.drawable.blendeditor_flipunselected);
                label = flipLabel;
                break;
            case R.id.llsticker:
                stickerIcon.setImageResource(R.drawable.blendeditor_stickerunselected);
                label = stickerLabel;
                break;
            case R.id.lltext:
                textIcon.setImageResource(R.drawable.blendeditor_textsunelected);
                label = textLabel;
                break;
            default:
                return;
        }
        label.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
    }

    /**
     * Hides target and unselects tool when target is VISIBLE. In any other state, INVISIBLE or
     * GONE, it shows target. It never marks the tool as selected, so callers run selectTool first.
     */
    private void toggleView(View target, View tool) {
        if (target.getVisibility() == View.VISIBLE) {
            try {
                target.setVisibility(View.INVISIBLE);
                deselectTool(tool);
                return;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        target.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the four text-editor tab icons by multiplying them with white, which leaves their
     * pixels unchanged. It then tints target light yellow to mark the open tab. Only one icon is
     * yellow after each call.
     */
    private void highlightIcon(ImageView target) {
        colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        fontIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        typeTextIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        textToolsIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
        target.setColorFilter(ContextCompat.getColor(this, R.color.light_yellow), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Ends edit mode on the previous sticker, if there is one, then stores the argument in the
     * static field and puts it in edit mode. The argument must not be null, because setInEdit is
     * called on it with no check.
     */
    private void setActiveSticker(StickerView activeSticker) {
        if (MainActivity.activeSticker != null) {
            try {
                MainActivity.activeSticker.setInEdit(false);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        MainActivity.activeSticker = activeSticker;
        MainActivity.activeSticker.setInEdit(true);
    }

    /**
     * Only moves a VISIBLE view to INVISIBLE, so the view keeps its layout space. A GONE view
     * stays GONE, and an INVISIBLE one is left alone.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Resets all four bottom tools to unselected icons with white labels, then marks the tool with
     * the matching id with its selected icon and a light yellow label. An unknown id leaves every
     * tool unselected.
     */
    private void selectTool(View tool) {
        textIcon.setImageResource(R.drawable.blendeditor_textsunelected);
        textLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        stickerIcon.setImageResource(R.drawable.blendeditor_stickerunselected);
        stickerLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        flipIcon.setImageResource(R.drawable.blendeditor_flipunselected);
        flipLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        textBgIcon.setImageResource(R.drawable.blendeditor_ic_background);
        colorBgLabel.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));
        TextView label;
        switch (tool.getId()) {
            case R.id.llcoloroverlay:
                textBgIcon.setImageResource(R.drawable.blendeditor_ic_background_selected);
                label = colorBgLabel;
                break;
            case R.id.llflip:
                flipIcon.setImageResource(R.drawable.blendeditor_flipselected);
                label = flipLabel;
                break;
            case R.id.llsticker:
                stickerIcon.setImageResource(R.drawable.blendeditor_stickerselected);
                label = stickerLabel;
                break;
            case R.id.lltext:
                textIcon.setImageResource(R.drawable.blendeditor_textselected);
                label = textLabel;
                break;
            default:
                return;
        }

        label.setTextColor(ContextCompat.getColor(this.getApplicationContext(), R.color.light_yellow));
    }

    /**
     * Requests an interstitial only when none is loading or loaded, so repeated calls don't start
     * a second request or throw away an ad that is ready.
     */
    private void loadInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Opens ShareImageActivity with the saved image under the key "uri", using request code 3.
     * imageUri must already hold the result of saveAndShare.
     */
    final void shareImage() {
        Intent shareIntent = new Intent(this, ShareImageActivity.class);
        shareIntent.putExtra("uri", imageUri);
        this.startActivityForResult(shareIntent, 3);
    }

    /**
     * Converts the ad container's width from pixels to dp for an anchored adaptive banner in the
     * current orientation. Before layout the container reports a width of 0, so the screen width
     * is used instead. For example, 1080 px at density 2.75 is 392.7, and the int cast gives 392
     * dp.
     */
    private AdSize getBannerAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0.0F) {
            widthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds the 14 sticker tabs and one StickerAdapter per tab, in matching order. It then shows
     * the emoji adapter with tab 0 selected and gives all adapters one shared
     * StickerSelectListener. The recycler uses a horizontal LinearLayoutManager, so stickers
     * scroll sideways in a single row. onCreate calls it before it finds the tool buttons.
     */
    private void setupSnapTabs() {
        snapTabHost = findViewById(R.id.tabhostsnap);
        snapTabHost.addTab("Emoji");
        snapTabHost.addTab("Smiley");
        snapTabHost.addTab("Snape");
        snapTabHost.addTab("Flower Crown");
        snapTabHost.addTab("Dog");
        snapTabHost.addTab("Cat");
        snapTabHost.addTab("Rainbow");
        snapTabHost.addTab("Love");
        snapTabHost.addTab("New");
        snapTabHost.addTab("Canday");
        snapTabHost.addTab("Love Birds");
        snapTabHost.addTab("Monsters");
        snapTabHost.addTab("Comic");
        snapTabHost.addTab("Flags");
        snapTabHost.setOnTabClickListener(new TabClickListener(MainActivity.this));
        stickerRecycler = findViewById(R.id.sticker_recyclerviewsnap);
        // Tells RecyclerView that changes to its content don't change its own size, which lets it
        // skip a full relayout when the content changes.
        stickerRecycler.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerRecycler.setLayoutManager(manager);
        emojiAdapter = new StickerAdapter(this, emojiIcons);
        smileyAdapter = new StickerAdapter(this, smileyIcons);
        snapAdapter = new StickerAdapter(this, snapIcons);
        flowerCrownAdapter = new StickerAdapter(this, flowerCrownIcons);
        dogAdapter = new StickerAdapter(this, dogIcons);
        catAdapter = new StickerAdapter(this, catIcons);
        rainbowAdapter = new StickerAdapter(this, rainbowIcons);
        loveAdapter = new StickerAdapter(this, loveIcons);
        snapNewAdapter = new StickerAdapter(this, snapNewIcons);
        candyAdapter = new StickerAdapter(this, candyIcons);
        loveBirdAdapter = new StickerAdapter(this, loveBirdIcons);
        monsterAdapter = new StickerAdapter(this, monsterIcons);
        comicAdapter = new StickerAdapter(this, comicIcons);
        flagAdapter = new StickerAdapter(this, flagIcons);
        // Tab 0 and the emoji adapter are set together so that the first highlighted tab matches
        // the stickers shown.
        snapTabHost.setTabSelected(0);
        stickerRecycler.setAdapter(emojiAdapter);
        // Created after all adapters exist, so that every tab reports a picked sticker to the same
        // listener object.
        StickerSelectListener listener = new StickerSelectListener(this);
        smileyAdapter.setListener(listener);
        emojiAdapter.setListener(listener);
        snapAdapter.setListener(listener);
        flowerCrownAdapter.setListener(listener);
        dogAdapter.setListener(listener);
        catAdapter.setListener(listener);
        rainbowAdapter.setListener(listener);
        loveAdapter.setListener(listener);
        snapNewAdapter.setListener(listener);
        candyAdapter.setListener(listener);
        loveBirdAdapter.setListener(listener);
        monsterAdapter.setListener(listener);
        comicAdapter.setListener(listener);
        flagAdapter.setListener(listener);
    }

    /**
     * Creates a new AdView on each call, replaces whatever the container held, then sizes and
     * loads it. The size comes from the container's current width, so a call after layout uses the
     * measured width instead of the screen-width fallback.
     */
    final void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.BannerAd));
        // Clearing the container first keeps a repeated call from stacking a second banner beside
        // the first.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = getBannerAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = builder.build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Turns off edit state on the active sticker and text before the snapshot is taken. It then
     * captures stickerContainer through its drawing cache, rescales the image, saves it to the
     * gallery, and moves on to the ad or share step only when a uri comes back. Any exception is
     * printed and nothing is shared.
     */
    private void saveAndShare() {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        if (activeText != null) {
            activeText.deselect(MainActivity.activeText);
        }

        try {
            stickerContainer.setDrawingCacheEnabled(true);
            Bitmap bitmap = stickerContainer.getDrawingCache();
            // Width divided by height. A 720 by 1280 snapshot gives 0.5625, and an 800 by 600 one
            // gives about 1.333.
            float aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            int reqWidth = 1000;
            int reqHeight = 1000;
            // snapshots narrower than 1000 px are scaled up
            if (bitmap.getWidth() < 1000) {
                // Landscape example: for 800 by 600, the height becomes round(1000 / 1.333) = 750
                // and the width stays 1000, so the result is 1000 by 750.
                reqHeight = Math.round(1000.0F / aspectRatio);
                // Portrait example: for 720 by 1280, the width becomes round(0.5625 * 1000) = 563
                // and the height is set to 1000, so the result is 563 by 1000.
                if (bitmap.getWidth() < bitmap.getHeight()) {
                    reqWidth = Math.round(aspectRatio * 1000.0F);
                    reqHeight = 1000;
                }
            } else {
                // A snapshot 1000 px wide or more keeps its size, so both scale factors below are
                // 1.
                reqWidth = bitmap.getWidth();
                reqHeight = bitmap.getHeight();
            }

            Matrix matrix = new Matrix();
            matrix.postScale((float) reqWidth / (float) bitmap.getWidth(), (float) reqHeight / (float) bitmap.getHeight());
            // createBitmap applies the scale matrix and returns a new bitmap of the requested
            // size, with filtering on.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageUri = BitmapUtils.saveBitmapToGallery(this, scaledBitmap);
            // Turning the cache off destroys it, so the next save captures a fresh snapshot of the
            // container.
            stickerContainer.setDrawingCacheEnabled(false);
            if (imageUri != null) this.showAdThenShare();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores color and alpha in the active text's EditorItem and recolors the text view. With no
     * active text it shows a toast and returns. A Resources.NotFoundException raised by the toast
     * is caught, kept, and printed after the try, and every other failure is printed and the
     * method returns.
     */
    public void setTextColorAndAlpha(int color, int alpha, int value) {
        if (activeText == null) {
            Resources.NotFoundException notFound;
            try {
                Toast.makeText(this, "Please select the text first.", Toast.LENGTH_SHORT).show();
                return;
            } catch (Resources.NotFoundException exc) {
                notFound = exc;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
                return;
            } catch (NullPointerException err) {
                err.printStackTrace();
                return;
            } catch (IllegalStateException err) {
                err.printStackTrace();
                return;
            } catch (NumberFormatException err) {
                err.printStackTrace();
                return;
            } catch (Exception err) {
                err.printStackTrace();
                return;
            }

            notFound.printStackTrace();
            return;
        } else if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
            try {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    try {
                        item.setColor(color);
                        item.setAlpha(alpha);
                        // The view takes the slider's current color, while the item keeps the
                        // color and alpha passed in.
                        activeText.setTextColor(colorSlider.getColor());
                    } catch (NoSuchMethodError err) {
                        err.printStackTrace();
                    } catch (NullPointerException err) {
                        err.printStackTrace();
                    } catch (IllegalStateException err) {
                        err.printStackTrace();
                    } catch (NumberFormatException err) {
                        err.printStackTrace();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                }
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

    }

    /**
     * Adds an image sticker, built from bitmap when one is given and from resId otherwise. Its
     * listener lets it be removed, reordered or selected through this activity. The view goes into
     * stickerContainer and stickerViews and then becomes the active sticker, so the previous
     * sticker leaves edit mode.
     */
    public void addSticker(int resId, Bitmap bitmap) {
        StickerView sticker = new StickerView(this, containerMode);
        if (bitmap == null) {
            sticker.setImageResource(resId);
        } else {
            sticker.setBitmap(bitmap);
        }

        sticker.setOperationListener(new StickerOperationListener(sticker));
        int containerHeight = frameImage.getMeasuredHeight();
        RelativeLayout.LayoutParams params = null;
        // Mode 0 lets the sticker view fill the container. Other modes use
        // the frame's measured height, which is 0 before the first layout.
        if (containerMode == 0) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            // With a measured height of 0, the sticker view gets no height here.
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, containerHeight);
        }

        // The container and stickerViews receive the sticker in the same step, so removeSticker
        // can later drop it from both.
        stickerContainer.addView(sticker, params);
        stickerViews.add(sticker);
        setActiveSticker(sticker);
    }

    /**
     * Records the font position in the active text's item, applies typeface to the view, and
     * refreshes fontAdapter so the list redraws. On success it returns early. With no active text,
     * or when any step throws, it falls through to the select-text toast.
     */
    public void setTextFont(Typeface typeface, int position) {
        if (activeText != null) {
            try {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    // A missing item only skips storing the index. The typeface is still applied
                    // to the view.
                    item.setTypefaceIndex(position);
                }

                activeText.setTypefaceN(typeface);
                if (fontAdapter != null) {
                    fontAdapter.notifyDataSetChanged();
                }

                return;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        Toast.makeText(this, "Please select the text first.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets or clears underline on both the active text's item and its view, keeping the two in
     * step. They change only when an item matches the view's tag. With no active text it shows the
     * toast and turns boldSwitch back off.
     */
    public void setTextUnderline(CompoundButton compoundButton, boolean isChecked) {
        if (activeText == null) {
            Resources.NotFoundException notFound;
            try {
                Toast.makeText(this, "Please select the text first.", Toast.LENGTH_SHORT).show();
                boldSwitch.setChecked(false);
                return;
            } catch (Resources.NotFoundException exc) {
                notFound = exc;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
                return;
            } catch (NullPointerException err) {
                err.printStackTrace();
                return;
            } catch (IllegalStateException err) {
                err.printStackTrace();
                return;
            } catch (NumberFormatException err) {
                err.printStackTrace();
                return;
            } catch (Exception err) {
                err.printStackTrace();
                return;
            }

            notFound.printStackTrace();
            return;
        }

        // The checked and unchecked branches differ only in the value written to the item and the
        // view.
        if (isChecked) {
            try {
                if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
                    try {
                        EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                        if (item != null) {
                            item.setUnderline(Boolean.valueOf(true));
                            activeText.setUnderline(true);
                        }
                    } catch (NoSuchMethodError err) {
                        err.printStackTrace();
                    } catch (NullPointerException err) {
                        err.printStackTrace();
                    } catch (IllegalStateException err) {
                        err.printStackTrace();
                    } catch (NumberFormatException err) {
                        err.printStackTrace();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                }
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        } else if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
            try {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    try {
                        item.setUnderline(Boolean.valueOf(false));
                        activeText.setUnderline(false);
                    } catch (NoSuchMethodError err) {
                        err.printStackTrace();
                    } catch (NullPointerException err) {
                        err.printStackTrace();
                    } catch (IllegalStateException err) {
                        err.printStackTrace();
                    } catch (NumberFormatException err) {
                        err.printStackTrace();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                }
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

    }

    /**
     * An alpha of 0 removes the overlay's background and hides it. Any other alpha shows the
     * overlay at the frame's current size, with gradient drawn from the top right to the bottom
     * left. The opacity is then reset to 80 out of 255, on the seek bar, the label and the
     * drawable, whatever nonzero alpha was passed.
     */
    public void setBgGradient(int[] gradient, int alpha) {
        if (alpha == 0) {
            try {
                bgColorOverlay.setBackground(null);
                bgColorOverlay.setVisibility(View.INVISIBLE);
                return;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        bgColorOverlay.setVisibility(View.VISIBLE);
        // Matches the overlay to frameImage's laid-out size so the tint covers exactly the frame.
        bgColorOverlay.getLayoutParams().height = frameImage.getHeight();
        bgColorOverlay.getLayoutParams().width = frameImage.getWidth();
        bgColorOverlay.requestLayout();
        bgColorOverlay.setBackground(new GradientDrawable(GradientDrawable.Orientation.TR_BL, gradient));
        bgSeekBar.setProgress(80);
        // 80 / 2.55 is 31.37, which rounds to 31, so the label reads 31%.
        double percentage = (double) 80 / 2.55;
        int value = (int) Math.round(percentage);
        bgPercentText.setText(value + "%");
        // Both checks test the same background. This step is reached only after a drawable was set
        // just above.
        if (bgColorOverlay.getBackground() != null && bgColorOverlay.getBackground() != null) {
            try {
                // Alpha 80 of 255 is about 31% opacity, matching the label and the seek bar
                // position.
                bgColorOverlay.getBackground().setAlpha(80);
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

    }

    /**
     * Handles a touch on the main layout. It clears the text input unless keepTextInput is set,
     * ends text edit mode, and takes the active sticker out of edit. It returns false, so the
     * touch is not consumed and the view's own touch handling still runs.
     */
    public boolean onCanvasTouch(final View v, MotionEvent event) {
        if (!keepTextInput) {
            textInput.setText("");
        }

        isEditingText = false;
        if (MainActivity.activeSticker != null) {
            MainActivity.activeSticker.setInEdit(false);
        }

        return false;
    }

    /**
     * Follows the underline pattern for italic: the item and the view get the new value together.
     * Without an active text it shows the toast and unchecks italicSwitch.
     */
    public void setTextItalic(CompoundButton compoundButton, boolean isChecked) {
        if (activeText == null) {
            Resources.NotFoundException notFound;
            try {
                Toast.makeText(this, "Please select the text first.", Toast.LENGTH_SHORT).show();
                italicSwitch.setChecked(false);
                return;
            } catch (Resources.NotFoundException exc) {
                notFound = exc;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
                return;
            } catch (NullPointerException err) {
                err.printStackTrace();
                return;
            } catch (IllegalStateException err) {
                err.printStackTrace();
                return;
            } catch (NumberFormatException err) {
                err.printStackTrace();
                return;
            } catch (Exception err) {
                err.printStackTrace();
                return;
            }

            notFound.printStackTrace();
            return;
        }

        if (isChecked) {
            try {
                // The lookup repeats the null checks even though the active text was checked
                // above, and the same guard opens the unchecked branch.
                if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
                    EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                    if (item != null) {
                        item.setItalic(Boolean.valueOf(true));
                        activeText.setItalicValue(true);
                    }
                }
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        } else if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
            try {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    item.setItalic(Boolean.valueOf(false));
                    activeText.setItalicValue(false);
                }
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
            } catch (NullPointerException err) {
                err.printStackTrace();
            } catch (IllegalStateException err) {
                err.printStackTrace();
            } catch (NumberFormatException err) {
                err.printStackTrace();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }

    }

    /**
     * Follows the underline pattern for outline. The unchecked branch runs outside any try, so an
     * exception there reaches the caller, while the checked branch prints it.
     */
    public void setTextOutline(CompoundButton compoundButton, boolean isChecked) {
        if (activeText == null) {
            Resources.NotFoundException notFound;
            try {
                Toast.makeText(this, "Please select the text first.", Toast.LENGTH_SHORT).show();
                outlineSwitch.setChecked(false);
                return;
            } catch (Resources.NotFoundException exc) {
                notFound = exc;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
                return;
            } catch (NullPointerException err) {
                err.printStackTrace();
                return;
            } catch (IllegalStateException err) {
                err.printStackTrace();
                return;
            } catch (NumberFormatException err) {
                err.printStackTrace();
                return;
            } catch (Exception err) {
                err.printStackTrace();
                return;
            }

            notFound.printStackTrace();
            return;
        }

        // Clearing the outline returns early. Only the checked case below is wrapped in a try.
        if (!isChecked) {
            if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    item.setOutline(Boolean.valueOf(false));
                    activeText.setOutline(false);
                }
            }
            return;
        }

        try {
            if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    item.setOutline(Boolean.valueOf(true));
                    activeText.setOutline(true);
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Turning the shadow on applies radius 2 with x and y offsets of 5, in the slider's current
     * color. Turning it off applies radius 0 and zero offsets, which draws no shadow. The item's
     * flag and the view change only when an item matches the view's tag.
     */
    public void setTextShadow(CompoundButton compoundButton, boolean isChecked) {
        if (activeText == null) {
            try {
                Toast.makeText(this, "Please select the text first.", Toast.LENGTH_SHORT).show();
                shadowSwitch.setChecked(false);
                return;
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
                return;
            } catch (NullPointerException err) {
                err.printStackTrace();
                return;
            } catch (IllegalStateException err) {
                err.printStackTrace();
                return;
            } catch (NumberFormatException err) {
                err.printStackTrace();
                return;
            } catch (Exception err) {
                err.printStackTrace();
                return;
            }
        }

        // The unchecked branch runs outside any try, and it returns whether or not an item
        // matched.
        if (!isChecked) {
            if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
                EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                if (item != null) {
                    item.setShadow(false);
                    activeText.applyShadow(0.0F, 0.0F, 0.0F, colorSlider.getColor());
                    return;
                }
            }
            return;
        }

        try {
            if (activeText != null && textModels != null && activeText.getTag().toString() != null) {
                try {
                    EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                    if (item != null) {
                        try {
                            item.setShadow(true);
                            activeText.applyShadow(2.0F, 5.0F, 5.0F, colorSlider.getColor());
                        } catch (NoSuchMethodError err) {
                            err.printStackTrace();
                        } catch (NullPointerException err) {
                            err.printStackTrace();
                        } catch (IllegalStateException err) {
                            err.printStackTrace();
                        } catch (NumberFormatException err) {
                            err.printStackTrace();
                        } catch (Exception err) {
                            err.printStackTrace();
                        }

                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        } catch (NoSuchMethodError err) {
            err.printStackTrace();
        } catch (NullPointerException err) {
            err.printStackTrace();
        } catch (IllegalStateException err) {
            err.printStackTrace();
        } catch (NumberFormatException err) {
            err.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Back closes one panel per press, in this order: the sticker bottom sheet, the background
     * panel, then the text editor sheet. Only when none of the three is visible does it clear
     * textModels, activeText and isEditingText and pass the press on to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheet.getVisibility() == View.VISIBLE) {
            hideView(bottomSheet);
        } else if (bgPanel.getVisibility() == View.VISIBLE) {
            hideView(bgPanel);
        } else if (textEditorSheet.getVisibility() == View.VISIBLE) {
            hideView(textEditorSheet);
        } else {
            textModels.clear();
            activeText = null;
            isEditingText = false;
            super.onBackPressed();
        }
    }

    /**
     * Each case closes the sticker picker by setting it to GONE, except the sticker tool, which
     * shows it. Clicks on views not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The four text tabs follow one pattern: each highlights its own icon, makes its own
            // panel VISIBLE and makes the other three panels and bgPanel INVISIBLE.
            case R.id.ivFont:
                stickerOverlay.setVisibility(View.GONE);
                highlightIcon(fontIcon);
                bgPanel.setVisibility(View.INVISIBLE);
                textColorPanel.setVisibility(View.INVISIBLE);
                textToolsPanel.setVisibility(View.INVISIBLE);
                textPanel.setVisibility(View.VISIBLE);
                editTextPanel.setVisibility(View.INVISIBLE);
                return;
            // Creates a new text when neither editing flag is set. Otherwise it rewrites the
            // active text and its item with the current input.
            case R.id.ivAddTextSticker:
                stickerOverlay.setVisibility(View.GONE);
                if (!isEditingText && !keepTextInput) {
                    // An empty input adds nothing and leaves every panel as it is.
                    if (textInput.getText().toString().equals("")) {
                        return;
                    }

                    try {
                        // The new view handles its own touches and starts in colorPrimary, with
                        // the style flags in its item all false.
                        TextStickerView textView = new TextStickerView(this);
                        textView.setText(textInput.getText().toString());
                        textView.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                        textView.setOnTouchListener(textView);
                        EditorItem textItem = new EditorItem(textView, 0, 100, 0, 255, textInput.getText().toString(),
                                false, false, false, false, 0);
                        // The tag is the new item's index, so the first text gets 0 and the third
                        // gets 2. It is set as a String on the item's view and as an Integer on
                        // textView. Lookups call toString on the tag, so either form gives the
                        // same key.
                        textModels.add(textItem);
                        textModels.get(textModels.size() - 1).getTextView().setTag(String.valueOf(textModels.size() - 1));
                        textView.setTag(textModels.size() - 1);
                        stickerContainer.addView(textView);
                        // The new text becomes active, and the slider goes back to its first color
                        // and alpha positions for it.
                        activeText = textView;
                        colorSlider.setAlphaBarPosition(0);
                        colorSlider.setColorBarPosition(0);
                        return;
                    } catch (Resources.NotFoundException exc) {
                        exc.printStackTrace();
                    } catch (NoSuchMethodError err) {
                        err.printStackTrace();
                    } catch (NullPointerException err) {
                        err.printStackTrace();
                    } catch (IllegalStateException err) {
                        err.printStackTrace();
                    } catch (NumberFormatException err) {
                        err.printStackTrace();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                } else {
                    try {
                        // With no active text, the rewrite path changes nothing and still returns.
                        if (activeText != null) {
                            activeText.setText(textInput.getText().toString());
                            EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                            if (item != null) {
                                item.setText(textInput.getText().toString());
                            }
                        }
                        return;
                    } catch (NoSuchMethodError err) {
                        err.printStackTrace();
                    } catch (NullPointerException err) {
                        err.printStackTrace();
                    } catch (IllegalStateException err) {
                        err.printStackTrace();
                    } catch (NumberFormatException err) {
                        err.printStackTrace();
                    } catch (Exception err) {
                        err.printStackTrace();
                    }

                }
                // after a failure the sticker sheet is closed as well
            case R.id.ivCloseN:
                // Closes the sticker picker and the bottom sheet.
                stickerOverlay.setVisibility(View.GONE);
                hideView(bottomSheet);
                return;
            // Closes the background panel and unselects the background tool.
            case R.id.ivCloseOverlay:
                stickerOverlay.setVisibility(View.GONE);
                hideView(bgPanel);
                deselectTool(colorButton);
                return;
            case R.id.ivColor:
                stickerOverlay.setVisibility(View.GONE);
                highlightIcon(colorIcon);
                bgPanel.setVisibility(View.INVISIBLE);
                textColorPanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.INVISIBLE);
                textToolsPanel.setVisibility(View.INVISIBLE);
                editTextPanel.setVisibility(View.INVISIBLE);
                return;
            case R.id.ivTexttools:
                stickerOverlay.setVisibility(View.GONE);
                highlightIcon(textToolsIcon);
                bgPanel.setVisibility(View.INVISIBLE);
                textColorPanel.setVisibility(View.INVISIBLE);
                textToolsPanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.INVISIBLE);
                editTextPanel.setVisibility(View.INVISIBLE);
                return;
            case R.id.ivTypeTextHere:
                stickerOverlay.setVisibility(View.GONE);
                highlightIcon(typeTextIcon);
                bgPanel.setVisibility(View.INVISIBLE);
                textColorPanel.setVisibility(View.INVISIBLE);
                textPanel.setVisibility(View.INVISIBLE);
                textToolsPanel.setVisibility(View.INVISIBLE);
                editTextPanel.setVisibility(View.VISIBLE);
                return;
            // Closes the text editor sheet, unselects the text tool, and calls deselect on the
            // active text. activeText itself keeps its value.
            case R.id.llTextClose:
                stickerOverlay.setVisibility(View.GONE);
                hideView(textEditorSheet);
                deselectTool(textButton);
                if (activeText != null) {
                    activeText.deselect(MainActivity.activeText);
                }

                return;
            // Takes the sticker out of edit, marks the background tool, toggles its panel, and
            // builds the palettes the first time the tool is opened.
            case R.id.llcoloroverlay:
                stickerOverlay.setVisibility(View.GONE);
                if (MainActivity.activeSticker != null) {
                    MainActivity.activeSticker.setInEdit(false);
                }

                selectTool(colorButton);
                toggleView(bgPanel, colorButton);
                initColorPalette();
                return;
            case R.id.llflip:
                stickerOverlay.setVisibility(View.GONE);
                // Flipping needs an image on screen and a base bitmap. Without either, a toast is
                // shown and nothing else changes.
                if (frameImage == null || frameImage.getDrawable() == null || originalBitmap == null) {
                    Toast.makeText(this.getApplicationContext(), "Image not found, Please try again", Toast.LENGTH_LONG).show();
                    return;
                }

                if (MainActivity.activeSticker != null) {
                    MainActivity.activeSticker.setInEdit(false);
                }

                hideView(bgPanel);
                selectTool(flipButton);
                // Each flip mirrors the current base from left to right and shows the result. Two
                // taps bring back the starting orientation.
                originalBitmap = flipBitmap(originalBitmap, 2);
                frameImage.setImageBitmap(originalBitmap);
                return;
            // Shows the sticker picker, ends sticker edit, hides the background panel and marks
            // the sticker tool.
            case R.id.llsticker:
                stickerOverlay.setVisibility(View.VISIBLE);
                if (MainActivity.activeSticker != null) {
                    MainActivity.activeSticker.setInEdit(false);
                }

                hideView(bgPanel);
                selectTool(stickerButton);
                return;
            case R.id.lltext:
                stickerOverlay.setVisibility(View.GONE);
                if (MainActivity.activeSticker != null) {
                    MainActivity.activeSticker.setInEdit(false);
                }

                selectTool(textButton);
                // INVISIBLE means the sheet is closed and this click opens it. Any other state,
                // VISIBLE or GONE, takes the close branch.
                if (textEditorSheet.getVisibility() == View.INVISIBLE) {
                    hideView(bgPanel);
                    highlightIcon(typeTextIcon);
                    bgPanel.setVisibility(View.INVISIBLE);
                    textColorPanel.setVisibility(View.INVISIBLE);
                    textPanel.setVisibility(View.INVISIBLE);
                    textToolsPanel.setVisibility(View.INVISIBLE);
                    editTextPanel.setVisibility(View.VISIBLE);
                    // A new text starts with an empty input. While editing, the input is filled
                    // with the active text's stored text and the cursor moves to its end.
                    if (!isEditingText) {
                        textInput.setText("");
                    } else if (activeText != null) {
                        EditorItem item = EditorUtils.findItemByTag(textModels, activeText.getTag().toString());
                        textInput.setText(item.getText());
                        textInput.setSelection(item.getText().length());
                    }

                    // Font categories come from the fontcategory string array and are rebuilt each
                    // time the sheet opens.
                    List<String> categoryList = Arrays.asList(this.getResources().getStringArray(R.array.fontcategory));
                    fontCategories = new ArrayList<>();

                    FontCategory category;
                    for (int i = 0; i < categoryList.size(); ++i) {
                        category = new FontCategory();
                        category.setName(categoryList.get(i));
                        fontCategories.add(category);
                    }

                    // With no categories, the adapter is not replaced and the sheet is not shown.
                    if (categoryList.size() > 0) {
                        fontAdapter = new FontAdapter(this, fontCategories, categoryList.size());
                        fontRecycler.setAdapter(fontAdapter);
                        toggleView(textEditorSheet, textButton);
                    }
                } else {
                    hideView(textEditorSheet);
                    deselectTool(textButton);
                }

                return;
            // Goes through the same panel-by-panel back handling as the system back button.
            case R.id.btn_back:
                onBackPressed();
                return;
            // Hides the bottom sheet, then saves and shares the canvas.
            case R.id.btn_home:
                hideView(bottomSheet);
                saveAndShare();
                return;
        }
    }

    /**
     * Inflates the layout, resets the static text flags, finds the views, sizes the canvas and
     * wires the listeners, then starts the ads. setupSnapTabs runs before the tool buttons are
     * found, and stickerViews is created only near the end, so addSticker must not run before this
     * method finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerMode = 0;
        this.setContentView(R.layout.blendeditor_activity);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        MainActivity.isEditingText = false;
        keepTextInput = false;
        CoordinatorLayout rlMainActivity = this.findViewById(R.id.rlMainActivity);
        stickerContainer = this.findViewById(R.id.rlMain);
        frameImage = this.findViewById(R.id.ivFrame);
        bgColorOverlay = this.findViewById(R.id.bgcoloroverlay);
        stickerOverlay = this.findViewById(R.id.sticker_containersnap);
        setupSnapTabs();
        textButton = this.findViewById(R.id.lltext);
        stickerButton = this.findViewById(R.id.llsticker);
        flipButton = this.findViewById(R.id.llflip);
        colorButton = this.findViewById(R.id.llcoloroverlay);
        textButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        textIcon = this.findViewById(R.id.ivText);
        stickerIcon = this.findViewById(R.id.ivSticker);
        flipIcon = this.findViewById(R.id.ivFlip);
        textBgIcon = this.findViewById(R.id.llTextBg);
        textLabel = this.findViewById(R.id.txt_text);
        stickerLabel = this.findViewById(R.id.txt_sticker);
        flipLabel = this.findViewById(R.id.txt_flips);
        colorBgLabel = this.findViewById(R.id.txt_colorbackground);
        ImageView closeOverlay = this.findViewById(R.id.ivCloseOverlay);
        closeOverlay.setOnClickListener(this);
        PagerTabStrip pagerTabStrip = this.findViewById(R.id.pagertabstrip);
        ImageView closeSheetButton = this.findViewById(R.id.ivCloseN);
        pagerTabStrip.setTabIndicatorColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white));

        int screenWidth;
        // A square preview gets a canvas as wide as the screen. Any other preview sizes the canvas
        // to the bitmap's pixel dimensions. Without a preview bitmap the layout keeps its own size
        // and originalBitmap stays null, so flip shows its not-found toast.
        if (EditorViews.previewBitmap != null) {
            if (EditorViews.previewBitmap.getHeight() == EditorViews.previewBitmap.getWidth()) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;
                // Width and height both take the screen width in pixels, so a square canvas fills
                // the width of the display.
                stickerContainer.getLayoutParams().height = screenWidth;
                stickerContainer.getLayoutParams().width = screenWidth;
            } else {
                stickerContainer.getLayoutParams().height = EditorViews.previewBitmap.getHeight();
                stickerContainer.getLayoutParams().width = EditorViews.previewBitmap.getWidth();
            }

            stickerContainer.requestLayout();
            frameImage.setImageBitmap(EditorViews.previewBitmap);
            originalBitmap = EditorViews.previewBitmap;
        }

        // Listens for touches on the whole coordinator layout, and is given this activity.
        CanvasTouchListener canvasTouchListener = new CanvasTouchListener(MainActivity.this);
        rlMainActivity.setOnTouchListener(canvasTouchListener);
        textEditorSheet = this.findViewById(R.id.bottomSheetForTextEditor);
        colorSlider = this.findViewById(R.id.colorSlider);
        RelativeLayout textCloseButton = this.findViewById(R.id.llTextClose);
        textCloseButton.setOnClickListener(this);
        bgPercentText = this.findViewById(R.id.tvBgPer);
        // The slider starts at its first seed color and its first alpha position.
        colorSlider.setAlphaBarPosition(0);
        colorSlider.setColorSeeds(colorSeeds);
        colorSlider.setColorBarPosition(0);
        ColorChangeListener colorChangeListener = new ColorChangeListener(MainActivity.this);
        colorSlider.setOnColorChangeListener(colorChangeListener);
        shadowSwitch = this.findViewById(R.id.txt_shadow);
        outlineSwitch = this.findViewById(R.id.txt_outline);
        boldSwitch = this.findViewById(R.id.txt_bold);
        italicSwitch = this.findViewById(R.id.txt_italic);
        ImageView ivAddTextSticker = this.findViewById(R.id.ivAddTextSticker);
        ivAddTextSticker.setOnClickListener(this);
        bgSeekBar = this.findViewById(R.id.tvBgSeekbar);
        editTextPanel = this.findViewById(R.id.rlEditText);
        textInput = this.findViewById(R.id.etForText);
        typeTextIcon = this.findViewById(R.id.ivTypeTextHere);
        typeTextIcon.setOnClickListener(this);
        fontIcon = this.findViewById(R.id.ivFont);
        fontIcon.setOnClickListener(this);
        colorIcon = this.findViewById(R.id.ivColor);
        colorIcon.setOnClickListener(this);
        textToolsIcon = this.findViewById(R.id.ivTexttools);
        textToolsPanel = this.findViewById(R.id.rlTextTool);
        textToolsIcon.setOnClickListener(this);
        textPanel = this.findViewById(R.id.rlText);
        fontRecycler = this.findViewById(R.id.rvAssestText);
        textColorPanel = this.findViewById(R.id.rlTextColor);
        bgPanel = this.findViewById(R.id.rlTextBg);
        bgColorRecycler = this.findViewById(R.id.rvBgForText);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Two spans with horizontal orientation give two rows that scroll sideways.
        bgColorRecycler.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 2, GridLayoutManager.HORIZONTAL, false));
        // Attached before any palette is chosen. It changes nothing until the overlay has a
        // background drawable.
        bgSeekBar.setOnSeekBarChangeListener(new BgAlphaSeekListener());
        ShadowCheckedListener shadowListener = new ShadowCheckedListener(MainActivity.this);
        shadowSwitch.setOnCheckedChangeListener(shadowListener);
        OutlineCheckedListener outlineCheckedListener = new OutlineCheckedListener(MainActivity.this);
        outlineSwitch.setOnCheckedChangeListener(outlineCheckedListener);
        ItalicCheckedListener onItalicCheckChangeListener = new ItalicCheckedListener(MainActivity.this);
        italicSwitch.setOnCheckedChangeListener(onItalicCheckChangeListener);
        BoldCheckedListener onBoldCheckChangeListener = new BoldCheckedListener(MainActivity.this);
        boldSwitch.setOnCheckedChangeListener(onBoldCheckChangeListener);
        bottomSheet = this.findViewById(R.id.bottomsheet);
        closeSheetButton.setOnClickListener(this);
        // Created here, after the views are wired, so addSticker and the operation listeners must
        // not run before this point.
        stickerViews = new ArrayList<>();
        // The interstitial starts loading when the screen is created, so it may be ready by the
        // time the user saves.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
        InterstitialAdListener adListener = new InterstitialAdListener(MainActivity.this);
        interstitialAd.setAdListener(adListener);
        loadInterstitialAd();
        adContainer = this.findViewById(R.id.ad_view_container);
        // post queues the runnable on the UI thread behind pending work, by which time the
        // container may have been laid out and can report a real width.
        adContainer.post(new BannerPostRunnable(MainActivity.this));
    }

    /**
     * Destroys the banner, closes any progress dialog, and clears the static sticker and text, so
     * that the static fields no longer hold views of this destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        dismissProgress();
        activeSticker = null;
        activeText = null;
        super.onDestroy();
    }

    /**
     * Pauses the banner along with the screen. onResume resumes it after the screen itself has
     * resumed.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

    }

    /**
     * Dismisses the dialog and drops the reference only while it is showing. A dialog that exists
     * but is not showing is kept.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Uses seek bar progress as the overlay drawable's alpha and shows it as a percentage of 255.
     * It does nothing while the overlay has no background.
     */
    final class BgAlphaSeekListener
            implements SeekBar.OnSeekBarChangeListener {
        BgAlphaSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (bgColorOverlay != null && bgColorOverlay.getBackground() != null) {
                try {
                    bgColorOverlay.getBackground().setAlpha(progress);
                    // Progress 255 gives 100%, and 128 gives 50.2, which rounds to 50%.
                    double result = (double) progress / 2.55;
                    int value = (int) Math.round(result);
                    bgPercentText.setText(value + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Bound to a single sticker, so removal always acts on the view this listener was built for.
     */
    class StickerOperationListener
            implements StickerView.OperationListener {
        final StickerView sticker;

        StickerOperationListener(StickerView view) {
            sticker = view;
        }

        /**
         * Drops the sticker from stickerViews and from the container. activeSticker is not changed
         * here.
         */
        @Override
        public void removeSticker() {
            stickerViews.remove(sticker);
            stickerContainer.removeView(sticker);
        }

        /**
         * Moves view to the end of stickerViews unless it is already last. The container's child
         * order is not touched here.
         */
        @Override
        public void bringToFront(StickerView view) {
            int index = stickerViews.indexOf(view);
            if (index != stickerViews.size() - 1) {
                stickerViews.add(stickerViews.size(), stickerViews.remove(index));
            }

        }

        /**
         * Swaps the active sticker: the old one leaves edit mode and view enters it. activeSticker
         * must already be set, since it is used with no null check.
         */
        @Override
        public void selectSticker(StickerView view) {
            MainActivity.activeSticker.setInEdit(false);
            MainActivity.activeSticker = view;
            MainActivity.activeSticker.setInEdit(true);
        }
    }
}
