/*
 * Two countries, each holding a two-letter country code that is read through getCODE.
 */
package com.didi.payment.marketing.args;

import org.jetbrains.annotations.NotNull;

public enum CountyEnum {

    BRAZIL("BR"),
    MEXICO("MX");

    @NotNull
    private final String CODE;

    CountyEnum(String code) {
        this.CODE = code;
    }

    @NotNull
    public final String getCODE() {
        return CODE;
    }

}
