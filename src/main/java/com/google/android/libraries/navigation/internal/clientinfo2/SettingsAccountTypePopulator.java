/*
 * Variant of ClientInfoPopulator whose account type comes from the account held by a
 * DirectionsFeature, in place of the fixed UNKNOWN of the base class.
 */
package com.google.android.libraries.navigation.internal.clientinfo2;

import com.google.android.libraries.navigation.internal.hf.AccountType;
import com.google.android.libraries.navigation.internal.hf.GmmAccount;
import com.google.android.libraries.navigation.internal.directions.DirectionsFeature;
import com.google.android.libraries.navigation.internal.environment.ClientEnvironment;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;

public final class SettingsAccountTypePopulator extends ClientInfoPopulator {
    private final DataProvider<DirectionsFeature> settingsProvider;

    /**
     * Takes the settings provider first and forwards the latency and environment providers to the
     * superclass in that order.
     */
    SettingsAccountTypePopulator(DataProvider<DirectionsFeature> dataProvider, DataProvider<LatencyPopulator> dataProvider2, DataProvider<ClientEnvironment> dataProvider3) {
        super(dataProvider2, dataProvider3);
        this.settingsProvider = dataProvider;
    }

    @Override
    protected final AccountType getAccountType() {
        // The account is looked up on each populate call, so the current account is used.
        DirectionsFeature directionsFeature = this.settingsProvider.get();
        return GmmAccount.from(directionsFeature.getAccount());
    }
}
