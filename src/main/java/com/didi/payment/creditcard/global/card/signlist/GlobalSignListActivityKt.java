/*
 * Declares three string constants naming the add-card, sign and source-from parameters; code that
 * stores and reads these parameters must use identical values.
 */
package com.didi.payment.creditcard.global.card.signlist;

import org.jetbrains.annotations.NotNull;

public final class GlobalSignListActivityKt {
    @NotNull
    public static final String PARAM_DATA_ADD_CARD = "param_data_add_card";
    @NotNull
    public static final String PARAM_DATA_SIGN = "param_data_sign";
    @NotNull
    public static final String PARAM_DATA_SOURCE_FROM = "param_data_source_from";
}
