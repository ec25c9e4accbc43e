package com.didi.global.fintech.cashier.user.model;

import java.io.Serializable;

/** What the third party of fast pay's environment can do (FastPayCashierEnv.third_party_ability). */
public final class ThirdPartyAbility implements Serializable {
}
