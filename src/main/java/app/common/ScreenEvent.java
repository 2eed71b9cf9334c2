package app.common;

/** A screen-view event the measurement service records. */
public final class ScreenEvent {
}
