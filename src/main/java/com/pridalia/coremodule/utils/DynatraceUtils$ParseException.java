package com.pridalia.coremodule.utils;

public class DynatraceUtils$ParseException extends RuntimeException {}
