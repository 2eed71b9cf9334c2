/*
 * Text field that keeps its content off the clipboard: the constructor installs a
 * NoCopyPasteCallback for the selection action mode, and onTextContextMenuItem refuses copy, cut,
 * paste and plain-text paste while passing every other item id to the superclass.
 */
package com.pridalia.coremodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import selection.NoCopyPasteCallback;

public class NoCopyPasteEditText extends TextInputEditText {

    public NoCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The only constructor takes an AttributeSet, the form used by layout inflation.
        this.setCustomSelectionActionModeCallback(new NoCopyPasteCallback());
    }

    // Swallows cut, copy and paste so the field's content cannot be moved via the clipboard.
    @Override
    public final boolean onTextContextMenuItem(int id) {

        switch (id) {
            case android.R.id.copy:
            case android.R.id.pasteAsPlainText:
            case android.R.id.paste:
            case android.R.id.cut:
                // Returning false tells the framework the item was not handled.
                return false;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

}
