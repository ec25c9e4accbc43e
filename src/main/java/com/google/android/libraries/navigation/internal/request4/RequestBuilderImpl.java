/*
 * Holds the settings for one request, copied once from a RequestBuilderStep. toBuilder copies them
 * back into a fresh step, so a variant can be built and passed to the constructor again. The
 * constructor always sets identityKey to null and allowDegradedResults to false, whatever the step
 * holds. filterIds narrows a list of ids by an optional allowed set.
 */
package com.google.android.libraries.navigation.internal.request4;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.location.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages6.MessageSpec;
import com.google.android.libraries.navigation.internal.protos2.Dimensions;
import com.google.android.libraries.navigation.internal.protos2.NavigationHints;
import com.google.android.libraries.navigation.internal.requestoptions.RequestConfig;
import com.google.android.libraries.navigation.internal.protos2.RetryPolicy;
import com.google.android.libraries.navigation.internal.protos2.RouteOptions;

import java.util.Arrays;
import java.util.List;

public final class RequestBuilderImpl {
    public final Account account;
    public final boolean allowDegradedResults;
    public final ex_2<Integer> allowedIds;
    public final IdentityKey<String> identityKey;
    public final Dimensions dimensions;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public static final ex_2<Integer> defaultIds = null;
    public final MessageSpec.Kind kind;
    public final LocationInfo2 locationInfo;
    private final eb_2<LocationInfo2> locations;
    public final RouteOptions routeOptions;
    public final NavigationHints navigationHints;
    public final ct_2<?> parser;
    public final RequestConfig requestConfig;
    public final RetryPolicy retryPolicy;

    /**
     * navigationHints, retryPolicy, dimensions and requestConfig pass through av_2.a; every other
     * field is stored exactly as the step holds it.
     */
    public RequestBuilderImpl(RequestBuilderStep builder) {
        this.navigationHints = av_2.a(builder.navigationHints);
        this.retryPolicy = av_2.a(builder.retryPolicy);
        this.dimensions = av_2.a(builder.dimensions);
        this.routeOptions = builder.routeOptions;
        this.account = builder.account;
        this.identityKey = null;
        this.locationInfo = builder.locationInfo;
        this.kind = builder.kind;
        this.parser = builder.parser;
        this.requestConfig = av_2.a(builder.requestConfig);
        this.allowDegradedResults = false;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        this.flagD = builder.flagD;
        this.allowedIds = builder.allowedIds;
        this.locations = builder.locations;
    }

    public static RequestBuilderStep builder() {
        return new RequestBuilderStep();
    }

    /**
     * Most fields are assigned directly, while retryPolicy and dimensions go through their
     * setters. flagD is passed to setAllowedIds together with allowedIds as the final step.
     */
    public final RequestBuilderStep toBuilder() {
        RequestBuilderStep builder = new RequestBuilderStep();
        builder.navigationHints = this.navigationHints;
        RequestBuilderStep builder2 = builder.setRetryPolicy(this.retryPolicy).setDimensions(this.dimensions);
        builder2.routeOptions = this.routeOptions;
        builder2.account = this.account;
        builder2.locationInfo = this.locationInfo;
        builder2.locations = this.locations;
        builder2.kind = this.kind;
        builder2.parser = this.parser;
        builder2.requestConfig = this.requestConfig;
        builder2.flagB = this.flagB;
        builder2.flagC = this.flagC;
        return builder2.setAllowedIds(this.flagD, this.allowedIds);
    }

    /**
     * Equality compares the wrapped values by reference, so two keys that hold distinct but equal
     * strings are not equal. hashCode combines the value's own hash with the class, which stays
     * consistent because the same reference always gives the same hash.
     */
    public static final class IdentityKey<T> {
        public final T value;

        public IdentityKey(T value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object object) {
            return object != null
                    && (object instanceof RequestBuilderImpl.IdentityKey)
                    && this.value == ((RequestBuilderImpl.IdentityKey<?>) object).value;
        }

        @Override
        public final int hashCode() {
            return Arrays.hashCode(new Object[] {this.value, RequestBuilderImpl.IdentityKey.class});
        }
    }

    // A null set keeps every id; an empty set keeps none.
    public static List<Integer> filterIds(
            List<Integer> ids, ex_2<Integer> allowedIds) {
        // This case returns the input list itself, not a copy.
        if (allowedIds == null) {
            return ids;
        }
        if (allowedIds.isEmpty()) {
            return eb_2.h();
        }
        // Keeps input order and duplicates: ids [3,1,3,2] with allowed {3,2} give [3,3,2]. On this
        // path ids is iterated, so it must not be null.
        dt_2 filtered = eb_2.g();
        for (Integer id : ids) {
            if (allowedIds.contains(id)) {
                filtered.a(id);
            }
        }
        return (eb_2) filtered.a();
    }
}
