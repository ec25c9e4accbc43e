/*
 * Turns an integer status and an optional throwable into an ErrorCode and stamps the status onto
 * the result.
 */
package com.google.android.libraries.navigation.internal.cronetupload;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.request.ErrorCode;

import org.chromium.net.CronetException;

public class ErrorMapper {
    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/jb/a");

    public static ErrorCode mapError(int i, Throwable error) {
        ErrorCode errorCode;
        // Several statuses share a code, such as 3, 9 and 11 for UNAVAILABLE; every status not
        // listed falls to GENERIC_ERROR.
        switch (i) {
            case 1:
                errorCode = ErrorCode.ABORTED;
                break;
            case 3:
                errorCode = ErrorCode.UNAVAILABLE;
                break;
            case 4:
                errorCode = ErrorCode.NETWORK_ERROR;
                break;
            case 5:
                errorCode = ErrorCode.INVALID_RESPONSE;
                break;
            case 7:
                errorCode = ErrorCode.REJECTED;
                break;
            case 9:
            case 11:
                errorCode = ErrorCode.UNAVAILABLE;
                break;
            case 13:
                errorCode = ErrorCode.NETWORK_ERROR;
                break;
            case 14:
                // Only status 14 looks at the throwable: a CronetException is refined by
                // NetworkExceptionClassifier, and anything else, null included, becomes
                // NETWORK_ERROR.
                if (!(error instanceof CronetException)) {
                    errorCode = ErrorCode.NETWORK_ERROR;
                    break;
                } else {
                    errorCode = NetworkExceptionClassifier.classify((CronetException) error).errorCode;
                    break;
                }
            case 16:
                errorCode = ErrorCode.REJECTED;
                break;
            default:
                errorCode = ErrorCode.GENERIC_ERROR;
                break;
        }
        // The original status is attached whichever branch chose the code, so callers can still
        // see it.
        return errorCode.withStatus(i);
    }
}
