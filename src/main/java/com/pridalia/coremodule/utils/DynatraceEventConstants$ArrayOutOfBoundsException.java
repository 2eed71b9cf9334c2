package com.pridalia.coremodule.utils;

public class DynatraceEventConstants$ArrayOutOfBoundsException extends RuntimeException {}
