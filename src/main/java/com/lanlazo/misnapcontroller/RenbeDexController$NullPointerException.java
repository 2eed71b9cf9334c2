/*
 * Declares an unchecked exception type with no fields or behaviour of its own.
 */
package com.lanlazo.misnapcontroller;

public class RenbeDexController$NullPointerException extends RuntimeException {
}
