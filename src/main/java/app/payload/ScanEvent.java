package app.payload;

/** Asks the barcode scanner for its most thorough level. */
public final class ScanEvent {
}
