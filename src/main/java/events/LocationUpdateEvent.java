package events;

/**
 * Posted when location updates stop or cannot go on.
 */
public final class LocationUpdateEvent {
}
