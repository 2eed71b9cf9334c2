package elteren;

import java.util.Locale;

/** A list of locales behind one of its wrappers. */
public interface LocaleProvider {
    Object getLocaleList();

    Locale get();
}
