/*
 * Supplies a quota manager built by the static Context2.QuotaManagerFactory.create from the
 * context, MapOptions and executor captured at construction. get calls create on every invocation
 * and caches nothing itself.
 */
package com.google.android.libraries.navigation.internal.add;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Supplier;

import java.util.concurrent.ExecutorService;

public final class QuotaManagerSupplier implements Supplier {
    private com.google.android.libraries.navigation.internal.add.Context2.QuotaManagerFactory quotaManagerFactory;
    private Context context;
    private MapOptions eventLogFactory;
    private ExecutorService executor;

    /**
     * Returns Object because the class implements the raw Supplier type, so callers must cast the
     * result.
     */
    @Override
    public final Object get() {
        return com.google.android.libraries.navigation.internal.add.Context2.QuotaManagerFactory.create(this.context, this.eventLogFactory, this.executor);
    }

    public QuotaManagerSupplier(com.google.android.libraries.navigation.internal.add.Context2.QuotaManagerFactory quotaManagerFactory, Context context, MapOptions eventLogFactory, ExecutorService executor) {
        super();
        this.quotaManagerFactory = quotaManagerFactory;
        this.context = context;
        this.eventLogFactory = eventLogFactory;
        this.executor = executor;
    }
}
