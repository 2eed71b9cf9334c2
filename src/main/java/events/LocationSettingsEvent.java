package events;

/**
 * Posted when the device's location settings allow updates.
 */
public final class LocationSettingsEvent {
}
