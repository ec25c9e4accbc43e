/*
 * Turns a NavigationPlan proto into a Request2 ready to dispatch, and wraps the caller's
 * DirectionsCallback so raw Directions responses are checked and converted before they reach it.
 * newRequest bundles the plan, the retry and hint options from buildRequestOptions, and an
 * RpcCallbackImpl. When the RPC ends, RpcCallbackImpl passes failures through unchanged and
 * reports a response whose route status lacks bit 1 as malformed. Any other response is wrapped in
 * a ResultTask and handed on. The optional ResponseHolder is fixed once at construction and shared
 * by every callback this instance creates. Static helpers read the plan's trip to get the waypoint
 * count and travel mode.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.dispatch.RequestDispatcher;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;
import com.google.android.libraries.navigation.internal.messages4.RouteRequestMode.RouteRequestModeValue;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderStep;
import com.google.android.libraries.navigation.internal.protos2.NavigationHints;
import com.google.android.libraries.navigation.internal.protos2.RetryPolicy;
import com.google.android.libraries.navigation.internal.responses.ResponseHolder;
import com.google.android.libraries.navigation.internal.routing4.ResultTask;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcContext;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.common.base.Optional;

import javax.inject.Provider;

public class DirectionsDataExchange {
    public static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/cn/g");
    private final RequestDispatcher config;
    /**
     * Resolved once in the constructor. It is absent when no provider was bound or when the bound
     * provider returned null.
     */
    public final Optional<ResponseHolder> optionalResult;

    /**
     * Caller-facing callback: it receives a ResultTask, while the raw RPC callback receives
     * Directions.
     */
    public interface DirectionsCallback extends RpcCallback<RoutingProtos.NavigationPlan, ResultTask> {
    }

    public static abstract class Request2 {
        public static RequestBuilder2 builder() {
            // Every builder starts with numRetriesAttempted set to 0, so requests from newRequest
            // always report zero retries.
            return new Request2Builder().setNumRetriesAttempted(0);
        }

        public abstract int getNumRetriesAttempted();

        public abstract long getCreationTimeMillis();

        public abstract RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> getCallback();

        public abstract RequestBuilderImpl getOptions();

        public abstract RoutingProtos.NavigationPlan getProto();

        public abstract boolean hasUncertainFromPoint();
    }

    /**
     * Adapter between the raw RPC layer and a DirectionsCallback. It is an inner class so it can
     * reach optionalResult and logTactileResponse of the exchange that created it.
     */
    private class RpcCallbackImpl implements RpcCallback<RoutingProtos.NavigationPlan, RoutingProtos.Directions> {
        private final DirectionsCallback callback;

        RpcCallbackImpl(DirectionsCallback callback) {
            this.callback = callback;
        }

        private final ResultTask convertResponse(ResultTask response) {
            // When a holder is present, the holder's getValue() result is returned through
            // ResponseExtractor; otherwise the ResultTask passed in is returned unchanged.
            return (ResultTask) DirectionsDataExchange.this.optionalResult.transform(new ResponseExtractor(response)).or(response);
        }

        @Override
        public void onFailure(RpcContext<RoutingProtos.NavigationPlan> context, RequestStatus status) {
            // Failures go through with the same context and status and no extra checks.
            this.callback.onFailure(context, status);
        }

        @Override
        public void onSuccess(RpcContext<RoutingProtos.NavigationPlan> context, RoutingProtos.Directions response) {
            // The scope must be closed on both paths: the catch closes it before rethrowing, and
            // the normal path closes it after the try.
            TraceScope scope = Tracing.startTrace("RpcCallbackImpl.onSuccess()");
            try {
                // A response whose route part lacks its first field is treated as malformed.
                if (((response.route == null ? RoutingProtos.RouteResponse.DEFAULT_INSTANCE : response.route).status & 1) == 0) {
                    this.callback.onFailure(context, RequestStatus.malformedMessage);
                } else {
                    // Logging runs before the caller's callback, so both fall inside the same
                    // trace scope.
                    DirectionsDataExchange.this.logTactileResponse(response);
                    this.callback.onSuccess(context, convertResponse(new ResultTask(response)));
                }
            } catch (Throwable th) {
                if (scope != null) {
                    try {
                        scope.close();
                    } catch (Throwable th2) {
                        // A failure while closing the scope is attached to the original throwable,
                        // so the original is what propagates.
                        ThrowableUtil.addSuppressed(th, th2);
                    }
                }
                throw th;
            }
            if (scope != null) {
                scope.close();
            }
        }
    }

    DirectionsDataExchange(RequestDispatcher config, Optional<Provider<ResponseHolder>> optionalProvider) {
        this.config = config;
        // The inner provider is called only here, once, so all requests from this instance share
        // one ResponseHolder. A provider that yields null gives an absent Optional rather than an
        // error.
        this.optionalResult = Optional.fromNullable(optionalProvider.isPresent() ? optionalProvider.get().get() : null);
    }

    public static boolean hasMultipleWaypoints(RoutingProtos.NavigationPlan navigationPlan) {
        // True for two or more trip steps, e.g. an origin plus one destination. A missing trip
        // reads as the default with no steps and gives false.
        return (navigationPlan.trip == null ? RoutingProtos.TripInfo.DEFAULT_INSTANCE : navigationPlan.trip).stepList.size() >= 2;
    }

    private static boolean hasMyLocationStop(RoutingProtos.NavigationPlan navigationPlan) {
        // Returns true at the first step whose number maps to ENTITY_TYPE_MY_LOCATION. A number
        // with no enum constant falls back to ENTITY_TYPE_DEFAULT and so does not count.
        for (PlaceQuery placeQuery : (navigationPlan.trip == null ? RoutingProtos.TripInfo.DEFAULT_INSTANCE : navigationPlan.trip).stepList) {
            PlaceQuery.EntityType type = PlaceQuery.EntityType.forNumber(placeQuery.resultLimit);
            if (type == null) {
                type = PlaceQuery.EntityType.ENTITY_TYPE_DEFAULT;
            }
            if (type == PlaceQuery.EntityType.ENTITY_TYPE_MY_LOCATION) {
                return true;
            }
        }
        return false;
    }

    public final Request2 newRequest(RoutingProtos.NavigationPlan proto, boolean hasUncertainFromPoint, long creationTimeMillis, DirectionsCallback callback, boolean isUrgent) {
        // Options are derived from the plan and the urgency flag alone. The caller's callback is
        // wrapped here, so the request carries a callback for raw Directions while the caller sees
        // ResultTask.
        return Request2.builder().setProto(proto).setHasUncertainFromPoint(hasUncertainFromPoint).setCreationTimeMillis(creationTimeMillis).setOptions(buildRequestOptions(proto, isUrgent)).setCallback(new RpcCallbackImpl(callback)).build();
    }

    private static RequestBuilderImpl buildRequestOptions(RoutingProtos.NavigationPlan proto, boolean isUrgent) {
        RequestBuilderStep webRequest = RequestBuilderImpl.builder();
        RetryPolicy.Builder builder = (RetryPolicy.Builder) RetryPolicy.DEFAULT_INSTANCE.o();
        // Urgent requests allow two retries and all others one; the value is written along with
        // bit 2 of the policy's bitField.
        int maxRetries = isUrgent ? 2 : 1;
        if (!builder.b.y()) {
            builder.o();
        }
        ((RetryPolicy) builder.b).bitField |= 2;
        ((RetryPolicy) builder.b).maxRetries = maxRetries;
        RequestBuilderStep optionsBuilder = webRequest.withRetryPolicy((RetryPolicy) builder.m());
        NavigationHints.Builder hints = (NavigationHints.Builder) NavigationHints.DEFAULT_INSTANCE.o();
        // Computed before the hints are written because its result becomes a hint value below.
        boolean hasMyLocationStop = hasMyLocationStop(proto);
        if (!hints.b.y()) {
            hints.o();
        }
        NavigationHints navigationHints = (NavigationHints) hints.b;
        navigationHints.bitField |= 2;
        // avoidHighways is taken straight from hasMyLocationStop, so it is true only when some
        // trip step resolves to the user's location.
        navigationHints.avoidHighways = hasMyLocationStop;
        if (!hints.b.y()) {
            hints.o();
        }
        NavigationHints navigationHints2 = (NavigationHints) hints.b;
        navigationHints2.bitField |= 64;
        // useTraffic is always sent explicitly as false, with bit 64 marked, rather than left
        // unset.
        navigationHints2.useTraffic = false;
        optionsBuilder.hints = (NavigationHints) hints.m();
        return optionsBuilder.build();
    }

    public static RouteRequestModeValue getTravelMode(RoutingProtos.NavigationPlan proto) {
        RoutingProtos.TripInfo trip = proto.trip;
        if (trip == null) {
            trip = RoutingProtos.TripInfo.DEFAULT_INSTANCE;
        }
        RoutingProtos.TripSettings traveller = trip.traveller;
        if (traveller == null) {
            traveller = RoutingProtos.TripSettings.DEFAULT_INSTANCE;
        }
        // Bit 1 of mode gates the result. Without it the method returns null, and callers must
        // handle that. With it, a strategy number with no matching constant gives UNKNOWN instead
        // of null.
        if ((traveller.mode & 1) != 0) {
            RouteRequestModeValue valueOf = RouteRequestModeValue.forNumber(traveller.strategy);
            if (valueOf == null) {
                return RouteRequestModeValue.UNKNOWN;
            }
            return valueOf;
        }
        return null;
    }

    final void logTactileResponse(RoutingProtos.Directions directions) {
        // Only opens and immediately closes a trace span; the directions are not read.
        TraceScope scope = Tracing.startTrace("DirectionsDataExchange.logTactileResponse()");
        if (scope != null) {
            scope.close();
        }
    }
}
