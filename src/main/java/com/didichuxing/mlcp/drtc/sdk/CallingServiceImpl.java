/*
 * Implements the calling service by passing this instance to static TimeFormatter methods for
 * joining sessions, capturing a local frame, sending DTMF, setting up remote video and reading the
 * call duration. Because those methods receive the instance itself, its package-private fields
 * (SDK handle, audio manager, OfferConfig singleton, listener handler, ICE server list) and its
 * log and isIdle helpers are the state they share. Only listener registration is handled here
 * directly.
 */
package com.didichuxing.mlcp.drtc.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didichuxing.mlcp.drtc.enums.DrtcCaptureFrameType;
import com.didichuxing.mlcp.drtc.enums.DrtcMode;
import com.didichuxing.mlcp.drtc.enums.DrtcSvcState;
import com.didichuxing.mlcp.drtc.interfaces.CallingService;
import com.didichuxing.mlcp.drtc.interfaces.CallingServiceListener;
import com.didichuxing.mlcp.drtc.interfaces.FrameReceiver;
import com.didichuxing.mlcp.drtc.utils.DRTCAudioManager;

import java.util.ArrayList;
import java.util.List;

import core.PickUpTipsHandler;

import config.OfferConfig;

import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

import core.TimeFormatter;

import config.CallConfig;

class CallingServiceImpl implements CallingService {
    final DrtcSDK sdk;
    final PickUpTipsHandler listeners;
    /**
     * Starts empty, and the final field keeps the same list object for the life of the instance,
     * so any code holding this instance sees the same list.
     */
    final List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    final DRTCAudioManager audioManager;
    final OfferConfig config;

    CallingServiceImpl(@NonNull DrtcSDK sdk) {
        this.sdk = sdk;
        listeners = new PickUpTipsHandler();
        // Read once from the SDK at construction, so a later change to sdk.audioManager is not
        // seen here.
        audioManager = sdk.audioManager;
        // The singleton is fetched once and kept, so every call on this instance uses the same
        // config object.
        config = OfferConfig.getInstance();
    }

    @Override
    public void addListener(@NonNull CallingServiceListener listener) {
        if (listeners != null) {
            listeners.addListener(listener);
        }

    }

    @Override
    public void removeListener(@NonNull CallingServiceListener listener) {
        // Removal is only attempted when at least one listener is registered; with none registered
        // the call does nothing.
        if (listeners != null && listeners.listenerCount() > 0) {
            listeners.removeListener(listener);
        }
    }

    /**
     * Messages are dropped when no SDK handle is held.
     */
    void log(String data) {
        if (sdk != null)
            sdk.log(data);
    }

    @Override
    public long callingDuration() {
        return TimeFormatter.callingDuration(this);
    }

    @Override
    public DrtcCaptureFrameType captureLocalFrame(FrameReceiver receiver) {
        return TimeFormatter.captureLocalFrame(this, receiver);
    }

    /**
     * Every joinRTCSession overload prepends this instance to its arguments, calls the matching
     * TimeFormatter overload and returns its int result unchanged.
     */
    @Override
    public int joinRTCSession(Context context,
                              SurfaceViewRenderer localVideoRenderer,
                              long ownerId,
                              String roomId) {
        return TimeFormatter.joinRTCSession(this, context, localVideoRenderer, ownerId, roomId);
    }

    @Override
    public int joinRTCSession(Context context, SurfaceViewRenderer localVideoRenderer, long ownerId, String roomId, String callId, DrtcMode mode) {
        return TimeFormatter.joinRTCSession(this, context, localVideoRenderer, ownerId, roomId, callId, mode);
    }

    @Override
    public int joinRTCSession(Context context, SurfaceViewRenderer localVideoRenderer, long ownerId, String roomId, String callId, DrtcMode mode, boolean singleParticipant) {
        return TimeFormatter.joinRTCSession(this, context, localVideoRenderer, ownerId, roomId, callId, mode, singleParticipant);
    }

    @Override
    public int joinRTCSession(Context context, SurfaceViewRenderer localVideoRenderer, long ownerId, String roomId, String callId, DrtcMode mode, boolean disableBeauty, boolean autoConnect) {
        return TimeFormatter.joinRTCSession(this, context, localVideoRenderer, ownerId, roomId, callId, mode, disableBeauty, autoConnect);
    }

    @Override
    public int joinRTCSession(Context context, SurfaceViewRenderer localVideoRenderer, long ownerId, String roomId, String callId, boolean disableBeauty) {
        return TimeFormatter.joinRTCSession(this, context, localVideoRenderer, ownerId, roomId, callId, disableBeauty);
    }

    @Override
    public int joinRTCSession(Context context,
                              SurfaceViewRenderer localVideoRenderer,
                              long ownerId,
                              String roomId,
                              boolean singleParticipant) {
        return TimeFormatter.joinRTCSession(this, context, localVideoRenderer, ownerId, roomId, singleParticipant);
    }

    /**
     * Takes all join settings as one CallConfig object instead of separate arguments.
     */
    @Override
    public int joinRTCSession(CallConfig param) {
        return TimeFormatter.joinRTCSession(this, param);
    }

    /**
     * Reads the SDK-wide status from DrtcSDK rather than any field here, so the answer is the same
     * for every instance.
     */
    boolean isIdle() {

        return DrtcSDK.getSDKSvcStatus() == DrtcSvcState.idle;

    }

    @Override
    public void sendDTMF(String param) {
        TimeFormatter.sendDTMF(this, param);
    }


    @Override
    public int setupRemoteVideo(SurfaceViewRenderer view) {
        return TimeFormatter.setupRemoteVideo(this, view);
    }


}
