/*
 * Produces paint requests for one request key and decides which mutations may be batched together.
 * A mutation is accepted only if it targets the same id as the batch's first mutation and every
 * configured validator agrees. create then packages the batch with the validators, the request
 * builder and the configuration current at that moment.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.keys.RequestKey;
import com.google.android.libraries.navigation.internal.providers.DataProvider;

import java.util.Iterator;
import java.util.List;

public final class RequestFactory implements Context2 {
    private final RequestBuilder builder;
    private final RequestKey key;
    private final DataProvider<ConfigHolder> provider;
    private final ImmutableList<EventBus2> validators;

    public RequestFactory(RequestKey key, RequestBuilder builder, ImmutableList<EventBus2> validators, DataProvider<ConfigHolder> provider) {
        this.key = key;
        this.validators = validators;
        this.builder = builder;
        this.provider = provider;
    }

    private final PaintRequest newRequest(List<Mutation> mutations) {
        // provider.get() is read on every create call, so each request sees the configuration as
        // of its creation rather than as of construction.
        return new PaintRequest(mutations, this.validators, this.builder, this.provider.get());
    }

    @Override // com.google.android.libraries.navigation.internal.paint.Context2
    public final boolean accepts(List<Mutation> mutations, Mutation mutation) {
        // The && short-circuits, so a target mismatch returns false without consulting any
        // validator. For example, a batch whose first mutation targets id 5 rejects a mutation
        // targeting id 7.
        return matchesKey(mutations, mutation) && validate(mutations, mutation);
    }

    @Override // com.google.android.libraries.navigation.internal.paint.Context2
    public final RequestKey getKey() {
        return this.key;
    }

    @Override // com.google.android.libraries.navigation.internal.paint.Context2
    public final UserInfoApi create(List mutations) {
        return newRequest(mutations);
    }

    // A mutation may only join a batch whose first entry has the same target.
    private static boolean matchesKey(List<Mutation> mutations, Mutation mutation) {
        // An empty batch has no target yet, so any mutation may start it.
        if (mutations.isEmpty()) {
            return true;
        }
        return mutations.get(0).getTarget().id == mutation.getTarget().id;
    }

    private final boolean validate(List<Mutation> mutations, Mutation mutation) {
        // Stops at the first validator that refuses. An empty validator list accepts everything.
        Iterator<EventBus2> it = this.validators.iterator();
        while (it.hasNext()) {
            if (!it.next().accept(mutations, mutation)) {
                return false;
            }
        }
        return true;
    }
}
