/*
 * Immutable value implementation of Request2 holding the plan, options, uncertainty flag, creation
 * time, retry count and callback. equals, hashCode and toString are built over all six fields.
 * Outside this class, instances come only from the package-private constructor, because the
 * six-argument one is private.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange.Request2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;

final class DirectionsRequest extends Request2 {
    private final RoutingProtos.NavigationPlan proto;
    private final RequestBuilderImpl options;
    private final boolean hasUncertainFromPoint;
    private final long creationTimeMillis;
    private final int numRetriesAttempted;
    /**
     * Holds the wrapped RPC callback that newRequest installs, not the caller's
     * DirectionsCallback.
     */
    private final RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> callback;

    private DirectionsRequest(RoutingProtos.NavigationPlan proto, RequestBuilderImpl options, boolean hasUncertainFromPoint, long creationTimeMillis, int numRetriesAttempted, RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> callback) {
        this.proto = proto;
        this.options = options;
        this.hasUncertainFromPoint = hasUncertainFromPoint;
        this.creationTimeMillis = creationTimeMillis;
        this.numRetriesAttempted = numRetriesAttempted;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Request2 and compares it through its getters, so another implementation with
        // the same values is equal.
        if (o instanceof Request2) {
            Request2 that = (Request2) o;
            // proto, options and callback are compared with equals on this object's fields, so
            // those fields must be non-null for the comparison to work.
            if (this.proto.equals(that.getProto()) && this.options.equals(that.getOptions()) && this.hasUncertainFromPoint == that.hasUncertainFromPoint() && this.creationTimeMillis == that.getCreationTimeMillis() && this.numRetriesAttempted == that.getNumRetriesAttempted() && this.callback.equals(that.getCallback())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in, then multiplied by the prime 1000003. The boolean maps to 1231
        // or 1237 as Boolean.hashCode does.
        int hash = (this.proto.hashCode() ^ 1000003) * 1000003;
        // The long is folded as Long.hashCode does: for creationTimeMillis 0x100000002, the high
        // word 1 XOR the low word 2 gives 3.
        int hash2 = ((((((hash ^ this.options.hashCode()) * 1000003) ^ (this.hasUncertainFromPoint ? 1231 : 1237)) * 1000003) ^ ((int) (this.creationTimeMillis ^ (this.creationTimeMillis >>> 32)))) * 1000003) ^ this.numRetriesAttempted;
        return (hash2 * 1000003) ^ this.callback.hashCode();
    }

    // Package-private entry point used by the builder.
    DirectionsRequest(RoutingProtos.NavigationPlan proto, RequestBuilderImpl options, boolean hasUncertainFromPoint, long creationTimeMillis, int numRetriesAttempted, RpcCallback callback, byte unused) {
        // The trailing byte is ignored; it only gives this overload a signature distinct from the
        // private constructor.
        this(proto, options, hasUncertainFromPoint, creationTimeMillis, numRetriesAttempted, callback);
    }

    @Override
    public final int getNumRetriesAttempted() {
        return this.numRetriesAttempted;
    }

    @Override
    public final long getCreationTimeMillis() {
        return this.creationTimeMillis;
    }

    @Override
    public final RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> getCallback() {
        return this.callback;
    }

    @Override
    public final RequestBuilderImpl getOptions() {
        return this.options;
    }

    @Override
    public final RoutingProtos.NavigationPlan getProto() {
        return this.proto;
    }

    @Override
    public final boolean hasUncertainFromPoint() {
        return this.hasUncertainFromPoint;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.proto);
        String valueOf2 = String.valueOf(this.options);
        boolean z = this.hasUncertainFromPoint;
        long j = this.creationTimeMillis;
        int i = this.numRetriesAttempted;
        String valueOf3 = String.valueOf(this.callback);
        // Presized from the three string lengths plus a fixed 132; the builder still grows if that
        // falls short.
        StringBuilder sb = new StringBuilder(valueOf.length() + 132 + valueOf2.length() + valueOf3.length());
        sb.append("Request{proto=");
        sb.append(valueOf);
        sb.append(", options=");
        sb.append(valueOf2);
        sb.append(", hasUncertainFromPoint=");
        sb.append(z);
        sb.append(", creationTimeMillis=");
        sb.append(j);
        sb.append(", numRetriesAttempted=");
        sb.append(i);
        sb.append(", callback=");
        sb.append(valueOf3);
        sb.append("}");
        return sb.toString();
    }
}
