/*
 * Implements PushChannel by forwarding every call to the push SDK object returned by a0.k().
 * Listeners are wrapped in MainThreadDispatcher instances kept in a concurrent map, so the exact
 * dispatcher that was registered can later be unregistered. Send, order and connection calls keep
 * no local state.
 */
package app.push.core;

import com.didi.sdk.push.a0;
import com.didi.sdk.push.v0_2;
import com.didi.sdk.push.z0_2;

import app.push.model.ReportInfo;
import app.push.listener.PushMessageListener;

import java.util.concurrent.ConcurrentHashMap;

class DefaultPushChannel implements PushChannel {
    /**
     * Keyed by listener; adding the same listener twice keeps the first dispatcher, the one
     * registered with a0.
     */
    private final ConcurrentHashMap<PushMessageListener, MainThreadDispatcher> listeners = new ConcurrentHashMap<PushMessageListener, MainThreadDispatcher>();


    @Override
    public void addListener(PushMessageListener listener) {
        MainThreadDispatcher dispatcher = new MainThreadDispatcher(listener);
        // When the listener is already present, the dispatcher just built is discarded without
        // being registered, so a0 gets at most one dispatcher per listener.
        if (listeners.putIfAbsent(listener, dispatcher) != null) {
            return;
        }
        a0.k().s(dispatcher);
    }

    @Override
    public void sendRequest(int messageType, byte[] protoBody, byte[] backupBinaryData) {
        z0_2 request = new z0_2.a_2()
                .h(messageType)
                .g(protoBody)
                .k(backupBinaryData)
                .f();
        a0.k().u(request);
    }

    @Override
    public void sendOrder(ReportInfo info) {
        // Copies each ReportInfo field into the SDK order builder; info.primaryInfo must be
        // non-null because its name and value are read.
        v0_2 order = new v0_2.a_2()
                .u(info.context)
                .s(info.channel)
                .y(info.appId)
                .B(info.appVersion)
                .A(info.versionCode)
                .v(info.primaryInfo.getName())
                .z(info.primaryInfo.getValue())
                .w(info.latitude)
                .x(info.longitude)
                .a(info.token)
                .b(info.sessionId)
                .t();
        a0.k().z(order);
        // After handing the order to z, issues the same A call that reconnect uses, so each new
        // order is followed by a reconnect.
        a0.k().A();
    }

    @Override
    public void removeListener(PushMessageListener listener) {
        // The dispatcher taken from the map is the one given to s, which is what E needs to
        // unregister it.
        MainThreadDispatcher dispatcher = listeners.remove(listener);
        a0.k().E(dispatcher);
    }

    @Override
    public void sendRaw(int messageType, byte[] data, byte[] backupData) {
        a0.k().q(messageType, data, backupData);
    }

    @Override
    public void disconnect() {
        a0.k().C();
    }

    @Override
    public void reconnect() {
        a0.k().A();
    }

    @Override
    public boolean isConnected() {
        return a0.k().o();
    }
}
