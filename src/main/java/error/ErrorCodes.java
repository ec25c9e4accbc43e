/*
 * Holds negative error codes in public static fields that are not final.
 */
package error;

/**
 * 错误码定义类
 */
public class ErrorCodes {

    public static int ERROR_UNKNOWN = -1;

    public static int ERROR_CANCELLED = -4;

    public static int ERROR_TIMEOUT = -8;

    public static int ERROR_NETWORK = -9;
}
