package app.common;

import java.util.Objects;

/** Kotlin's null checks as TlsSpecSelector calls them unqualified; they forward to checks.Checks. */
public final class Checks {
    private Checks() {
    }

    public static void notNullParameter(String name, Object value) {
        checks.Checks.notNullParameter(name, value);
    }

    public static void notNullValue(String name, Object value) {
        checks.Checks.notNullValue(name, value);
    }

    public static void notNull(Object value) {
        Objects.requireNonNull(value);
    }
}
