/*
 * Wraps an Android LocaleList as a LocaleProvider, passing equality, hashing, text and the
 * primary-locale lookup to the list.
 */
package elteren;

import android.os.LocaleList;

import java.util.Locale;

final public class LocaleListAdapter implements LocaleProvider {

  /**
   * Wrapped LocaleList object
   */
  public final LocaleList localeList;

  public LocaleListAdapter(LocaleList localeList) {
    this.localeList = localeList;
  }

  /**
   * Unwraps the LocaleList object
   * @return The underlying LocaleList object
   */
  @Override
  public Object getLocaleList() {
    return this.localeList;
  }

  @Override
  public boolean equals(Object obj) {
    // The other object's unwrapped list is compared, so adapters around equal lists are equal.
    return this.localeList.equals(((LocaleProvider)obj).getLocaleList());
  }

  @Override
  public Locale get() {
    // Index zero is the user's most preferred locale.
    return this.localeList.get(0);
  }

  @Override
  public int hashCode() {
    return this.localeList.hashCode();
  }

  @Override
  public String toString() {
    return this.localeList.toString();
  }
}
