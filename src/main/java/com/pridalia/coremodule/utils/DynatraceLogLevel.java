package com.pridalia.coremodule.utils;

public enum DynatraceLogLevel {
    Error, Info, Warning;

    public static class NullPointerException extends RuntimeException {}
}
