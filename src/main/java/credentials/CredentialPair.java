/*
 * An immutable name/value pair held as okio ByteStrings, with a size figure equal to both byte
 * lengths plus 32. Two constructors take Strings, encode them as UTF-8 and delegate to the
 * ByteString constructor. That constructor runs Checks.notNull on both parts before storing them
 * and computing hpackSize. A static initializer builds shared ByteString constants from
 * StringDecoder output. equals and hashCode both use name and value. toString joins their UTF-8
 * text with a decoded separator.
 */
package credentials;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

import checks.Checks;

import strings.StringDecoder;

public final class CredentialPair {
  public static final ByteString EMPTY;
  public static final ByteString FIRST_TOKEN;
  public static final ByteString SECOND_TOKEN;
  public static final ByteString THIRD_TOKEN;
  public static final ByteString FOURTH_TOKEN;
  public static final ByteString FIFTH_TOKEN;
  static {
    EMPTY = ByteString.Companion.encodeUtf8("");
    int s1 = StringDecoder.primaryKey();
    FIRST_TOKEN = ByteString.Companion.encodeUtf8(StringDecoder.decode(s1 * 2 % s1 != 0 ? StringDecoder.decode("", 91) : "", 4));
    int s2 = StringDecoder.primaryKey();
    SECOND_TOKEN = ByteString.Companion.encodeUtf8(StringDecoder.decode(s2 * 4 % s2 != 0 ? StringDecoder.decodeSecondary("", 51) : "", 5));
    int s3 = StringDecoder.primaryKey();
    THIRD_TOKEN = ByteString.Companion.encodeUtf8(StringDecoder.decode(s3 * 3 % s3 == 0 ? "" : StringDecoder.decodeSecondary("", 67), 3));
    int s4 = StringDecoder.primaryKey();
    FOURTH_TOKEN = ByteString.Companion.encodeUtf8(StringDecoder.decode(s4 * 4 % s4 != 0 ? StringDecoder.decode("", 110) : "", -24));
    int s5 = StringDecoder.primaryKey();
    FIFTH_TOKEN = ByteString.Companion.encodeUtf8(StringDecoder.decode(s5 * 5 % s5 != 0 ? StringDecoder.decodeSecondary("", 72) : "", 105));
  }
  /**
   * Counts bytes, not characters: name "ab" and value "xyz" give 2 + 32 + 3 = 37, and a two-byte
   * UTF-8 character such as é adds 2.
   */
  public final int hpackSize;
  public final ByteString name;
  public final ByteString value;

  public CredentialPair(String name, String value) {
    // Java evaluates arguments left to right, so encodeName's check on value runs before
    // encodeValue encodes it.
    this(encodeName(name, value), encodeValue(value));
  }

  public CredentialPair(ByteString name, ByteString value) {
    int key = StringDecoder.primaryKey();
    // Both parts pass through Checks.notNull, each with a decoded label, before either is stored.
    Checks.notNull(StringDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decodeSecondary("", 66), 3), name);
    int key1 = StringDecoder.primaryKey();
    Checks.notNull(StringDecoder.decode(key1 * 4 % key1 == 0 ? "" : StringDecoder.decode("", 66), -34), value);
    this.name = name;
    this.value = value;
    // both sizes plus a fixed overhead of 32
    int length = name.size() + 32;
    // Computed once here from the final byte lengths; since the fields are final, it stays in step
    // with name and value.
    this.hpackSize = value.size() + length;
  }

  public CredentialPair(ByteString name, String value) {
    // encodeValueChecked runs the not-null checks on both arguments before encoding, then the
    // delegated constructor checks them again.
    this(name, encodeValueChecked(name, value));
  }

  /**
   * Derives a key from StringDecoder.indexOf over name, uses it to build the label for a
   * Checks.notNull on value, and only then returns name's UTF-8 bytes.
   */
  private static ByteString encodeName(String name, String value) {
    int key = StringDecoder.secondaryKey();
    int index = StringDecoder.indexOf(key * 3 % key == 0 ? "" : StringDecoder.decode("", 125), 5, name);
    Checks.notNull(StringDecoder.decodeSecondary(index * 5 % index == 0 ? "" : StringDecoder.decodeSecondary("", 79), 1369), value);
    return ByteString.Companion.encodeUtf8(name);
  }

  private static ByteString encodeValue(String value) {
    return ByteString.Companion.encodeUtf8(value);
  }

  private static ByteString encodeValueChecked(ByteString name, String value) {
    int key = StringDecoder.secondaryKey();
    Checks.notNull(StringDecoder.decodeSecondary(key * 2 % key != 0 ? StringDecoder.decodeSecondary("", 58) : "", 413), name);
    int key1 = StringDecoder.secondaryKey();
    Checks.notNull(StringDecoder.decodeSecondary(key1 * 2 % key1 != 0 ? StringDecoder.decode("", 56) : "", 6), value);
    return ByteString.Companion.encodeUtf8(value);
  }

  @Override
  public final boolean equals(Object obj) {
    // Returns true at once for the same instance, false for any object that is not a
    // CredentialPair, and otherwise compares names and then values.
    if (this != obj) {
      if (obj instanceof CredentialPair) {
        CredentialPair other = (CredentialPair) obj;
        int parseInt = Integer.parseInt("0");
        ByteString own = null;
        // Integer.parseInt("0") yields 0, so this takes the else branch and own becomes this.name.
        if (parseInt != 0) {
          other = null;
        } else {
          own = this.name;
        }
        // Intrinsics.areEqual compares with equals but tolerates null, so two null parts count as
        // equal.
        if (Intrinsics.areEqual(own, other.name) && Intrinsics.areEqual(this.value, other.value)) {
          return true;
        }
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Combines the parts as 31 * nameHash + valueHash, with a null part counting as 0, so pairs
    // that equals accepts hash alike.
    int nameHash;
    ByteString nameBytes = this.name;
    if (nameBytes != null) {
      nameHash = nameBytes.hashCode();
    } else {
      nameHash = 0;
    }
    int hash = nameHash * 31;
    ByteString valueBytes = this.value;
    if (valueBytes != null) {
      return hash + valueBytes.hashCode();
    } else {
      return hash;
    }
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    int parseInt = Integer.parseInt("0");
    ByteString value = null;
    // The zero from parseInt selects this.name, so the name text comes first.
    builder.append(parseInt != 0 ? null : this.name.utf8());
    int parseInt1 = Integer.parseInt("0");
    int i = 1;
    int i1;
    int i2;
    if (parseInt1 != 0) {
      i1 = 1;
      i2 = 1;
    } else {
      i1 = StringDecoder.primaryKey();
      i2 = 315;
      i = i1;
    }
    // decoded text placed between the two parts
    String decoded = StringDecoder.decode(i * 5 % i1 != 0 ? StringDecoder.decode("", 41) : "", i2);
    if (Integer.parseInt("0") == 0) {
      builder.append(decoded);
      value = this.value;
    }
    // Appends the value's UTF-8 text after the separator to give name, separator, value.
    return builder.append(value.utf8()).toString();
  }
}
