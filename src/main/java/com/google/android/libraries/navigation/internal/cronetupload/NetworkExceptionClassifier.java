/*
 * Converts a Cronet exception into an ErrorResult whose code reflects the failure, and each branch
 * passes the exception to withCause. A NetworkException is judged by its numeric error code, a
 * CronetExceptionImpl by the exceptions in its causal chain, and anything else is generic.
 */
package com.google.android.libraries.navigation.internal.cronetupload;

import com.google.android.libraries.navigation.internal.common.Causes;
import com.google.android.libraries.navigation.internal.request.ErrorCode;
import com.google.android.libraries.navigation.internal.request.ErrorResult;

import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.chromium.net.CronetException;
import org.chromium.net.NetworkException;
import org.chromium.net.impl.CronetExceptionImpl;

public final class NetworkExceptionClassifier {
    public static ErrorResult classify(CronetException cronetException) {
        ErrorCode errorCode;
        // NetworkException is tested first, so an exception that matches both checks takes the
        // numeric path.
        if (cronetException instanceof NetworkException) {
            // Codes 1, 3 and 5 through 10 become CONNECTION_FAILED, 2 becomes NO_CONNECTIVITY, 4
            // becomes TIMED_OUT, and any other code becomes GENERIC_ERROR.
            switch (((NetworkException) cronetException).getErrorCode()) {
                case 1:
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    errorCode = ErrorCode.CONNECTION_FAILED;
                    break;
                case 2:
                    errorCode = ErrorCode.NO_CONNECTIVITY;
                    break;
                case 4:
                    errorCode = ErrorCode.TIMED_OUT;
                    break;
                default:
                    errorCode = ErrorCode.GENERIC_ERROR;
                    break;
            }
            return new ErrorResult(errorCode.withCause(cronetException));
        } else if (cronetException instanceof CronetExceptionImpl) {
            // The first UnknownHostException, ConnectException or SSLException in the chain ends
            // the search as NO_CONNECTIVITY; if none is found the result is GENERIC_ERROR.
            for (Throwable cause : Causes.causalChain(cronetException)) {
                if ((cause instanceof UnknownHostException) || (cause instanceof ConnectException) || (cause instanceof SSLException)) {
                    errorCode = ErrorCode.NO_CONNECTIVITY;
                    return new ErrorResult(errorCode.withCause(cronetException));
                }
            }
            errorCode = ErrorCode.GENERIC_ERROR;
            return new ErrorResult(errorCode.withCause(cronetException));
        } else {
            errorCode = ErrorCode.GENERIC_ERROR;
            return new ErrorResult(errorCode.withCause(cronetException));
        }
    }
}
