package app.common;

/** A screen-view event the measurement service records (the files use it as a type only). */
public final class ScreenEvent {
}
