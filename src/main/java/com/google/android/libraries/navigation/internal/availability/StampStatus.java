/*
 * Outcome codes carried by StampResult. DEFAULT marks an accepted stamp.
 */
package com.google.android.libraries.navigation.internal.availability;

public enum StampStatus {

    DEFAULT,

    VERSION_TOO_LOW,

    STAMP_NOT_NEEDED,

    NO_STAMP,

    CANNOT_VERIFY,

    UNKNOWN_STAMP,

    MULTIPLE_SIGNERS_INVALID,

    APK_NOT_SIGNED,

    SIGNING_CERT_MISMATCH,

    GENERIC_ERROR,

}
