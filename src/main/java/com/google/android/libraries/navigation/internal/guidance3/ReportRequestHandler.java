/*
 * Fetches incident details for one traffic prompt over RPC and reports the result through the base
 * handler. The LegacyPrompt state is built from the given metadata, together with a flag that is
 * true only when a traffic source is present and enabled. sendRequest packs the metadata's
 * timestamps into an IncidentTimestamps message. Replies come through the two onResponse
 * overloads, both handled by handleResponse, which marks the prompt failed, completed with no
 * incident, or completed with the first incident's metadata.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;
import com.google.android.libraries.navigation.internal.messages6.IncidentProto;
import com.google.android.libraries.navigation.internal.prompts.LegacyPrompt;
import com.google.android.libraries.navigation.internal.prompts.PromptState;
import com.google.android.libraries.navigation.internal.requester.IncidentRequester;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcResponse;
import com.google.android.libraries.navigation.internal.status.RpcStatus;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.threading.ThreadType;
import com.google.android.libraries.navigation.internal.traffic.TrafficSource;

public final class ReportRequestHandler extends BaseReportHandler implements RpcCallback {
    public ReportRequestHandler(EventBus2 session, IncidentRequester config, TrafficSource trafficSource, RouteCache dispatcher, TrafficIncidentMetadata trafficMetadata) {
        super(dispatcher, session);
        this.config = config;
        // A null traffic source counts as disabled.
        this.reportState = new LegacyPrompt(trafficMetadata, trafficSource != null && trafficSource.isEnabled());
    }

    @Override
    protected final PromptState getState() {
        return this.reportState;
    }

    @Override
    protected final void sendRequest() {
        ProtoMessage.Builder builder = ((IncidentProto.IncidentTimestamps.Builder) IncidentProto.IncidentTimestamps.DEFAULT_INSTANCE.createBuilder()).addAllTimestamp(this.reportState.metadata.getTimestamps());
        // The builder's instance must be mutable before fields are written on it directly, so it
        // is copied first when needed.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        IncidentProto.IncidentTimestamps request = (IncidentProto.IncidentTimestamps) builder.instance;
        // Sets the bit of value 1 in bitField0 along with enabled before the message is built.
        request.bitField0 |= 1;
        request.enabled = true;
        IncidentProto.IncidentTimestamps build2 = (IncidentProto.IncidentTimestamps) builder.build();
        // The reply comes back on the UI thread, with this handler as the callback.
        this.config.send(build2, this, ThreadType.UI_THREAD);
    }

    @Override
    public final void onResponse(RpcRequest request, RpcResponse response) {
        // This overload passes the response data as the error with a null list, so it always ends
        // in failRequest.
        handleResponse((IncidentProto.IncidentList) null, response.data);
    }

    @Override
    public final void onResponse(RpcRequest request, Object result) {
        // The result is cast to the incident list; a null result still fails.
        handleResponse((IncidentProto.IncidentList) result, null);
    }

    private void handleResponse(IncidentProto.IncidentList list, RpcStatus.Meta error) {
        // Either a missing list or any error status fails the request.
        if (list == null || error != null) {
            failRequest();
        } else if (list.incidents.isEmpty()) {
            // An empty list still completes, with empty set to true and the metadata left as it
            // was.
            this.reportState.empty = true;
            completeRequest();
        } else {
            // Only the first incident is used, with its primary flag cleared, and it replaces the
            // prompt's metadata before completion is posted.
            TrafficIncidentMetadata metadata = TrafficIncidentMetadata.fromProto(list.incidents.get(0)).toBuilder().setPrimary(false).build();
            this.reportState.metadata = metadata;
            completeRequest();
        }
    }

    private final IncidentRequester config;
    private final LegacyPrompt reportState;
}
