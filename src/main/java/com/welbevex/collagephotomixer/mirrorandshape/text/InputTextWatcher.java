/*
 * Only onTextChanged acts; it runs on every edit and writes into the static
 * TextActivity.outputText, so that view must exist before the watched field changes.
 */
package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.welbevex.collagephotomixer.R;

/**
 * Shows the typed text in the text preview, or the default text when the field is empty.
 */
class InputTextWatcher implements TextWatcher {
    final TextActivity activity;

    InputTextWatcher(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deleting the last character gives length 0, so the preview falls back to the
        // R.string.txt text rather than going blank.
        if (s.length() == 0) {
            TextActivity.outputText.setText(R.string.txt);
        } else {
            TextActivity.outputText.setText(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
