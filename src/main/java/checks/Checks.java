package checks;

/**
 * Null checks in the manner of Kotlin's: the name comes first, then the value.
 * Each throws a NullPointerException naming the value when it is null.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(String name, Object value) { checkNotNull(name, value); }
    public static void checkParameterNotNull(String name, Object value) { checkNotNull(name, value); }
    public static void checkExpressionNotNull(String name, Object value) { checkNotNull(name, value); }
    public static void checkNotNullExpressionValue(String name, Object value) { checkNotNull(name, value); }
    public static void checkNotNullValue(String name, Object value) { checkNotNull(name, value); }
    public static void checkValueNotNull(String name, Object value) { checkNotNull(name, value); }
    public static void checkNotNullNamed(String name, Object value) { checkNotNull(name, value); }
    public static void checkContext(String name, Object value) { checkNotNull(name, value); }
    public static void checkInflater(String name, Object value) { checkNotNull(name, value); }
    public static void checkIntent(String name, Object value) { checkNotNull(name, value); }
    public static void checkResult(String name, Object value) { checkNotNull(name, value); }
    public static void check(String name, Object value) { checkNotNull(name, value); }
    public static void notNull(String name, Object value) { checkNotNull(name, value); }
    public static void notNullParameter(String name, Object value) { checkNotNull(name, value); }
    public static void notNullValue(String name, Object value) { checkNotNull(name, value); }
    public static void requireNonNull(String name, Object value) { checkNotNull(name, value); }
    public static void requireNonNullValue(String name, Object value) { checkNotNull(name, value); }
    public static void requireNotNull(String name, Object value) { checkNotNull(name, value); }
}
