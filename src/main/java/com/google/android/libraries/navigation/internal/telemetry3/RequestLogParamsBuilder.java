/*
 * Mutable builder for RequestLogParams that can set only the request type and the navigation SDK
 * params; build passes null for the other thirteen message fields and fails when no request type
 * was set. Setters return the builder for chaining, and since build resets nothing, each call
 * creates a new instance from the current values.
 */
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.actions.TimingReport;
import com.google.android.libraries.navigation.internal.mapstyle.IdentifiableOption;

import java.util.Objects;

public final class RequestLogParamsBuilder extends RequestLogParamsBuilderBase {
    private TimingReport navigationSdkParams;
    private IdentifiableOption requestType;

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBuilderBase
    public final RequestLogParamsBase build() {
        // Checked at build time, since setRequestType rejects null but nothing forces it to be
        // called.
        if (this.requestType == null) {
            throw new IllegalStateException("Missing required properties:" + " requestType");
        }
        return new RequestLogParams(this.requestType, this.navigationSdkParams, null, null, null, null, null, null, null, null, null, null, null, null, null, (byte) 0);
    }

    /**
     * Accepts null, which clears a previously set value.
     */
    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBuilderBase
    public final RequestLogParamsBuilderBase setNavigationSdkParams(TimingReport timingReport) {
        this.navigationSdkParams = timingReport;
        return this;
    }

    @Override // com.google.android.libraries.navigation.internal.telemetry3.RequestLogParamsBuilderBase
    public final RequestLogParamsBuilderBase setRequestType(IdentifiableOption identifiableOption) {
        Objects.requireNonNull(identifiableOption, "Null requestType");
        this.requestType = identifiableOption;
        return this;
    }
}
