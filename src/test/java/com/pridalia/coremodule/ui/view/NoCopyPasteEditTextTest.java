package com.pridalia.coremodule.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.memberscooperativecu.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoCopyPasteEditTextTest {
    @Test
    public void clipboardActionsAreRefusedOthersPassThrough() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        NoCopyPasteEditText field = new NoCopyPasteEditText(activity, null);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "pasted"));
        field.setText("secret");
        field.selectAll();

        assertFalse(field.onTextContextMenuItem(android.R.id.paste));
        assertFalse(field.onTextContextMenuItem(android.R.id.cut));
        assertFalse(field.onTextContextMenuItem(android.R.id.copy));
        assertEquals("secret", field.getText().toString());
        assertEquals("pasted", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(field.getCustomSelectionActionModeCallback().onCreateActionMode(null, null));

        field.setSelection(0);
        assertTrue(field.onTextContextMenuItem(android.R.id.selectAll));
        assertEquals(6, field.getSelectionEnd() - field.getSelectionStart());
    }
}
