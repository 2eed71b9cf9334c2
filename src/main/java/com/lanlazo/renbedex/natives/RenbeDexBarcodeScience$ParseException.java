package com.lanlazo.renbedex.natives;

/**
 * Unchecked exception type with no fields, constructors or message of its own.
 */
public class RenbeDexBarcodeScience$ParseException extends RuntimeException {
}
