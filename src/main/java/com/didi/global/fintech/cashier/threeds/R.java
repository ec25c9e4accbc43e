package com.didi.global.fintech.cashier.threeds;

public final class R {

    private R() {
    }

    public static final class layout {

        private layout() {
        }
    }

    public static final class id {

        private id() {
        }
    }
}
