/*
 * Serializable holder for the fast-pay environment returned by cashierEnv: a ThirdParty and a
 * ThirdPartyAbility, both nullable and set only through plain setters.
 */
package com.didi.global.fintech.cashier.user.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class FastPayCashierEnv implements Serializable {

    /**
     * The snake_case field names are part of the Java-serialized form, so renaming them changes
     * what serialized instances contain.
     */
    @Nullable
    private ThirdParty third_party;
    @Nullable
    private ThirdPartyAbility third_party_ability;

    @Nullable
    public final ThirdParty getThird_party() {
        return this.third_party;
    }

    public final void setThird_party(@Nullable ThirdParty third_party) {
        this.third_party = third_party;
    }

    @Nullable
    public final ThirdPartyAbility getThird_party_ability() {
        return this.third_party_ability;
    }

    public final void setThird_party_ability(@Nullable ThirdPartyAbility third_party_ability) {
        this.third_party_ability = third_party_ability;
    }
}
