/*
 * Hosts the editor for one canvas text. The editor has an EditText and a toolbar that switches
 * between the keyboard and three option grids (font, text color, background color), plus two
 * opacity seek bars and an alignment toggle. onCreateView either loads the TextData passed under
 * "text_data" into a fresh TextData, or builds a new one placed in the upper part of the screen.
 * Every listener writes its change into the shared textData and mirrors it on the EditText, so the
 * field previews what will be drawn. Pressing OK hands textData to the listener given to
 * setTextDoneListener, unless the text is empty or the placeholder.
 */
package com.welbevex.collagephotomixer.collageandscrapbook.canvastext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welbevex.collagephotomixer.R;

/**
 * Fragment for adding and editing a canvas text. The text properties can also be changed here.
 */

public class CanvasTextFragment extends Fragment {

    // Panel identifiers
    int bgColorPanelId;
    int colorPanelId;
    int fontPanelId;
    int keyboardPanelId;
    // Toolbar buttons
    ImageView alignImage;
    ImageView bgColorImage;
    ImageView colorImage;
    ImageView fontImage;
    ImageView keyboardImage;
    ImageView okImage;
    // Text alignment setting
    int alignment;
    /**
     * Kept from onCreateView; the OK branch fetches it again if it is null before building a
     * Toast.
     */
    Activity activity;
    View bgColorPanel;
    GridView bgColorGrid;
    GridView colorGrid;
    FontAdapter fontAdapter;
    GridView fontGrid;
    MyEditText editText;
    View colorPanel;
    TextDoneListener textDoneListener;
    /**
     * Shared state that every listener edits. It is created in onCreateView and filled through
     * set(), so the argument object itself is not stored here.
     */
    TextData textData;
    /**
     * Indexed by panel id: entry 0 is the keyboard button, 1 font, 2 color and 3 background color,
     * as filled in onCreateView.
     */
    View[] toolbarButtons;
    View.OnClickListener toolbarClickListener;
    SeekBar.OnSeekBarChangeListener seekBarListener;

    /**
     * The four panel ids must equal the toolbarButtons indexes used in onCreateView, because
     * highlightToolbarButton indexes that array with the panel id.
     */
    public CanvasTextFragment() {
        this.bgColorPanelId = 3;
        this.colorPanelId = 2;
        this.fontPanelId = 1;
        this.keyboardPanelId = 0;
        this.alignment = 0;
        this.toolbarClickListener = new ToolbarClickListener();
        this.seekBarListener = new TextSeekBarListener();
        this.toolbarButtons = new View[4];
    }

    @Override
    public void onDestroy() {
        // fontAdapter is null if the view was never created. Each cached typeface is dropped
        // before the array itself, then super.onDestroy() runs.
        if (fontAdapter != null) {
            Typeface[] array = fontAdapter.typefaces;
            if (array != null) {
                for (int i = 0; i < array.length; ++i) {
                    fontAdapter.typefaces[i] = null;
                }
            }
            fontAdapter.typefaces = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TextData strikeTextData;
        RelativeLayout relativeLayout;
        View view = layoutInflater.inflate(R.layout.fragment_canvas, viewGroup, false);
        activity = getActivity();

        SeekBar seeTextColorOpacity = view.findViewById(R.id.seekbar_text_color_opacity);
        // The listener is attached before the restore branch calls setProgress, so restoring a
        // saved opacity also runs TextSeekBarListener, which writes the same alpha back and
        // repaints the EditText.
        seeTextColorOpacity.setOnSeekBarChangeListener(seekBarListener);

        SeekBar seeBgColorOpacity = view.findViewById(R.id.seekbar_text_background_color_opacity);
        seeBgColorOpacity.setOnSeekBarChangeListener(seekBarListener);

        keyboardImage = view.findViewById(R.id.text_lib_keyboard);
        fontImage = view.findViewById(R.id.text_lib_font);
        colorImage = view.findViewById(R.id.text_lib_color);
        bgColorImage = view.findViewById(R.id.text_lib_bg_color);
        alignImage = view.findViewById(R.id.text_lib_align);
        okImage = view.findViewById(R.id.text_lib_ok);

        // Array positions match the panel ids; the align and OK buttons have no panel and are not
        // in the array.
        toolbarButtons[0] = keyboardImage;
        toolbarButtons[1] = fontImage;
        toolbarButtons[2] = colorImage;
        toolbarButtons[3] = bgColorImage;
        keyboardImage.setOnClickListener(toolbarClickListener);
        fontImage.setOnClickListener(toolbarClickListener);
        colorImage.setOnClickListener(toolbarClickListener);
        bgColorImage.setOnClickListener(toolbarClickListener);
        alignImage.setOnClickListener(toolbarClickListener);
        okImage.setOnClickListener(toolbarClickListener);
        editText = view.findViewById(R.id.text_lib_edittext);
        // The URI and filter variations are OR'ed onto the type the field already has rather than
        // replacing it.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_TEXT_VARIATION_FILTER);
        Bundle args = getArguments();
        if (args != null) {
            TextData serializable = (TextData) args.getSerializable("text_data");
            if (serializable == null) {
                // No serializable text object, create a new one.
                strikeTextData = new TextData(activity.getResources().getDimension(R.dimen.myFontSize));
                float width = (float) getResources().getDisplayMetrics().widthPixels;
                float height = (float) getResources().getDisplayMetrics().heightPixels;
                Rect bounds = new Rect();
                // 12 is the length of "Preview Text". The measured width centres the placeholder:
                // on a 1080 x 1920 screen with bounds 300 wide, x = 540 - 150 = 390 and y = 1920 /
                // 3 = 640. bounds.width() / 2 is integer division, so 301 also gives 150.
                strikeTextData.paint.getTextBounds("Preview Text", 0, 12, bounds);
                strikeTextData.x = width / 2.0f - bounds.width() / 2;
                strikeTextData.y = height / 3.0f;
                // The text watcher is only added later in this method, so this setText, and the
                // one in the restore branch, do not overwrite textData.text.
                editText.setText("");
                textData = new TextData();
                textData.set(strikeTextData);
            } else {
                // There is a serializable text object (user-edited text)
                textData = new TextData();
                textData.set(serializable);
                // Set the EditText to the serialized text content
                if (!textData.text.equals("Preview Text")) {
                    editText.setText(textData.text, TextView.BufferType.EDITABLE);
                }
                // Set the EditText alignment based on the text property
                setAlignment(TextAlignHelper.getAlignment(textData.paint));
                // Restore the current text color
                editText.setTextColor(textData.paint.getColor());
                // The saved font path is applied to textData and to the field. The field keeps its
                // current typeface when FontLoader returns null.
                if (textData.getFontPath() != null) {
                    textData.setFont(textData.getFontPath(), activity);
                    Typeface load = FontLoader.load(activity, textData.getFontPath());
                    if (load != null) {
                        editText.setTypeface(load);
                    }
                }
                seeBgColorOpacity.setProgress(textData.getBackgroundAlpha());
                seeTextColorOpacity.setProgress(textData.paint.getAlpha());
                editText.setBackgroundColor(textData.getBackgroundColor());
            }
        }
        // Look up the option panels and set up the font grid
        colorPanel = view.findViewById(R.id.gridViewColorContainer);
        bgColorPanel = view.findViewById(R.id.gridViewBackgroundColorContainer);
        fontGrid = view.findViewById(R.id.gridview_font);
        // The same FontCatalog.fontPaths array is used by FontClickListener, so a grid position
        // maps straight to a font path. The adapter's typefaces are cleared in onDestroy.
        fontAdapter =  new FontAdapter(activity, R.layout.row_grid, FontCatalog.fontPaths);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new FontClickListener());

        relativeLayout = view.findViewById(R.id.text_lib_main_layout);
        // Resizes the container to the height the keyboard covers, so option panels shown instead
        // of the keyboard fill the same space.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(relativeLayout, (RelativeLayout) view.findViewById(R.id.text_lib_container)));
        // Focus is requested here so that onActivityCreated can show the keyboard for this field.
        editText.requestFocus();
        editText.addTextChangedListener(new EditTextWatcher());
        editText.setFocusableInTouchMode(true);
        editText.setOnTouchListener(new EditTouchListener());

        bgColorGrid = view.findViewById(R.id.gridViewBackgroundColor);
        // Both color adapters are read back as Integer in their click listeners; the second
        // argument differs per grid.
        bgColorGrid.setAdapter(new ColorAdapter(this.activity, TextData.defaultBackgroundColor));
        bgColorGrid.setOnItemClickListener(new BgColorClickListener());
        colorGrid = view.findViewById(R.id.gridViewColor);
        colorGrid.setAdapter(new ColorAdapter(this.activity, Color.WHITE));
        colorGrid.setOnItemClickListener(new TextColorClickListener());

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Sets the callback that receives the edited text.
     */
    public void setTextDoneListener(TextDoneListener textDoneListener) {
        this.textDoneListener = textDoneListener;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The soft keyboard is forced up only when isAdded() returns true.
        if (isAdded()) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 0 means left, 1 centre and 2 right. Any other value falls back to left, so the edit field
     * and the paint stay aligned the same way.
     */
    void setAlignment(int alignment) {
        // The normalised value is stored so the align button's increment continues from it.
        this.alignment = alignment;
        Paint.Align align = Paint.Align.LEFT;
        int gravity = Gravity.LEFT;
        int alignIcon = R.mipmap.ic_text_lib_align_left;
        if (alignment == 1) {
            align = Paint.Align.CENTER;
            gravity = Gravity.CENTER;
            alignIcon = R.drawable.ic_text_lib_align_center;
        }
        if (alignment == 2) {
            align = Paint.Align.RIGHT;
            gravity = Gravity.RIGHT;
            alignIcon = R.mipmap.ic_text_lib_align_right;
        }
        editText.setGravity(gravity);
        textData.paint.setTextAlign(align);
        alignImage.setImageResource(alignIcon);
    }

    void highlightToolbarButton(int i) {
        if (toolbarButtons != null) {
            // Every button is reset to the selector, then only the chosen one gets the pressed
            // color. i must be 0 to 3, and the array entries are set only in onCreateView.
            for (View background : toolbarButtons) {
                background.setBackgroundResource(R.drawable.text_lib_toolbar_button_selector);
            }
            toolbarButtons[i].setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        }
    }

    void showPanel(int i) {
        // At most one option panel is visible afterwards. The keyboard id hides all three. An id
        // outside 0 to 3 changes nothing, including the highlight.
        if (i == keyboardPanelId) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.GONE);
            highlightToolbarButton(keyboardPanelId);
        } else if (i == fontPanelId) {
            fontGrid.setVisibility(View.VISIBLE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.GONE);
            highlightToolbarButton(fontPanelId);
        } else if (i == colorPanelId) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.VISIBLE);
            bgColorPanel.setVisibility(View.GONE);
            highlightToolbarButton(colorPanelId);
        } else if (i == bgColorPanelId) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.VISIBLE);
            highlightToolbarButton(bgColorPanelId);
        }
    }

    public interface TextDoneListener {
        void onTextDone(TextData textData);
    }

    class EditTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Touching the field on release returns to keyboard mode. Returning false lets the
            // EditText still handle the touch, such as cursor placement.
            if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                showPanel(keyboardPanelId);
            }
            return false;
        }
    }

    class EditTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // compareToIgnoreCase("") is non-zero for any non-empty string. So only an empty field
            // turns into the placeholder, which keeps textData.text non-empty.
            String charSequenceTo = charSequence.toString().compareToIgnoreCase("") != 0 ? charSequence.toString() : "Preview Text";
            textData.text = charSequenceTo;
        }
    }

    class ToolbarClickListener implements View.OnClickListener {
        ToolbarClickListener() {
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.text_lib_font) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                showPanel(fontPanelId);
            } else if (id == R.id.text_lib_keyboard) {
                showPanel(keyboardPanelId);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else if (id == R.id.text_lib_color) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                showPanel(colorPanelId);
            } else if (id == R.id.text_lib_bg_color) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                showPanel(bgColorPanelId);
            } else if (id == R.id.text_lib_align) {
                // The counter goes up and setAlignment stores the value modulo 3. From 2 it
                // becomes 3, which is stored as 0, so presses cycle left, centre, right.
                alignment++;
                setAlignment(alignment % 3);
            } else if (id == R.id.text_lib_ok) {
                String text = textData.text;
                // Validate Content
                if (text.compareToIgnoreCase("Preview Text") == 0 || text.length() == 0) {
                    if (activity == null) {
                        activity = getActivity();
                    }

                    Toast toast = Toast.makeText(activity, getString(R.string.canvas_text_enter_text), Toast.LENGTH_LONG);
                    // Keeps the Toast centred, using half of its default offsets.
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                } else {
                    if (text.length() == 0) {
                        textData.text = "Preview Text";
                    } else {
                        textData.text = text;
                    }

                    // The listener receives this fragment's own textData object. With no listener,
                    // nothing is delivered, but the keyboard is still hidden.
                    if (textDoneListener != null)
                        textDoneListener.onTextDone(textData);

                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            }
        }
    }

    class FontClickListener implements AdapterView.OnItemClickListener {
        FontClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // Position i indexes the same array the font adapter shows.
            Typeface load = FontLoader.load(activity, FontCatalog.fontPaths[i]);
            if (load != null) {
                editText.setTypeface(load);
            }
            // The font path is stored in textData even when no typeface could be loaded for the
            // preview.
            textData.setFont(FontCatalog.fontPaths[i], activity);
        }
    }

    class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final RelativeLayout containerLayout;
        final RelativeLayout rootLayout;

        KeyboardLayoutListener(RelativeLayout viewGroup, RelativeLayout viewGroup2) {
            rootLayout = viewGroup;
            containerLayout = viewGroup2;
        }

        @Override
        public void onGlobalLayout() {
            // The height the keyboard covers is the root height minus the visible frame height.
            // Example: root 1920 and visible 1100 gives 820, so the container becomes 820 px. A
            // difference of 150 px or less leaves it untouched.
            int height = rootLayout.getHeight();
            Rect rect = new Rect();
            rootLayout.getWindowVisibleDisplayFrame(rect);
            int i = height - (rect.bottom - rect.top);
            // Changing the height only when it differs avoids calling requestLayout on every
            // layout pass.
            if (i > 150 && containerLayout.getLayoutParams().height != i) {
                containerLayout.getLayoutParams().height = i;
                containerLayout.requestLayout();
            }
        }
    }

    class BgColorClickListener implements AdapterView.OnItemClickListener {
        BgColorClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The item at the position is an Integer color. The field then shows whatever
            // getBackgroundColor reports, including the stored alpha.
            textData.setBackgroundColor((Integer) bgColorGrid.getItemAtPosition(i));
            editText.setBackgroundColor(textData.getBackgroundColor());
        }
    }

    class TextColorClickListener implements AdapterView.OnItemClickListener {
        TextColorClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The field uses the value returned by textData.setTextColor rather than the raw grid
            // item.
            editText.setTextColor(textData.setTextColor((Integer) colorGrid.getItemAtPosition(i)));
        }
    }

    class TextSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            int id = seekBar.getId();
            if (id == R.id.seekbar_text_color_opacity) {
                // Values outside 0 to 255 are ignored. setAlpha changes only the alpha of the
                // paint color, so the field's RGB stays as chosen.
                if (i >= 0 && i <= 255) {
                    textData.paint.setAlpha(i);
                    editText.setTextColor(textData.paint.getColor());
                }
            } else if (id == R.id.seekbar_text_background_color_opacity && i >= 0 && i <= 255) {
                // The background alpha is kept in textData, and the field repaints from
                // getBackgroundColor.
                textData.setBackgroundAlpha(i);
                editText.setBackgroundColor(textData.getBackgroundColor());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
