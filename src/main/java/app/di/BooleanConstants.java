/*
 * Holds shared boxed true and false values for code that needs Boolean objects.
 */
package app.di;

public final class BooleanConstants {
    public static final Boolean TRUE_BOX = true;
    public static final Boolean FALSE_BOX = false;
}
