/*
 * Carries JSON text messages over an OkHttp WebSocket and reports the connection's life to a
 * GenericNaviController. connect and reconnect post socket creation to a dedicated handler thread,
 * and OkHttp's listener callbacks move a shared volatile status through idle, connecting,
 * connected and closing. Those callbacks tell the controller when the socket connects, is lost,
 * fails to connect or is closed by the peer. Incoming text is parsed and forwarded only while
 * connected, and outgoing text is checked against the status both before and after it is posted to
 * the handler thread. disconnect ends the handler's looper, so later posts from connect, reconnect
 * or sendMessage never run.
 */
package com.didichuxing.mlcp.drtc.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didichuxing.mlcp.drtc.consts.SDKConsts;
import com.didichuxing.mlcp.drtc.enums.MessengerType;

import java.math.BigInteger;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messaging.GenericNaviController;
import messaging.Messenger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class DrtcWebsocketMessenger implements Messenger {
    private static final String TAG = "DrtcWebSocketMessenger";

    private final String uri;
    private WebSocket mWebSocket = null;

    private final OkHttpClient mOkHttpClient;
    private final Handler    mHandler;

    enum MessengerStatus {
        idle, connecting, connected, closing
    }

    private final GenericNaviController messengerOb;
    /**
     * The status is written from caller threads, the handler thread and OkHttp's callback thread,
     * and volatile makes each write visible to the others without a lock.
     */
    private volatile MessengerStatus    messengerStatus = MessengerStatus.idle;

    private WebSocketListener webSocketListener = null;

    public DrtcWebsocketMessenger(String host, GenericNaviController messengerObserver) {
        this.uri = host;
        messengerOb = messengerObserver;

        mOkHttpClient = buildOkHttpClient();
        // Each instance starts its own thread, which lives until disconnect quits its looper.
        HandlerThread handlerThread = new HandlerThread("socket");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    private static OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(2000, TimeUnit.MILLISECONDS).retryOnConnectionFailure(false);

        OkHttpClient okHttpClient = builder.build();
        return okHttpClient;
    }

    private void newWebSocket() {
        // mWebSocket holds the pending socket during the handshake so disconnect can cancel it;
        // sends skip it until the status is connected.
        mWebSocket = null;
        Request request = new Request.Builder().url(uri)
                .addHeader("Sec-WebSocket-Protocol", SDKConsts.SDK_Config().webSocketProtocol).build();
        // The listener is created once and reused across reconnects because it keeps no state of
        // its own and reads the outer fields.
        if (webSocketListener == null)
            webSocketListener = new SocketListener();

        // The status is set before the socket is opened so that a fast onOpen or onFailure already
        // sees connecting.
        messengerStatus = MessengerStatus.connecting;
        mWebSocket = mOkHttpClient.newWebSocket(request, webSocketListener);
    }

    @Override
    public void connect() {
        if (mHandler != null) {
            mHandler.post(this::newWebSocket);
        }
    }

    @Override
    public void disconnect() {
        // In these states no close is needed, so only the looper is stopped; quitSafely still runs
        // messages that are already due, such as a pending send.
        if (messengerStatus == MessengerStatus.closing || messengerStatus == MessengerStatus.idle) {
            if (mHandler != null)
                mHandler.getLooper().quitSafely();
            return;
        }
        // Marking closing first makes onOpen cancel a handshake that completes meanwhile and makes
        // sendMessage drop new messages.
        messengerStatus = MessengerStatus.closing;
        // Blocks until the socket thread has closed the connection and stopped its looper.
        CountDownLatch c = new CountDownLatch(1);
        if (mHandler != null) {
            mHandler.post(() -> {
                if (mWebSocket != null) {
                    mWebSocket.cancel();
                    mWebSocket.close(1000, "bye");
                    // Setting idle here means the cancelled socket's later onFailure or onClosed
                    // sees idle and notifies the controller of nothing.
                    messengerStatus = MessengerStatus.idle;
                    mWebSocket = null;
                }
                // The latch is released inside this same task, so the caller resumes only after
                // the socket work here has run.
                mHandler.getLooper().quit();
                c.countDown();
            });
        } else {
            c.countDown();
        }
        try {
            // If the caller is interrupted, the exception is swallowed and disconnect returns
            // without waiting.
            c.await();
        } catch (InterruptedException e) {
        }
    }

    public void receivedMessage(String msg) {
        try {
            // Text that is valid JSON but not an object, such as "[1]", also throws JSONException
            // and goes to onParseError.
            JSONObject message = new JSONObject(msg);
            if (messengerOb != null)
                messengerOb.onMessageReceived(message);
        } catch (JSONException e) {

            if (messengerOb != null) {
                messengerOb.onParseError(e);
            }
        }
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // A handshake that finishes after disconnect has begun is cancelled without notifying
            // the controller.
            if (messengerStatus == MessengerStatus.closing || messengerStatus == MessengerStatus.idle) {
                webSocket.cancel();
                return;
            }
            mWebSocket = webSocket;
            messengerStatus = MessengerStatus.connected;
            if (messengerOb != null) {
                messengerOb.onConnected();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            // Text arriving while connecting, closing or idle is logged and dropped.
            if (messengerStatus != MessengerStatus.connected) {
                Log.w(TAG, "Messenger recv message after closed");
                return;
            }
            receivedMessage(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Marking closing while the peer's close completes stops further sends.
            messengerStatus = MessengerStatus.closing;
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Idle here means disconnect or a failure already handled the end, so onDisconnected
            // is not reported twice.
            if (messengerStatus == MessengerStatus.idle) {

                return;
            }
            messengerStatus = MessengerStatus.idle;
            if (messengerOb != null)
                messengerOb.onDisconnected();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // The status is read once so the check and the choice between onConnectionLost and
            // onConnectFailed use the same value.
            MessengerStatus status = messengerStatus;
            if (status == MessengerStatus.connected || status == MessengerStatus.connecting) {
                messengerStatus = MessengerStatus.idle;
                if (messengerOb != null) {
                    if (status == MessengerStatus.connected)
                        messengerOb.onConnectionLost();
                    else
                        messengerOb.onConnectFailed(t.getMessage());
                }
            }
        }
    }

    @Override
    public void reconnect() {
        if (mHandler != null) {
            mHandler.post(this::newWebSocket);
        }

    }

    @Override
    public void sendMessage(String message) {
        if (messengerStatus != MessengerStatus.connected)
            return;
        if (mHandler != null)
            mHandler.post(() -> {
                // The status is checked again because it can change between posting and running,
                // for example when disconnect starts in between.
                if (messengerStatus != MessengerStatus.connected)
                    return;
                if (mWebSocket != null) {
                    mWebSocket.send(message);
                }
            });
    }

    @Override
    public void sendMessage(String message, BigInteger token) {
        sendMessage(message);
    }

    @Override
    public void sendMessage(String message, BigInteger reqId, BigInteger token) {
        sendMessage(message);
    }

    @Override
    public MessengerType getMessengerType() { return MessengerType.websocket; }

    @Override
    public synchronized boolean isMessengerConnected() {
        return messengerStatus == MessengerStatus.connected;
    }

}
