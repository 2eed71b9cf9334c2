/*
 * Keeps a button's enabled state in step with whether an EditText holds any text. Only
 * afterTextChanged does anything, and it reads the watched field rather than the Editable it is
 * given, so the constructor must receive a matching button and field.
 */
package app.challenge2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Enables the button only while the text field is not empty.
 */
public final class CodeTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // intentionally blank
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // intentionally blank
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // TextUtils.isEmpty counts both null and zero-length text as empty, so the button is
        // disabled in either case and enabled as soon as one character is present.
        button.setEnabled(!TextUtils.isEmpty(text.getText()));
    }

    public CodeTextWatcher(Button button, EditText text) {
        this.button = button;
        this.text = text;
    }

    public final Button button;
    public final EditText text;
}
