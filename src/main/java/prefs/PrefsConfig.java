package prefs;

/**
 * Encrypts and decrypts the values a settings store keeps under secure keys.
 */
public interface PrefsConfig {
    String encrypt(String value);

    String decrypt(String value);
}
