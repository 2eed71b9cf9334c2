package strings;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The build's string decoder, called under many names. It decodes nothing: each
 * {@code (String, int)} member hands its first argument back unchanged, and each seed member
 * returns one fixed non-zero value, since callers divide by it.
 */
public final class StringDecoder {
    private static final int SEED = 1;

    private StringDecoder() {
    }

    public static int seed() { return SEED; }
    public static int altSeed() { return SEED; }
    public static int altKey() { return SEED; }
    public static int altModulus() { return SEED; }
    public static int baseSeed() { return SEED; }
    public static int checkValue() { return SEED; }
    public static int currentKey() { return SEED; }
    public static int decodeSeed() { return SEED; }
    public static int getKey() { return SEED; }
    public static int getSeed() { return SEED; }
    public static int guardSeed() { return SEED; }
    public static int guardValue() { return SEED; }
    public static int key() { return SEED; }
    public static int keyA() { return SEED; }
    public static int keyB() { return SEED; }
    public static int length() { return SEED; }
    public static int modulus() { return SEED; }
    public static int nextNumber() { return SEED; }
    public static int nextSeed() { return SEED; }
    public static int nextValue() { return SEED; }
    public static int nonce() { return SEED; }
    public static int offset() { return SEED; }
    public static int one() { return SEED; }
    public static int opaqueKey() { return SEED; }
    public static int opaqueSeed() { return SEED; }
    public static int opaqueValue() { return SEED; }
    public static int predicateSeed() { return SEED; }
    public static int predicateValue() { return SEED; }
    public static int primaryKey() { return SEED; }
    public static int primarySeed() { return SEED; }
    public static int salt() { return SEED; }
    public static int secondaryKey() { return SEED; }
    public static int secondarySeed() { return SEED; }
    public static int seedAlt() { return SEED; }
    public static int seedValue() { return SEED; }
    public static int seedVariant() { return SEED; }
    public static int token() { return SEED; }
    public static int unscrambleSeed() { return SEED; }
    public static int zero() { return SEED; }
    public static int indexOf(String text, int key, String value) { return SEED; }

    public static String decode(String text, int key) { return text; }
    public static String altDecode(String text, int key) { return text; }
    public static String decodeAlt(String text, int key) { return text; }
    public static String decodeAlternate(String text, int key) { return text; }
    public static String decodeChars(String text, int key) { return text; }
    public static String decodePrimary(String text, int key) { return text; }
    public static String decodeRange(String text, int key) { return text; }
    public static String decodeSecondary(String text, int key) { return text; }
    public static String decodeString(String text, int key) { return text; }
    public static String decodeText(String text, int key) { return text; }
    public static String decodeVariant(String text, int key) { return text; }
    public static String decrypt(String text, int key) { return text; }
    public static String deobfuscate(String text, int key) { return text; }
    public static String encode(String text, int key) { return text; }
    // Hex SHA-256 of the bytes (for the device-data collector).
    public static String encode(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
    public static String encodeString(String text, int key) { return text; }
    public static String mask(String text, int key) { return text; }
    public static String mixText(String text, int key) { return text; }
    public static String pad(String text, int key) { return text; }
    public static String transform(String text, int key) { return text; }
    public static String unmask(String text, int key) { return text; }
    public static String unscramble(String text, int key) { return text; }

    /** Kotlin's {@code closeFinally}: closes, keeping the first failure as the one thrown. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    /** Kotlin's {@code mapCapacity}: a hash capacity that holds the given count without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    /** Notes a request that failed (RequestTask): logs the URL. */
    public static void onRequestFailed(String url) {
        java.util.logging.Logger.getLogger("RequestTask").warning(url);
    }

    /** Reads a /proc-style text file; null when it cannot be read. */
    public static String normalize(String path) {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader(path))) {
            StringBuilder text = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line).append('\n');
            }
            return text.toString();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
