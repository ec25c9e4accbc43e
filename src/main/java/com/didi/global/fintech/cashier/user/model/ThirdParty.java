package com.didi.global.fintech.cashier.user.model;

import java.io.Serializable;

/** The third party that fast pay's environment names (FastPayCashierEnv.third_party). */
public final class ThirdParty implements Serializable {
}
