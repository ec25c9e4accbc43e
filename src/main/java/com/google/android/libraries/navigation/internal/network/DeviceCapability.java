/*
 * Represents a failed network request as an error code plus an optional description, cause, HTTP
 * status and error details. Shared constants hold only an error code, and fromHttpStatus and
 * fromThrowable pick one of them. The with* methods then add detail: each returns the same
 * instance when ap_2.a holds for the old and new value, and otherwise a new copy, so an instance
 * never changes after construction. toCanonicalCode turns the result into a metrics code, checking
 * the HTTP status before the error code. Equality and hashing use only the error code, so a
 * constant and any copy made from it compare equal.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.aak.ai_2;
import com.google.android.libraries.navigation.internal.aak.al_2;
import com.google.android.libraries.navigation.internal.aak.ao_2;
import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aak.ci_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.eh_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.appservices.ErrorCodes.ErrorCode;
import com.google.android.libraries.navigation.internal.metrics.CanonicalCode;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class DeviceCapability {
    private static final com.google.android.libraries.navigation.internal.aao.g_2 logger = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/il/p");
    /**
     * Each constant has a null description, cause and status, and deriving from it never alters it
     * because the with* methods build copies.
     */
    public static final DeviceCapability unknownStatusCode = new DeviceCapability(ErrorCode.HTTP_UNKNOWN_STATUS_CODE);
    public static final DeviceCapability timeout = new DeviceCapability(ErrorCode.REQUEST_TIMEOUT);
    public static final DeviceCapability ioError = new DeviceCapability(ErrorCode.IO_ERROR);
    public static final DeviceCapability canceled = new DeviceCapability(ErrorCode.CANCELED);
    public static final DeviceCapability invalidContentType = new DeviceCapability(ErrorCode.PROTOCOL_ERROR_INVALID_CONTENT_TYPE);
    public static final DeviceCapability versionMismatch = new DeviceCapability(ErrorCode.PROTOCOL_ERROR_VERSION_MISMATCH);
    public static final DeviceCapability malformedMessage = new DeviceCapability(ErrorCode.MALFORMED_MESSAGE);
    public static final DeviceCapability badRequest = new DeviceCapability(ErrorCode.HTTP_BAD_REQUEST);
    /**
     * Private, so it can be obtained only through fromHttpStatus(403).
     */
    private static final DeviceCapability invalidApiToken = new DeviceCapability(ErrorCode.INVALID_API_TOKEN);
    public static final DeviceCapability serverError = new DeviceCapability(ErrorCode.HTTP_SERVER_ERROR);
    public static final DeviceCapability noConnectivity = new DeviceCapability(ErrorCode.NO_CONNECTIVITY);
    public static final DeviceCapability unsupportedRequestType = new DeviceCapability(ErrorCode.UNSUPPORTED_REQUEST_TYPE);
    public static final DeviceCapability notFound = new DeviceCapability(ErrorCode.HTTP_NOT_FOUND);
    public static final DeviceCapability invalidGaiaAuthToken = new DeviceCapability(ErrorCode.INVALID_GAIA_AUTH_TOKEN);
    public static final DeviceCapability cannotCreateRequest = new DeviceCapability(ErrorCode.CANNOT_CREATE_REQUEST);
    // Status codes that take precedence over the error code when converting to a canonical code.
    private static final ef_2<Integer, CanonicalCode> grpcCodeMap = new eh_2<Integer, CanonicalCode>().a(3, CanonicalCode.INVALID_ARGUMENT).a(9, CanonicalCode.FAILED_PRECONDITION).a(11, CanonicalCode.OUT_OF_RANGE).a(13, CanonicalCode.INTERNAL).a(14, CanonicalCode.UNAVAILABLE).a(4, CanonicalCode.DEADLINE_EXCEEDED).a(7, CanonicalCode.PERMISSION_DENIED).a(16, CanonicalCode.UNAUTHENTICATED).c();
    /**
     * Copied unchanged by every with* method, and the only field that equals and hashCode read.
     */
    public final ErrorCode errorCode;

    public final Throwable cause;

    public final String description;
    private final Map<String, q_2> errorDetails;

    /**
     * Null on the constants and set only through withHttpStatus; when it matches a key of
     * grpcCodeMap it overrides errorCode in toCanonicalCode.
     */
    private final Integer httpStatus;

    /**
     * Used only for the constants: description, cause and status start as null, and the details
     * start as kw_2.b.
     */
    private DeviceCapability(ErrorCode errorCode) {
        this(errorCode, null, null, null, (Map) kw_2.b);
    }

    /**
     * Maps a status code to a shared constant but does not record the status itself;
     * withHttpStatus does that. For example, 500 and 503 both give serverError, 501 gives
     * versionMismatch, and 502 or 200 fall to unknownStatusCode.
     */
    public static DeviceCapability fromHttpStatus(int httpStatusCode) {
        DeviceCapability deviceCapability;
        switch (httpStatusCode) {
            case 400:
                deviceCapability = badRequest;
                return deviceCapability;
            case 401:
                deviceCapability = invalidGaiaAuthToken;
                return deviceCapability;
            case 403:
                deviceCapability = invalidApiToken;
                return deviceCapability;
            case 404:
                deviceCapability = notFound;
                return deviceCapability;
            case 500:
            case 503:
                deviceCapability = serverError;
                return deviceCapability;
            case 501:
                deviceCapability = versionMismatch;
                return deviceCapability;
            default:
                deviceCapability = unknownStatusCode;
                return deviceCapability;
        }
    }

    /**
     * Returns this when ap_2.a holds for the stored and new status; otherwise it copies every
     * other field into a new instance.
     */
    public final DeviceCapability withHttpStatus(int httpStatusCode) {
        return ap_2.a(this.httpStatus, Integer.valueOf(httpStatusCode)) ? this : new DeviceCapability(this.errorCode, this.description, this.cause, Integer.valueOf(httpStatusCode), this.errorDetails);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Only the error codes are compared, so description, cause, status and details never
        // affect equality, which matches hashCode.
        return object instanceof DeviceCapability ? ((DeviceCapability) object).errorCode.equals(this.errorCode) : false;
    }

    @Override
    public final String toString() {
        ao_2 helper = al_2.a(this);
        ao_2 withErrorCode = helper.a("errorCode", this.errorCode);
        ao_2 withDescription = withErrorCode.a("description", this.description);
        // A null cause is shown as an empty string and is not passed to ci_2.a.
        Throwable cause = this.cause;
        String causeText = "";
        if (cause != null) {
            causeText = ci_2.a(cause);
        }
        ao_2 withCause = withDescription.a("cause", causeText);
        ai_2 joiner = ai_2.b(',');
        return withCause.a("errorDetails", joiner.a('=').a(this.errorDetails)).toString();
    }

    @Override
    public final int hashCode() {
        return this.errorCode.hashCode();
    }

    /**
     * The full constructor that every with* method calls; only errorCode goes through av_2.a, and
     * the other fields are stored as given, null included.
     */
    private DeviceCapability(ErrorCode errorCode, String description, Throwable cause, Integer httpStatus, Map<String, q_2> errorDetails) {
        this.errorCode = av_2.a(errorCode);
        this.description = description;
        this.cause = cause;
        this.httpStatus = httpStatus;
        this.errorDetails = errorDetails;
    }

    /**
     * Uses the same copy rule as withHttpStatus, applied to the cause.
     */
    public final DeviceCapability withCause(Throwable cause) {
        return ap_2.a(this.cause, cause) ? this : new DeviceCapability(this.errorCode, this.description, cause, this.httpStatus, this.errorDetails);
    }

    /**
     * On null input the loop never runs and the result is unknownStatusCode. Apart from the
     * StatusException case, the outermost error becomes the cause, not the inner exception that
     * matched. For example, a RuntimeException that wraps a TimeoutException yields timeout with
     * that RuntimeException as its cause.
     */
    public static DeviceCapability fromThrowable(Throwable error) {
        // Walks the cause chain; the first recognized exception type decides the status.
        for (Throwable current = error; current != null; current = current.getCause()) {
            if (current instanceof TimeoutException) {
                return timeout.withCause(error);
            }
            // The carried status is returned as is, without error attached as its cause.
            if (current instanceof StatusException) {
                return ((StatusException) current).status;
            }
            if (current instanceof CancellationException) {
                return canceled.withCause(error);
            }
            if (current instanceof SecurityException) {
                return timeout.withCause(error);
            }
        }
        return unknownStatusCode.withCause(error);
    }

    /**
     * Uses the same copy rule as withHttpStatus, applied to the description.
     */
    public final DeviceCapability withDescription(String description) {
        return ap_2.a(this.description, description) ? this : new DeviceCapability(this.errorCode, description, this.cause, this.httpStatus, this.errorDetails);
    }

    /**
     * Uses the same copy rule as withHttpStatus, applied to the details map.
     */
    public final DeviceCapability withErrorDetails(Map<String, q_2> errorDetails) {
        return ap_2.a(this.errorDetails, errorDetails) ? this : new DeviceCapability(this.errorCode, this.description, this.cause, this.httpStatus, errorDetails);
    }

    public final CanonicalCode toCanonicalCode() {
        ef_2<Integer, CanonicalCode> categoryMap = grpcCodeMap;
        // A status such as 14, set through withHttpStatus, yields UNAVAILABLE whatever the error
        // code is. A status not in the map, such as 500, falls through to the error-code switch.
        if (categoryMap.containsKey(this.httpStatus)) {
            return categoryMap.get(this.httpStatus);
        }
        // The cases are ErrorCode ordinals, so the result depends on the enum's declaration order,
        // and reordering or inserting constants there shifts every mapping below. Ordinals 5, 11,
        // 12 and 14, and any ordinal not listed, give HTTP_UNKNOWN_STATUS_CODE.
        switch (this.errorCode.ordinal()) {
            case 0:
                return CanonicalCode.PROTOCOL_ERROR_INVALID_CONTENT_TYPE;
            case 1:
                return CanonicalCode.PROTOCOL_ERROR_VERSION_MISMATCH;
            case 2:
                return CanonicalCode.HTTP_BAD_REQUEST;
            case 3:
                return CanonicalCode.HTTP_NOT_FOUND;
            case 4:
                return CanonicalCode.HTTP_SERVER_ERROR;
            case 5:
            case 11:
            case 12:
            case 14:
            default:
                return CanonicalCode.HTTP_UNKNOWN_STATUS_CODE;
            case 6:
                return CanonicalCode.IO_ERROR;
            case 7:
                return CanonicalCode.NO_CONNECTIVITY;
            case 8:
                return CanonicalCode.INVALID_API_TOKEN;
            case 9:
                return CanonicalCode.INVALID_GAIA_AUTH_TOKEN;
            case 10:
                return CanonicalCode.MALFORMED_MESSAGE;
            case 13:
                return CanonicalCode.REQUEST_TIMEOUT;
            case 15:
                return CanonicalCode.CANCELED;
            case 16:
                return CanonicalCode.UNSUPPORTED_REQUEST_TYPE;
            case 17:
                return CanonicalCode.CANNOT_CREATE_REQUEST;
        }
    }
}
