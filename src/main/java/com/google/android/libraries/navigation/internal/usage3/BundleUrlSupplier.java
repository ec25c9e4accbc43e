/*
 * Supplies a usage server override read from a metadata bundle; each get looks up the override key
 * afresh, and Bundle.getString yields null when the key is absent.
 */
package com.google.android.libraries.navigation.internal.usage3;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class BundleUrlSupplier implements Supplier {
    private Bundle metaData;

    @Override
    public final Object get() {
        return this.metaData.getString("com.google.android.libraries.navigation.service.usage_server_url_override");
    }

    public BundleUrlSupplier(Bundle bundle) {
        this.metaData = bundle;
    }
}
