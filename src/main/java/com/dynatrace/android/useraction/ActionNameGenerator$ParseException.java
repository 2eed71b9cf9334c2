/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.dynatrace.android.useraction;

public class ActionNameGenerator$ParseException extends RuntimeException {}
