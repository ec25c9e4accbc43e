/*
 * Enum of eleven verification kinds, with getEntries returning a read-only list of all of them,
 * built once from values() when the class loads.
 */
package com.didiglobal.pay.rcv.net.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VerifyType {
    SMS_VERIFY,
    EMAIL_VERIFY,
    FULL_KYC_VERIFY,
    CARD_VERIFY,
    FACE_REC_VERIFY,
    CPF_VERIFY,
    CURP_VERIFY,
    FINTECH_CURP_SUFFIX_VERIFY,
    FINTECH_FACE_REC_VERIFY,
    FINTECH_CURP_VERIFY,
    VOICE_CODE_VERIFY;

    @NotNull
    public static EnumEntries<VerifyType> getEntries() {
        return $ENTRIES;
    }

    /**
     * The list keeps declaration order, so entries come back in the order the constants are
     * written above.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
