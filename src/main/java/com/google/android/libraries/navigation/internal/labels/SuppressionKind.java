/*
 * Kinds of label suppression, each carrying the code that becomes a LoggingOp's opType.
 */
package com.google.android.libraries.navigation.internal.labels;

enum SuppressionKind {
    TRUMPED(VisibilityCodes.TRUMPED),
    REPRESSED(VisibilityCodes.REPRESSED);

    public final int code;

    SuppressionKind(Integer code) {
        this.code = code;
    }
}
