package com.pridalia.coremodule.utils;

public class DynatraceLogLevel$NullPointerException extends RuntimeException {}
