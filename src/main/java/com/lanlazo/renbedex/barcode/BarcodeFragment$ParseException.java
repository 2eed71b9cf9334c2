package com.lanlazo.renbedex.barcode;

/**
 * Unchecked marker exception that the fragment catches and discards in its callbacks.
 */
public class BarcodeFragment$ParseException extends RuntimeException {
}
