/*
 * Shows a text view's content in capitals, using the locale read from the context's configuration
 * when the object is constructed; focus changes are ignored.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/** A TransformationMethod that changes text to upper case. */
public final class UpperCaseTransformation implements TransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Null input gives null. Any spans are lost, because the result is a plain String; the
        // locale matters for letters such as the Turkish dotted i.
        return charSequence != null ? charSequence.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    public UpperCaseTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }
}
