/*
 * Public singleton facade over the package-private push channel. The instance is created eagerly
 * when the class loads, and its private constructor builds a DefaultPushChannel. Each public
 * method passes its arguments straight to the matching channel method, so behaviour, threading and
 * null handling all come from that channel.
 */
package app.push.core;

import app.push.model.ReportInfo;
import app.push.listener.PushMessageListener;

/**
 * 统一对推送模块提供的功能
 */
public class PushManager {
    private static PushManager INSTANCE = new PushManager();
    private PushChannel channel;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private PushManager() {
        channel = new DefaultPushChannel();
    }

    public boolean isConnected() {
        return channel.isConnected();
    }

    /**
     * Named sendPacket here, but forwards to the channel's sendRaw.
     */
    public void sendPacket(int messageType, byte[] data, byte[] backupData) {
        channel.sendRaw(messageType, data, backupData);
    }

    public void addListener(PushMessageListener listener) {
        channel.addListener(listener);
    }

    public void sendRequest(int messageType, byte[] protoBody, byte[] backupBinaryData) {
        channel.sendRequest(messageType, protoBody, backupBinaryData);
    }

    public void sendOrder(ReportInfo info) {
        channel.sendOrder(info);
    }

    public void disconnect() {
        channel.disconnect();
    }

    public void reconnect() {
        channel.reconnect();
    }

    public void removeListener(PushMessageListener listener) {
        channel.removeListener(listener);
    }

}
