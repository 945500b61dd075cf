package com.welbevex.collagephotomixer.mirrorandshape.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed text in the text preview.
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
        TextActivity.outputText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
