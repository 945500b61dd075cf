/*
 * Hosts a crop screen: it builds a CropView from a bitmap handed in beforehand, offers eleven mode
 * buttons plus apply and cancel, and reports the outcome through a CropCallback. setBitmap and
 * setCallback must be called first. onCreateView inflates the layout, and onStart then builds and
 * centers the CropView, wires every button to one shared listener, and starts in mode 0. Each
 * click passes through CropClickListener to myClickHandler, which either switches mode and
 * highlight together or reads the crop bounds for onCrop. Exceptions raised while handling a click
 * are printed, not rethrown.
 */
package app.crop;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welbevex.collagephotomixer.R;
import com.welbevex.collagephotomixer.activity.ShareConstants;

public class CropFragment extends Fragment {
    String imagePath;
    String outputPath;
    Button[] buttons;
    boolean cropEnabled = false;

    Bitmap bitmap;
    CropView cropView;

    Context context;
    Activity activity;

    /**
     * Called by cancel() with no null check, while applyCrop and cancelCrop call it inside try
     * blocks that print any exception.
     */
    CropCallback callback;

    /**
     * Must be set before onStart() runs, because the CropView is built from this bitmap at that point.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attach set to false returns the bare layout, which becomes getView() for
        // the lookups done in onStart.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        /* Reset the image path and output path */
        imagePath = null;
        // Both fields are cleared on every start, so CropView always receives a null path here,
        // together with the screen's pixel width and height, the bitmap set earlier and a last
        // argument of 1.
        outputPath = null;

        /* Enable cropping */
        cropEnabled = true;

        /* Create CropView */
        cropView = new CropView(context, imagePath, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, bitmap, 1);
        RelativeLayout layout = getView().findViewById(R.id.crop_view_container);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With WRAP_CONTENT sizing, these two rules center the CropView both ways inside the
        // container.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // A restart builds a new CropView, so the one from the previous start goes first.
        layout.removeAllViews();
        layout.addView(cropView, lp);

        /* Set up the buttons and add listeners to them */
        buttons = new Button[11];
        // Array index i holds R.id.button(i+1), the same mapping myClickHandler uses, so a
        // button's index is also its mode number.
        buttons[0] = getView().findViewById(R.id.button1);
        buttons[0].setTypeface(ShareConstants.typeface);
        buttons[1] = getView().findViewById(R.id.button2);
        buttons[1].setTypeface(ShareConstants.typeface);
        buttons[2] = getView().findViewById(R.id.button3);
        buttons[2].setTypeface(ShareConstants.typeface);
        buttons[3] = getView().findViewById(R.id.button4);
        buttons[3].setTypeface(ShareConstants.typeface);
        buttons[4] = getView().findViewById(R.id.button5);
        buttons[4].setTypeface(ShareConstants.typeface);
        buttons[5] = getView().findViewById(R.id.button6);
        buttons[5].setTypeface(ShareConstants.typeface);
        buttons[6] = getView().findViewById(R.id.button7);
        buttons[6].setTypeface(ShareConstants.typeface);
        buttons[7] = getView().findViewById(R.id.button8);
        buttons[7].setTypeface(ShareConstants.typeface);
        buttons[8] = getView().findViewById(R.id.button9);
        buttons[8].setTypeface(ShareConstants.typeface);
        buttons[9] = getView().findViewById(R.id.button10);
        buttons[9].setTypeface(ShareConstants.typeface);
        buttons[10] = getView().findViewById(R.id.button11);
        buttons[10].setTypeface(ShareConstants.typeface);

        // All eleven mode buttons share one listener instance, and apply and cancel use it too.
        for (Button button : buttons) {
            button.setOnClickListener(clickListener);
        }

        getView().findViewById(R.id.button_apply_action).setOnClickListener(clickListener);
        getView().findViewById(R.id.button_cancel_action).setOnClickListener(clickListener);

        /* Select the first button */
        selectButton(0);

        /* Set the initial mode */
        cropView.setMode(0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields hold the same object returned by getActivity().
        this.context = getActivity();
        this.activity = getActivity();
    }

    /**
     * Resets every button to the unselected look and then marks one. buttonIndex must be 0..10,
     * and buttons must already be filled by onStart().
     */
    void selectButton(int buttonIndex) {
        // Every button is reset first, so exactly one shows as selected afterwards.
        for (int i = 0; i < buttons.length; ++i) {
            buttons[i].setBackgroundResource(R.drawable.crop_border);
            buttons[i].setTextColor(Color.BLACK);
        }

        // Example: selectButton(3) leaves ten buttons with crop_border and black text, and gives
        // button4 crop_border_selected with white text.
        buttons[buttonIndex].setBackgroundResource(R.drawable.crop_border_selected);
        buttons[buttonIndex].setTextColor(Color.WHITE);
    }

    public void cancel() {
        // Unlike cancelCrop, this calls onCancel even when cropEnabled is false and has no try
        // block, so an exception reaches the caller.
        callback.onCancel();
    }

    public void myClickHandler(View view) {
        // Each mode branch calls setMode before selectButton, so if setMode throws, the highlight
        // stays on the previous button. Ids matching no branch do nothing.
        int buttonId = view.getId();

        try {
            if (buttonId == R.id.button1) {
                cropView.setMode(0);
                selectButton(0);
            } else if (buttonId == R.id.button2) {
                cropView.setMode(1);
                selectButton(1);
            } else if (buttonId == R.id.button3) {
                cropView.setMode(2);
                selectButton(2);
            } else if (buttonId == R.id.button4) {
                cropView.setMode(3);
                selectButton(3);
            } else if (buttonId == R.id.button5) {
                cropView.setMode(4);
                selectButton(4);
            } else if (buttonId == R.id.button6) {
                cropView.setMode(5);
                selectButton(5);
            } else if (buttonId == R.id.button7) {
                cropView.setMode(6);
                selectButton(6);
            } else if (buttonId == R.id.button8) {
                cropView.setMode(7);
                selectButton(7);
            } else if (buttonId == R.id.button9) {
                cropView.setMode(8);
                selectButton(8);
            } else if (buttonId == R.id.button10) {
                cropView.setMode(9);
                selectButton(9);
            } else if (buttonId == R.id.button11) {
                cropView.setMode(10);
                selectButton(10);
            } else if (buttonId == R.id.button_apply_action) {
                /** PROCESS THE APPLY CROP */
                applyCrop();
            } else if (buttonId == R.id.button_cancel_action) {
                /** PROCESS THE CANCEL CROP */
                cancelCrop();
            }
        } catch (Exception e) {
            // Any exception is swallowed here after printing, so a failing mode change, apply or
            // cancel never propagates out of the click.
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so it can call the enclosing fragment's myClickHandler directly.
     */
    class CropClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myClickHandler(v);
        }
    }

    /**
     * A field initializer, so the listener exists from construction, before onStart attaches it to
     * the buttons.
     */
    View.OnClickListener clickListener = new CropClickListener();

    private void cancelCrop() {
        // cropEnabled starts false and is set true only in onStart(), so apply and cancel do nothing
        // until that setup has run.
        if (cropEnabled) {
            /** PROCESS THE CANCEL CROP */
            try {
                callback.onCancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyCrop() {
        if (cropEnabled) {
            try {
                /* Get the boundary rectangle */
                int left = cropView.getLeftPos();
                int top = cropView.getTopPos();
                int right = cropView.getRightPos();
                int bottom = cropView.getBottomPos();

                callback.onCrop(left, top, right, bottom);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One call follows each apply or cancel click that gets past the cropEnabled check.
     */
    public interface CropCallback {
        void onCrop(int left, int top, int right, int bottom);

        void onCancel();
    }
}
