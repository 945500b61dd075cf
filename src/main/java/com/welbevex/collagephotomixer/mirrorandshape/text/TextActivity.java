/*
 * Activity where the user composes a text sticker, previewed in outputText: typed text, font, text
 * and shadow colors, and the alpha of the text and of a background image. Five tab views switch
 * which of four option panels is visible, and three seek bars plus two LineColorPicker instances
 * restyle the preview. Pressing OK renders the preview layout to a bitmap, stores it in the static
 * resultBitmap and adds it as a PhotoItemView to MirrorActivity or ShapeActivity, chosen by the
 * mode string from the launching intent, then finishes. outputText and resultBitmap are static
 * fields, so their values are shared beyond this instance.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.mirrorandshape.BitmapUtils;
import com.welbevex.collagephotomixer.mirrorandshape.PhotoItemView;
import com.welbevex.collagephotomixer.mirrorandshape.mirror.MirrorActivity;
import com.welbevex.collagephotomixer.mirrorandshape.shape.ShapeActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class TextActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private SeekBar alphaSeekBar;
	private SeekBar shadowSeekBar;
	private SeekBar imageAlphaSeekBar;
	ImageView backImage;
	public static Bitmap resultBitmap;
	public static TextView outputText;
	View fontPanel;
	View colorPanel;
	View shadowPanel;
	View framePanel;
	EditText inputText;

	/**
	 * Color strings without the leading '#'. They stay empty until applyColor sets them, and
	 * onProgressChanged uses a fallback shadow color while shadowColorHex is empty.
	 */
	String textColorHex = "";
	String shadowColorHex = "";
	View imageLayout;
	/**
	 * Drawables for the font list in list order; the first entry is no_image.
	 */
	int[] fontResIds = { R.drawable.no_image, R.drawable.btxt1, R.drawable.btxt2, R.drawable.btxt3, R.drawable.btxt4, 
			R.drawable.btxt5, R.drawable.btxt6, R.drawable.btxt7, R.drawable.btxt8, R.drawable.btxt9, R.drawable.btxt10};
	
	String[] presetColors = { "#b8c847", "#67bb43", "#41b691", "#4182b6", "#4149b6", "#7641b6", "#b741a7", "#c54657", "#d1694a", "#24352a", "#293b2f", "#1c0101", "#420a09", "#b4794b", "#4b86b4", "#93b6d2", "#72aa52", "#67aa59", "#fa7916", "#16a1fa", "#165efa", "#1697fa" };

	private LineColorPicker textColorPicker;

	private LineColorPicker shadowColorPicker;

	/**
	 * Starts seekBar1 at 100 in onCreate, then is overwritten with the progress of whichever seek
	 * bar moves.
	 */
	int alphaProgress = 100;

	/**
	 * Comes from the intent extra "val": "1" sends the result to MirrorActivity and "2" to
	 * ShapeActivity, while other values add nothing.
	 */
	String mode = "0";
	int lastProgress = 0;
	int pendingValue = 0;

	/**
	 * Type 1 sets the text color and type 2 the shadow color; any other type does nothing.
	 * Integer.toHexString gives the ARGB value as hex, e.g. opaque 0xFFB8C847 becomes "ffb8c847",
	 * which Color.parseColor reads as #AARRGGBB. The hex string is kept so that later shadow
	 * offset changes reuse the chosen color.
	 */
	final void applyColor(int color, int type) {
		try {
			if (type == 1) {
				textColorHex = Integer.toHexString(color);
				outputText.setTextColor(Color.parseColor("#" + textColorHex));
			} else if (type == 2) {
				shadowColorHex = Integer.toHexString(color);
				// Draws the shadow with blur 1.9, offset 6 pixels right and down, until seekBar2
				// next changes the offset.
				outputText.setShadowLayer(1.9F, 6.0F, 6.0F, Color.parseColor("#" + shadowColorHex));
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	/**
	 * Parses the hex presets into ints and gives the same palette to both pickers.
	 */
	private void setupColorPickers() {
	    imageLayout = findViewById(R.id.lay_image_Get);
	    
	    int[] intPresetColors = new int[presetColors.length];
	    
        for(int i = 0; i < intPresetColors.length; i++) {
            intPresetColors[i] = Color.parseColor(presetColors[i]);
        }
        
        textColorPicker.setColors(intPresetColors);
        shadowColorPicker.setColors(intPresetColors);

        // The first color is selected before the listeners are attached, so no listener fires and
        // both hex strings stay empty.
        textColorPicker.setSelectedColor(intPresetColors[0]);
        shadowColorPicker.setSelectedColor(intPresetColors[0]);

        textColorPicker.setOnColorChangedListener(new TextColorChangeListener(this));
        shadowColorPicker.setOnColorChangedListener(new ShadowColorChangeListener(this));
	}

	private View[] tabViews = new View[5];

	/**
	 * Compares each tab's id with tabId, gives the match the dark primary color and clears the
	 * rest; onCreate must fill tabViews before any click arrives.
	 */
	public void highlightTab(int tabId) {
		for (int i = 0; i < tabViews.length; i++) {
			if (tabViews[i].getId() == tabId) {
				try {
					tabViews[i].setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
				} catch (Resources.NotFoundException e) {
				    e.printStackTrace();
				}
			} else {
				try {
					tabViews[i].setBackgroundColor(Color.TRANSPARENT);
				} catch (Exception e) {
				    e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.laykeyboard:
			highlightTab(v.getId());
			InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.showSoftInput(inputText, 0);
			break;

		case R.id.btn_back:
			onBackPressed();
			break;

		case R.id.btn_ok:
			try {

				// The drawing cache is enabled only for this capture and disabled again once the
				// bitmap is taken.
				imageLayout.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(imageLayout.getDrawingCache());

				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

				// Round-tripping through PNG bytes yields a separate bitmap, so bitmap can be
				// recycled below while resultBitmap stays in use.
				resultBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()));

				imageLayout.setDrawingCacheEnabled(false);

				try {
					PhotoItemView mImage = new PhotoItemView(TextActivity.this);
					mImage.setImageBitmap(resultBitmap);

					// Mode "3" and any unlisted mode add nothing here, yet the activity still
					// returns RESULT_OK and finishes.
					if (mode.equals("1")) {
						MirrorActivity.touchLayout.addView(mImage);
					} else if (mode.equals("2")) {
						ShapeActivity.stickerLayout.addView(mImage);
					} else if (mode.equals("3")) {
						// mode 3 adds nothing
					}
				} catch (OutOfMemoryError e) {
					// the text image is skipped when memory runs out
				}

				bitmap.recycle();
				TextActivity.this.setResult(RESULT_OK);
				TextActivity.this.finish();

			} catch (NumberFormatException e) {
			    e.printStackTrace();
			} catch (NoSuchMethodError e) {
			    e.printStackTrace();
			} catch (IllegalArgumentException e) {
			    e.printStackTrace();
			} catch (Resources.NotFoundException e) {
			    e.printStackTrace();
			} catch (InflateException e) {
			    e.printStackTrace();
			} catch (NoClassDefFoundError e) {
			    e.printStackTrace();
			} catch (NullPointerException e) {
			    e.printStackTrace();
			} catch (OutOfMemoryError e) {
			    e.printStackTrace();
			} catch (ClassCastException e) {
			    e.printStackTrace();
			} catch (Exception e) {
			    e.printStackTrace();
			}
			break;

		// Each panel tab shows its own panel and hides the other three; the keyboard tab changes
		// only the highlight and shows the keyboard.
		case R.id.lay_txtfont:
			highlightTab(v.getId());
			fontPanel.setVisibility(View.VISIBLE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.GONE);
			framePanel.setVisibility(View.GONE);
			break;

		case R.id.lay_txtcolor:
			highlightTab(v.getId());
			fontPanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.VISIBLE);
			shadowPanel.setVisibility(View.GONE);
			framePanel.setVisibility(View.GONE);
			break;

		case R.id.lay_txtshadow:
			highlightTab(v.getId());
			fontPanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.VISIBLE);
			framePanel.setVisibility(View.GONE);
			break;

		case R.id.lay_txtframe:
			highlightTab(v.getId());
			fontPanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.GONE);
			framePanel.setVisibility(View.VISIBLE);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_text);

		inputText = findViewById(R.id.editText);
		RelativeLayout editText_ButtonLayout = findViewById(R.id.laykeyboard);

		RelativeLayout fontleayout = findViewById(R.id.lay_txtfont);

		RelativeLayout colorlayout = findViewById(R.id.lay_txtcolor);

		RelativeLayout shadowlayout = findViewById(R.id.lay_txtshadow);

		RelativeLayout framelayout = findViewById(R.id.lay_txtframe);

		// The order here sets the tabs that highlightTab walks; tab 0, the keyboard tab, starts
		// highlighted while the font panel starts visible.
		tabViews[0] = editText_ButtonLayout;
		tabViews[1] = fontleayout;
		tabViews[2] = colorlayout;
		tabViews[3] = shadowlayout;
		tabViews[4] = framelayout;

		tabViews[0].setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

		fontPanel = findViewById(R.id.lay_fonts);
		colorPanel = findViewById(R.id.lay_color);
		shadowPanel = findViewById(R.id.lay_shadow);
		framePanel = findViewById(R.id.lay_frame);

		TextView txt = findViewById(R.id.txt);
		txt.setTypeface(BitmapUtils.loadTypeface(this));

		colorPanel.setVisibility(View.GONE);
		shadowPanel.setVisibility(View.GONE);
		framePanel.setVisibility(View.GONE);

		alphaSeekBar = findViewById(R.id.seekBar1);
		shadowSeekBar = findViewById(R.id.seekBar2);
		imageAlphaSeekBar = findViewById(R.id.seekBar3);

		// Set before the listener is attached, so this starting value of 100 does not go through
		// onProgressChanged.
		alphaSeekBar.setProgress(alphaProgress);

		Bundle bn = getIntent().getExtras();

		if (bn != null) {
			try {
				// When the extras lack "val", getString gives null and mode becomes null rather
				// than keeping "0".
				mode = bn.getString("val");
			} catch (NumberFormatException e) {
			    e.printStackTrace();
			} catch (NoSuchMethodError e) {
			    e.printStackTrace();
			} catch (IllegalArgumentException e) {
			    e.printStackTrace();
			} catch (Resources.NotFoundException e) {
			    e.printStackTrace();
			} catch (InflateException e) {
			    e.printStackTrace();
			} catch (NoClassDefFoundError e) {
			    e.printStackTrace();
			} catch (NullPointerException e) {
			    e.printStackTrace();
			} catch (OutOfMemoryError e) {
			    e.printStackTrace();
			} catch (ClassCastException e) {
			    e.printStackTrace();
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}

		backImage = findViewById(R.id.lay_back_txt);

		HorizontalListView listview = findViewById(R.id.listview);

		// The font list shows fontResIds, and FontItemClickListener receives this activity.
		listview.setAdapter(new FontImageAdapter(this, fontResIds));
		listview.setOnItemClickListener(new FontItemClickListener(this));

		editText_ButtonLayout.setOnClickListener(this);
		fontleayout.setOnClickListener(this);
		colorlayout.setOnClickListener(this);
		shadowlayout.setOnClickListener(this);
		framelayout.setOnClickListener(this);

		findViewById(R.id.btn_ok).setOnClickListener(this);
		alphaSeekBar.setOnSeekBarChangeListener(this);
		shadowSeekBar.setOnSeekBarChangeListener(this);
		imageAlphaSeekBar.setOnSeekBarChangeListener(this);

		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard starts hidden; the keyboard tab shows it on demand.
		inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);

		ImageButton backButton = findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		outputText = findViewById(R.id.output_autofit);
		outputText.setText(R.string.txt);

		inputText.addTextChangedListener(new InputTextWatcher(this));
		
		textColorPicker = findViewById(R.id.picker);
		shadowColorPicker = findViewById(R.id.picker2);

		// setupColorPickers needs the two pickers assigned just above.
		setupColorPickers();
		
		// Set after the listener is attached, so a change to 5 goes through onProgressChanged:
		// with no shadow color chosen yet, the shadow uses #fdab52, offset 5 pixels right and 2
		// down (5 / 2 in integer division).
		shadowSeekBar.setProgress(5);
	}

	/**
	 * Every seek bar overwrites alphaProgress and lastProgress with its progress, whichever bar
	 * moved.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		alphaProgress = progress;
		lastProgress = progress;

		switch (seekBar.getId()) {
		case R.id.seekBar1:

			// Alpha is progress over the bar's maximum, e.g. 50 of 100 gives 0.5.
			outputText.setAlpha((float) seekBar.getProgress() / (float) seekBar.getMax());

			break;

		case R.id.seekBar2:

			try {
				if (shadowColorHex.equals("")) {
					// The horizontal shadow offset is the progress and the vertical offset is half
					// of it in integer division, e.g. 7 gives 7 and 3.
					outputText.setShadowLayer(2.9F, progress, progress / 2, Color.parseColor("#fdab52"));
				} else {
					outputText.setShadowLayer(2.9F, progress, progress / 2, Color.parseColor("#" + shadowColorHex));
				}
			} catch (Exception e) {
			    e.printStackTrace();
			}

			break;

		case R.id.seekBar3:

			// Divides the progress by 255, e.g. 255 gives 1.0 and 128 about 0.5.
			float alpha = (float) progress / 255;

			backImage.setAlpha(alpha);

			break;
		}
	}

	/**
	 * Nothing happens at the start or end of a drag; onProgressChanged handles every change.
	 */
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
