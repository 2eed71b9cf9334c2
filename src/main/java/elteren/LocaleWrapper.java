/*
 * Holds a LocaleProvider and passes equality, hashing and text to it; two wrappers are equal only
 * when their providers are.
 */
package elteren;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleWrapper{

  /**
   * The constructor shown only ever stores a LocaleListAdapter here.
   */
  public LocaleProvider provider;

  static {
    // Created once when the class loads; the instance is not kept.
    new LocaleList(new Locale[0]);
  }

  public LocaleWrapper(LocaleListAdapter provider) {
    this.provider = provider;
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof LocaleWrapper) && this.provider.equals(((LocaleWrapper)other).provider);
  }

  @Override
  public int hashCode() {
    return this.provider.hashCode();
  }

  @Override
  public String toString() {
    return this.provider.toString();
  }
}
