// Stand-in for com.google.mlkit.common.MlKitException (ML Kit is not served): how the ML Kit
// stand-ins fail their tasks.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    /**
     * Holds only a few of the ML Kit class's error codes, with the same values.
     */
    public static final int UNKNOWN = 2;
    public static final int INVALID_ARGUMENT = 3;
    public static final int NOT_FOUND = 5;
    public static final int INTERNAL = 13;
    public static final int UNAVAILABLE = 14;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public MlKitException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
