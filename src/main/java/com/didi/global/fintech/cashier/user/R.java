package com.didi.global.fintech.cashier.user;

public final class R {

    private R() {
    }
}
