/*
 * Runs one audio-only VoIP call. joinRTCSession sets the SDK to calling, prepares a main-looper
 * Handler, relay ICE servers and audio routing, then starts a SessionClient that reports back
 * through the PluginHost callbacks in this class. When the core session is created, a
 * PublisherListener is attached: on attach it sends a register request, and a "registered" event
 * or onReady then creates an offer whose JSEP goes out as a call request. Plugin events and ICE
 * state changes are mostly posted to the Handler and passed to every registered listener, cast to
 * CallingServiceListener. The global SDK state (idle, onCalling, inCall) gates each step, and
 * releaseResources clears the Handler, ICE servers and listeners after destruction or a failed
 * join.
 */
package com.didichuxing.mlcp.drtc.sdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.mlcp.drtc.consts.SDKConsts;
import com.didichuxing.mlcp.drtc.enums.DRTCSDKBizCatagory;
import com.didichuxing.mlcp.drtc.enums.DrtcMessageType;
import com.didichuxing.mlcp.drtc.enums.DrtcMode;
import com.didichuxing.mlcp.drtc.enums.DrtcPluginRoleType;
import com.didichuxing.mlcp.drtc.enums.DrtcSupportedPlugins;
import com.didichuxing.mlcp.drtc.enums.DrtcSvcState;
import com.didichuxing.mlcp.drtc.interfaces.CallingServiceListener;
import com.didichuxing.mlcp.drtc.utils.DRTCAudioManager;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import k50.MessageWrapper;
import k50.PluginMessage;
import k50.SessionClient;

import l50.SessionListener;

import m50.PluginCallback;
import m50.PluginEventListener;
import m50.PluginHost;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

/*
   Comm Session Class
*/
class CallSession extends TimeFormatter implements PluginHost {
    private static final String TAG = CallSession.class.getSimpleName();
    /**
     * Set by each joinRTCSession and read when the register and call requests are built, so those
     * requests need a join to have run first.
     */
    private n50.CallConfig callParams = null;
    private SessionClient sessionClient;
    /**
     * Created on the app's main looper in joinRTCSession and set to null by releaseResources;
     * posts that check for null are dropped while it is null.
     */
    private Handler handler = null;
    /**
     * Parsed from the configured call id on each join and passed to sdk.initSessionConn.
     */
    private long callId = 0;
    /**
     * Gates reconnection in both handleReconnectAttempt and onReconnectAttempt; when false, both
     * report a disconnect by error instead.
     */
    private boolean canReconnect = true;
    /**
     * Counts reconnect attempts, at most five, in onReconnectAttempt. It is reset to 0 by a
     * CONNECTED ICE state or an "accepted" event, which then report onReconnected instead of a new
     * remote feed.
     */
    private int reconnectCount = 0;


    CallSession(@NonNull DrtcSDK sdk) {
        super(sdk);
    }

    //call back for peerconnection ice state
    private void onIceConnectionStateChanged(PeerConnection.IceConnectionState iceConnectionState) {
        // FAILED or DISCONNECTED posts a reconnect attempt. CONNECTED only matters after at least
        // one attempt: for example, with reconnectCount 2 it resets the count to 0 and posts
        // notifyReconnected. The first CONNECTED of a call, with the count at 0, does nothing
        // here; call establishment is reported through onConnected instead.
        if (iceConnectionState.equals(PeerConnection.IceConnectionState.FAILED) ||
                iceConnectionState.equals(PeerConnection.IceConnectionState.DISCONNECTED)) {
            if (handler != null) {
                handler.post(this::handleReconnectAttempt);
            }
        }
        if (iceConnectionState.equals(PeerConnection.IceConnectionState.CONNECTED)) {
            if (handler != null && reconnectCount > 0) {
                reconnectCount = 0;
                handler.post(this::notifyReconnected);
            }
        }
    }

    private void handleReconnectAttempt() {
        // Runs on the handler: while reconnects are allowed it tells the session client it is
        // reconnecting; otherwise it posts the error disconnect as a separate message.
        if (canReconnect) {
            if (sessionClient != null) {
                sessionClient.notifyReconnecting();
            }
        } else {
            handler.post(this::notifyDisconnectedByError);
        }
    }

    //Release all session resources
    private void releaseResources() {
        // The state goes to idle and the SDK session is released before the local pools are
        // cleared.
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
        sdk.releaseSession();
        // A NullPointerException while clearing is only logged; the finally block still drops the
        // session client, so the next joinRTCSession builds a new one.
        try {
            if (iceServers.size() > 0) {
                iceServers.clear();
                log("Clean ice servers pool");
            }
            //Clear pending callbacks and drop the handler
            if (handler != null) {
                // Passing null removes every pending post, including delayed reconnects, so
                // nothing from this call runs after release.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            // Once listeners are removed no further callbacks reach the app, which is why callers
            // that notify must read the listener array first.
            if (listenerManager.listenerCount() > 0) {
                listenerManager.removeAllListeners();
            }
        } catch (NullPointerException ex) {
            log("[Ex] Close Resources ex:" + ex.getMessage());
        } finally {            //Delete Session Client Reference
            sessionClient = null;
        }
        log("Released all resources already");
    }

    //Client leave session only
    private void leaveSession() {
        // The state becomes idle even when there is no session client to leave, so a later
        // joinRTCSession is accepted.
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
        if (sessionClient != null && sdk != null) {
            sessionClient.leave();
            log("Client leave session :" + sdk.getSessionId());
        }
    }

    //notify client establish
    private void notifyConnectEstablished() {
        // Setting inCall here makes any later notifyJoinFailed return early, so a late failure
        // report cannot end a connected call.
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.inCall);
        DrtcSDK.setBizCategory(DRTCSDKBizCatagory.VoIP);
        writeLog("Client connect establish");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onConnectEstablish(false, 1);
            }
        }
    }

    //About Failed Call
    private void notifyJoinFailed(String failedMsg) {
        //Return if Calling OK
        DrtcSvcState sdkState = DrtcSDK.getSDKSvcStatus();
        // A call that has already connected ignores join failures.
        if (sdkState == DrtcSvcState.inCall) {
            return;
        }
        writeLog("[W] Join session failed :" + failedMsg);
        // Audio is started in joinRTCSession only after the state becomes onCalling, so it is
        // stopped only in that state.
        if (sdkState == DrtcSvcState.onCalling && audioManager != null) {
            audioManager.stop();
        }
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
        // The listeners are read before releaseResources removes them all; with the opposite
        // order, onJoinFailed would reach nobody.
        SessionListener[] listener = listenerManager.getListeners();
        releaseResources();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onJoinFailed(failedMsg);
            }
        }
    }

    //About Rtc Connection Close
    private void notifyDisconnectedByError() {
        // Skipped once idle, so a disconnect after a leave or failure is not reported twice.
        if (isIdle()) {
            return;
        }
        writeLog("[W] Media connection closed by network lost ");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onDisconnectedByError();
            }
        }
        // Resources are not released here; only the state returns to idle, after the listeners
        // have been told.
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
    }

    //Success of Calling
    private void notifyNewRemoteFeed() {
        // Posted on the first "accepted" event of a call, when no reconnect attempt is pending.
        writeLog("SBC response accepted");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onNewRemoteFeedWithCount("fs", 1);
            }
        }
    }

    //About Reconnected
    private void notifyReconnected() {
        // Ignored if the call already ended before this posted message ran.
        if (isIdle()) {
            return;
        }
        writeLog("SDK reconnected of " + reconnectCount + " times");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onReconnected();
            }
        }
    }

    //About Reconnecting
    private void notifyReconnecting() {
        if (isIdle()) {
            return;
        }
        // onReconnectAttempt increments the count before posting this, so the first report carries
        // 1.
        writeLog("[W] SDK on reconnecting: " + reconnectCount + " times");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onReconnecting(reconnectCount);
            }
        }
    }

    //Remote Hang Up
    private void notifyRemoteHangUp() {
        // Reached directly for a code-200 NORMAL_CLEARING hangup, and through the handler for a
        // 503 hangup.
        writeLog("Remote hang up ");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onRemoteFeedLeaveWithCount("fs", 0);
            }
        }
    }

    //for SessionDestroyed
    private void notifySessionDestroyed() {
        // Called before releaseResources in onSessionDestroyed so that the listeners are still
        // registered to receive onSessionDestroy.
        log("Core Session has been destroyed");
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onSessionDestroy();
            }
        }
    }

    //SBC Answered
    class PublisherListener implements PluginEventListener {
        /**
         * Listener for the SATURN_AUDIO_VOIP publisher plugin. It keeps the host only for logging;
         * onDetached sets it to null, after which its log calls are dropped.
         */
        private PluginHost hostListener;
        /**
         * Set in onAttached and cleared in onDetached; every outgoing message checks it first.
         */
        private DrtcPluginHandle publisherHandle;

        PublisherListener(PluginHost hostListener) {
            this.hostListener = hostListener;
        }

        private void logPublisher(String msg) {
            if (hostListener != null) {
                hostListener.log(msg);
            }
        }

        private void sendRegisterRequest() {
            // Builds {"message": {...register fields...}}. A missing handle or a JSON error both
            // end the join through notifyJoinFailed.
            if (publisherHandle != null) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("request", DrtcMessageType.register.toString());
                    obj.put("app_id", SDKConsts.SDK_Config().appId);
                    obj.put("type", "guest");
                    obj.put("force_udp", true);
                    obj.put("rfc2543_cancel", true);
                    obj.put("call_id", SDKConsts.SDK_Config().callId);
                    // Caller and uid come from the CallConfig given to joinRTCSession.
                    obj.put("username", callParams.getCaller());
                    obj.put("caller_id", callParams.getUid());
                    JSONObject bodyObj = new JSONObject();
                    bodyObj.put("message", obj);
                    if (publisherHandle != null) {
                        publisherHandle.sendMessage(new MessageWrapper(bodyObj));
                    }
                    logPublisher("Publisher joining session ...");
                } catch (JSONException ex) {
                    logPublisher("[Ex] Calling failed, ex:" + ex.getMessage());
                    notifyJoinFailed("register failed");
                }
            } else {
                logPublisher("[E] Calling failed, publisher handler is null");
                notifyJoinFailed("Register failed");
            }
        }

        private void sendCallRequest() {
            // Asks the handle to create a local offer; the callback supplies an audio-only
            // configuration and sends the resulting JSEP.
            if (publisherHandle != null) {
                WeakReference<PublisherListener> weakRef = new WeakReference<>(this);
                publisherHandle.createOffer(new PluginCallback() {
                    // Read from the weak reference once, when the callback object is built.
                    PublisherListener listener = weakRef.get();

                    @Override
                    public void log(String msg) {
                        if (listener != null && listener.hostListener != null) {
                            listener.hostListener.log(msg);
                        }
                    }

                    @Override
                    public n50.OfferConfig getOfferConfig() {
                        // Sends and receives audio without video; if modeManager is null, the
                        // defaults from create() are returned unchanged.
                        n50.OfferConfig _config = n50.OfferConfig.create();
                        if (modeManager != null) {
                            _config.setSendAudio(true);
                            _config.setVideoConstraints(null);
                            _config.setSendVideo(false);
                            _config.setReceiveAudio(true);
                        }
                        return _config;
                    }

                    @Override
                    public Boolean isOffer() {
                        // True here and no remote JSEP: this side creates the offer instead of
                        // answering one.
                        return true;
                    }

                    @Override
                    public JSONObject getRemoteJsep() {
                        return null;
                    }

                    @Override
                    public void onJsepCreated(@Nullable JSONObject jsep, boolean isRenegOfferSdp) {
                        // A null JSEP, or a listener whose handle or host has been cleared, sends
                        // nothing.
                        if (listener != null && listener.publisherHandle != null
                                && listener.hostListener != null) {
                            if (jsep != null) {
                                try {
                                    JSONObject obj = new JSONObject();
                                    // A renegotiated offer goes out as "update" with no other
                                    // fields. The first offer goes out as "call" with the call id,
                                    // app id, callee uri, caller id and associate data.
                                    if (isRenegOfferSdp) {
                                        obj.put("request", DrtcMessageType.update.toString());
                                    } else {
                                        obj.put("request", DrtcMessageType.call.toString());
                                        obj.put("call_id", SDKConsts.SDK_Config().callId);
                                        obj.put("app_id", SDKConsts.SDK_Config().appId);
                                        obj.put("uri", callParams.getCallee());
                                        obj.put("caller_id", callParams.getUid());
                                        obj.put("associate_data", callParams.getAssociate_data());
                                    }
                                    // Added to the JSEP itself; force_relay true matches the RELAY
                                    // transport type returned by getIceTransportsType.
                                    jsep.put("e2ee", false);
                                    jsep.put("force_relay", true);
                                    JSONObject bodyObj = new JSONObject();
                                    bodyObj.put("message", obj);
                                    bodyObj.put("jsep", jsep);
                                    listener.publisherHandle.sendMessage(new MessageWrapper(bodyObj));
                                    listener.hostListener.log("[I] Publisher create jsep success and send");
                                } catch (JSONException ex) {
                                    listener.hostListener.log("[Ex] Publisher send message failed,ex:" + ex.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onCreateOfferFailed(String err) {
                        // An offer failure ends the join through the same path as other join
                        // errors.
                        notifyJoinFailed("[E] Calling failed,create offer failure");
                    }

                });
            } else {
                logPublisher("[E] Calling failed, publisher handler is null");
                notifyJoinFailed("Calling failed");
            }
        }

        //NOT NULL
        @NonNull
        @Override
        public DrtcSupportedPlugins getPlugin() {
            // Also selects the key that onMessage reads to recognise event messages.
            return DrtcSupportedPlugins.SATURN_AUDIO_VOIP;
        }

        //if not null,if needed
        @Nullable
        @Override
        public String getOpaqueId() {
            // Joins the configured prefix and suffix with an underscore, e.g. prefix "a" and
            // suffix "b" give "a_b".
            return SDKConsts.SDK_Config().getOpaqueIdPrefix() + "_" + SDKConsts.SDK_Config().getOpaqueIdSuffix();
        }

        //JSEP allowed to Create
        @Override
        public Boolean isJsepCreationAllowed() {
            return false;
        }

        //Attached
        @Override
        public void onAttached(@Nullable DrtcPluginHandle pluginHandle) {
            // A null handle or a cleared host is ignored. Otherwise the handle is stored here and
            // on the SDK before registering.
            if (hostListener != null && pluginHandle != null) {
                logPublisher("Publisher attach success,handler id : " + pluginHandle.getHandleId());
                publisherHandle = pluginHandle;
                sdk.pluginHandle = pluginHandle;
                sendRegisterRequest();
            }
        }

        //Prepare
        @Override
        public void onReady() {
            // Both this callback and a "registered" event lead to sendCallRequest.
            sendCallRequest();
        }

        @Override
        public Context getContext() {
            // Returns null when there is no SDK.
            if (sdk != null) {
                return sdk.getAppContext();
            }
            return null;
        }

        @Override
        public boolean isAudioOnly() {
            return true;
        }

        @Override
        public void onDetached() {
            // After this, onLeave sends nothing and sendRegisterRequest or sendCallRequest would
            // report a join failure.
            if (sessionClient != null) {
                sessionClient.onPluginDetached();
            }
            publisherHandle = null;
            hostListener = null;
        }

        @Override
        public DrtcPluginRoleType getRoleType() {
            return DrtcPluginRoleType.PublisherRole;
        }

        @Override
        public void onFailed(@NonNull String err) {
            // Plugin errors use the join-failure path, which does nothing once the call is inCall.
            notifyJoinFailed(err);
        }

        @Override
        public void onLeave() {
            // Builds a hangup message with the app and call ids, but sends it only while the
            // handle and host are still set.
            try {
                JSONObject obj = new JSONObject();
                obj.put("request", DrtcMessageType.hangup.toString());
                obj.put("app_id", SDKConsts.SDK_Config().appId);
                obj.put("call_id", SDKConsts.SDK_Config().callId);
                JSONObject body = new JSONObject();
                body.put("message", obj);
                if (publisherHandle != null && hostListener != null) {
                    publisherHandle.sendMessage(new MessageWrapper(body));
                    logPublisher("[I] Publisher on leaving...");
                }
            } catch (JSONException ex) {
                Log.e(TAG, "Publisher send leave message ex:" + ex.getMessage());
            }
        }

        @Override
        public void onMessage(@NonNull JSONObject msg, @Nullable JSONObject jsep, @NonNull DrtcPluginHandle pluginHandle) {
            try {
                // Only messages whose plugin-specific tag equals "event" are inspected. A missing
                // key throws JSONException, which is caught below and also skips the JSEP
                // handling.
                if (msg
                        .getString(DrtcSupportedPlugins.pluginEventTag(getPlugin()))
                        .equals("event")) {
                    JSONObject rst = msg.getJSONObject("result");
                    switch (rst.getString("event")) {
                        case "hangup":
                            // Code 200 notifies only when the reason is NORMAL_CLEARING, and on
                            // the calling thread. Code 503 is posted to the handler. Other codes
                            // are ignored.
                            int code = rst.getInt("code");
                            if (code == 200) {
                                String reasonStr = rst.getString("reason_header");
                                if (reasonStr.equals("NORMAL_CLEARING")) {
                                    notifyRemoteHangUp();
                                }
                            } else if (code == 503) {
                                if (handler != null) {
                                    handler.post(() -> invokeRemoteHangUp(CallSession.this));
                                }
                            }
                            break;
                        case "accepted":
                            // After a reconnect, e.g. reconnectCount 3, the count returns to 0 and
                            // onReconnected is posted; with the count at 0, a new remote feed is
                            // reported instead.
                            if (handler != null && reconnectCount > 0) {
                                reconnectCount = 0;
                                handler.post(() -> invokeReconnected(CallSession.this));
                            } else if (handler != null) {
                                handler.post(() -> invokeNewRemoteFeed(CallSession.this));
                            }
                            break;
                        case "registered":
                            //register and call directly;
                            if (handler != null) {
                                handler.post(() -> sendCallRequest());
                            } else {
                                sendCallRequest();
                            }
                            break;
                        case "registration_failed":
                            notifyJoinFailed("register failed");
                            break;
                    }
                }

                // Any JSEP attached to a message is handed to the handle, whatever the event was.
                if (jsep != null && publisherHandle != null) {
                    publisherHandle.handleRemoteJsep(new PluginMessage(null, jsep, true));
                }
            } catch (JSONException ex) {
                logPublisher("[E] Publish message handle ex: " + ex.getMessage());
            }
        }


        //for connect established
        private void invokeConnectEstablished(CallSession obj) {
            // These helpers only forward to the outer session so that the lambdas posted to the
            // handler can call them.
            obj.notifyConnectEstablished();
        }

        //for Reconnected
        private void invokeReconnected(CallSession obj) {
            obj.notifyReconnected();
        }

        //for SBC Response Accepted
        private void invokeNewRemoteFeed(CallSession obj) {
            obj.notifyNewRemoteFeed();
        }

        //for hang up
        private void invokeRemoteHangUp(CallSession obj) {
            obj.notifyRemoteHangUp();
        }


        @Override
        public void log(String msg) {
            logPublisher(msg);
        }

        @Override
        public void onConnected() {
            // Establishment is reported on the handler; without a handler it is dropped.
            if (CallSession.this != null && CallSession.this.handler != null) {
                CallSession.this.handler.post(() -> invokeConnectEstablished(CallSession.this));
            }
        }

        @Override
        public void onPeerIceStateChanged(PeerConnection.IceConnectionState iceConnectionState) {
            // Forwarded to the outer session's ICE handling.
            onIceConnectionStateChanged(iceConnectionState);
        }
    }

    //SDK Request Call
    @Override
    public synchronized int joinRTCSession(@NonNull n50.CallConfig rtcJoinConfig) {
        // Returns 0 once the session client has started and -1 otherwise; every -1 after the state
        // is set to onCalling returns it to idle. The outcome of the call itself arrives later
        // through listeners.
        if (!isIdle()) {
            log("[W] SDK in calling ");
            return -1;
        }
        DrtcSDK.setSDKSvcStatus(DrtcSvcState.onCalling);
        modeManager.setMode(DrtcMode.SIPVOIP);

        //init a handler
        if (handler == null) {
            // Using the main looper puts every posted notification on the main thread; a reused
            // handler first drops posts left from the previous call.
            handler = new Handler(sdk.getAppContext().getMainLooper());
        } else {
            handler.removeCallbacksAndMessages(null);
        }
        callParams = rtcJoinConfig;
        // callId must be a decimal string that fits in a long; any other value ends the join
        // with -1 and the state back at idle.
        try {
            callId = Long.parseLong(SDKConsts.SDK_Config().callId);
        } catch (NumberFormatException ex) {
            log("[E] Invalid call id:" + ex.getMessage());
            DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
            return -1;
        }
        // Any failure of the SDK connection setup ends the join before audio or ICE servers are
        // touched.
        if (!sdk.initSessionConn(callId)) {
            log("[W] Init session conn svr failed,please check session info.");
            DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
            return -1;
        }
        log(String.format("Init session conn svr success.server[%s],relay svr[%s]",
                SDKConsts.SDK_Config().serverAddress, SDKConsts.SDK_Config().relayServer));
        if (audioManager != null) {
            // Audio route changes are only logged.
            audioManager.start(new DRTCAudioManager.AudioManagerEvents() {
                        @Override
                        public void onAudioDeviceChanged(DRTCAudioManager.AudioDevice selectedAudioDevice,
                                      Set<DRTCAudioManager.AudioDevice> availableAudioDevices) {
                            if (selectedAudioDevice == DRTCAudioManager.AudioDevice.NONE) {
                                log("Audio route change to NONE");
                            } else {
                                log("Audio route change to:" + selectedAudioDevice.name());
                            }
                        }
                    }
            );
        }
        log("Joining in DRTC session:" + sdk.getSessionId());
        // The TURN and STUN pair is added only when the list holds fewer than two servers.
        // releaseResources empties it, so each join after a release adds one pair, e.g.
        // relayServer h gives turn:h?transport=udp and stun:h?transport=udp. If any of the three
        // relay values is empty, nothing is added but the join continues.
        if (iceServers.size() < 2) {
            if (!StringUtils.isEmpty(SDKConsts.SDK_Config().relayServer) &&
                    !StringUtils.isEmpty(SDKConsts.SDK_Config().relayUsername) &&
                    !StringUtils.isEmpty(SDKConsts.SDK_Config().relayPassword)) {
                iceServers.add(PeerConnection.IceServer.builder(
                        String.format("turn:%s?transport=udp", SDKConsts.SDK_Config().relayServer))
                        .setUsername(SDKConsts.SDK_Config().relayUsername)
                        .setPassword(SDKConsts.SDK_Config().relayPassword)
                        .createIceServer());
                iceServers.add(PeerConnection.IceServer.builder(
                        String.format("stun:%s?transport=udp", SDKConsts.SDK_Config().relayServer))
                        .setUsername(SDKConsts.SDK_Config().relayUsername)
                        .setPassword(SDKConsts.SDK_Config().relayPassword)
                        .createIceServer());
            } else {
                log("[W] Add ice servers failed");
            }
        }
        //init session client svr
        if (sessionClient == null) {
            // Reused across joins until releaseResources drops it.
            sessionClient = new SessionClient(CallSession.this);
        }
        if (sessionClient != null) {                                     //try connect
            sessionClient.setContext(sdk.getAppContext());
            // A start failure stops audio and returns -1; after a successful start, progress comes
            // through the session callbacks below.
            if (!sessionClient.startSession()) {
                log("[E] Session server start failed,end calling");
                if (audioManager != null) {
                    audioManager.stop();
                }
                DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
                return -1;
            }
        } else {
            log("[E] Join in session failed,session svr is null");
            DrtcSDK.setSDKSvcStatus(DrtcSvcState.idle);
            return -1;
        }
        return 0;
    }

    //SDK terminate Call
    @Override
    public synchronized int leaveRTCSession() {
        // Returns -1 without an SDK or when already idle. Otherwise it stops audio and leaves, and
        // 0 only means the leave was sent.
        if (sdk != null) {
            if (isIdle()) {
                sdk.printLog("[W] SDK not in session");
                return -1;
            } else {
                sdk.printLog("Left DRTC session");
                if (audioManager != null) {
                    audioManager.stop();
                }
                leaveSession();
            }
            return 0;
        } else {
            return -1;
        }
    }

    //About DTMF
    @Override
    public void sendDTMF(@NonNull String tone) {
        // Dropped when there is no session client.
        if (sessionClient != null) {
            sessionClient.sendDtmfTone(tone);
        }
    }

    //about sdk net quality
    @Override
    public void onNetworkWeak() {
        // Every listener receives onNetworkQuality with the value 3.
        writeLog("Network weak ");
        SessionListener[] listener = listenerManager.getListeners();
        if (listener != null) {
            for (SessionListener x : listener) {
                ((CallingServiceListener) x).onNetworkQuality(3);
            }
        }
    }

    @Override
    public String getServerAddress() {
        return SDKConsts.SDK_Config().serverAddress;
    }

    //start session svr failed
    @Override
    public void onSignalingStartFailed(String errMsg) {
        // Ends the join through notifyJoinFailed, which is ignored once inCall.
        writeLog("[E] Signaling server start failed:" + errMsg);
        notifyJoinFailed(errMsg);
    }

    //Start Session svr success
    @Override
    public void onSignalingStarted(String msg) {
        writeLog("Signaling server start Success:" + msg);
    }

    @Override
    public void log(String msg) {
        writeLog(msg);
    }

    @Override
    public void onSessionCreated(BigInteger sessionId) {
        writeLog("Core session [" + sessionId + "] create success");
        // Each created core session gets a new PublisherListener, which starts the
        // register-then-call sequence.
        sessionClient.attachPlugin(new PublisherListener(this));
    }

    @Override
    public void onSessionCreateFailed(String failedMsg) {
        writeLog("[E] Core session create failure");
        notifyJoinFailed(failedMsg);
    }

    @Override
    public void onSessionDestroyed() {
        writeLog("Core session destroyed");
        // Audio is stopped only when not idle, because leaveRTCSession and notifyJoinFailed stop
        // it themselves before setting idle.
        if (!isIdle() && audioManager != null) {
            audioManager.stop();
        }
        // Notifying before releasing keeps the listeners registered long enough to receive
        // onSessionDestroy.
        notifySessionDestroyed();
        releaseResources();
    }

    @Override
    public PeerConnection.IceTransportsType getIceTransportsType() {
        // Only relay candidates are used, matching the force_relay flag sent with the offer.
        return PeerConnection.IceTransportsType.RELAY;
    }

    //session client reconnect attempt
    @Override
    public void onReconnectAttempt() {
        // Allows five attempts, with the delay growing by one second each time: attempt 1 waits
        // 1000 ms and attempt 5 waits 5000 ms. The sixth call reports a disconnect by error
        // instead.
        if (canReconnect && (5 > reconnectCount)) {
            reconnectCount++;
            handler.postDelayed(sessionClient::reconnect, reconnectCount * 1000);
            if (handler != null) {
                handler.post(CallSession.this::notifyReconnecting);
            }
        } else {
            handler.post(CallSession.this::notifyDisconnectedByError);
        }
    }

    //To get ice server List
    @Override
    public List<PeerConnection.IceServer> getIceServers() {
        // Returns the shared list itself, so clearing it in releaseResources empties what callers
        // hold.
        return iceServers;
    }

    @Override
    public void onSessionReclaimed() {
        // A reclaimed session goes back through handleReconnectAttempt on the handler.
        writeLog("Core session reclaim success");
        if (handler != null) {
            handler.post(CallSession.this::handleReconnectAttempt);
        }
    }

    @Override
    public void onSessionReclaimFailed() {
        // A failed reclaim ends the call as a disconnect by error, unless the SDK is already idle.
        writeLog("[W] Core session reclaim failed");
        if (handler != null) {
            handler.post(CallSession.this::notifyDisconnectedByError);
        }
    }
}
