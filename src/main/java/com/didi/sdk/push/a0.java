package com.didi.sdk.push;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push SDK's connection: one socket to the push server named by the order (v0_2) that z()
 * hands in, opened by A() on its own thread.
 *
 * Wire form (big-endian): every frame is an int message type, an int body length and the body.
 * On connect the client sends a LOGIN frame whose body is the order's fields as UTF-8
 * "key=value" lines; the server answers with a LOGIN frame whose body is one int, the connect
 * result code (0 = connected). Each listener (g0_2) gets that code, or CONNECT_FAILED when the
 * socket cannot be opened or closes before the answer. While connected, every frame the server
 * sends is handed to PushClient.dispatch, and q()/u() send frames to the server. The connect
 * result, and CONNECT_FAILED when the server drops the connection, also go to the push event
 * listeners (PushEventDispatcher) as the event's priority.
 */
public final class a0 {

    /** Message type of the login request and of its answer. */
    public static final int LOGIN = 0;
    /** Result code given to the listeners when no answer to the login arrives. */
    public static final int CONNECT_FAILED = -1;

    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final a0 INSTANCE = new a0();

    private final List<g0_2> listeners = new CopyOnWriteArrayList<>();
    private volatile v0_2 order;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private volatile boolean connected;

    private a0() {
    }

    public static a0 k() {
        return INSTANCE;
    }

    public void s(g0_2 listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void E(g0_2 listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** Keeps the order that the next A() connects with. */
    public void z(v0_2 order) {
        this.order = order;
    }

    /** Connects with the last order on a new thread, closing any connection that is open. */
    public void A() {
        final v0_2 current = order;
        if (current == null) {
            return;
        }
        C();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                connect(current);
            }
        }, "push-connection");
        thread.setDaemon(true);
        thread.start();
    }

    public boolean o() {
        return connected;
    }

    /** The address of the push server while connected, else null. */
    public String connectedIp() {
        Socket s = socket;
        if (!connected || s == null || s.getInetAddress() == null) {
            return null;
        }
        return s.getInetAddress().getHostAddress();
    }

    /** Sends the request's body, or its backup body when the body is null. */
    public int u(z0_2 request) {
        return q(request.type, request.body, request.backup);
    }

    /** Sends one frame; returns 0, or -1 when not connected or the write fails. */
    public int q(int type, byte[] data, byte[] backup) {
        byte[] body = data != null ? data : backup;
        DataOutputStream stream = out;
        if (!connected || stream == null) {
            return -1;
        }
        try {
            writeFrame(stream, type, body == null ? new byte[0] : body);
            return 0;
        } catch (IOException e) {
            close(socket);
            return -1;
        }
    }

    /** Closes the connection; nothing is told to the listeners. */
    public void C() {
        close(socket);
    }

    private void connect(v0_2 current) {
        Socket s = new Socket();
        socket = s;
        int code = CONNECT_FAILED;
        DataInputStream in = null;
        try {
            s.connect(new InetSocketAddress(current.host, current.port), CONNECT_TIMEOUT_MS);
            DataOutputStream stream = new DataOutputStream(s.getOutputStream());
            in = new DataInputStream(s.getInputStream());
            writeFrame(stream, LOGIN, loginBody(current));
            int type = in.readInt();
            byte[] answer = readBody(in);
            if (type == LOGIN && answer.length >= 4) {
                code = ((answer[0] & 0xff) << 24) | ((answer[1] & 0xff) << 16)
                        | ((answer[2] & 0xff) << 8) | (answer[3] & 0xff);
            }
            synchronized (this) {
                if (code == 0 && socket == s) {
                    out = stream;
                    connected = true;
                }
            }
        } catch (IOException | RuntimeException e) {
            code = CONNECT_FAILED;
        }
        if (socket != s) {
            return;
        }
        for (g0_2 listener : listeners) {
            listener.a(new d0_2(code));
        }
        report(code);
        if (code != 0) {
            close(s);
            return;
        }
        try {
            while (true) {
                int type = in.readInt();
                byte[] body = readBody(in);
                PushClient.getInstance().dispatch(type, body);
            }
        } catch (IOException e) {
            if (socket == s) {
                close(s);
                report(CONNECT_FAILED);
            }
        }
    }

    private static void report(int code) {
        MessageOptions options = new MessageOptions();
        options.setPriority(code);
        PushEventDispatcher.getInstance().dispatch(options);
    }

    private synchronized void close(Socket s) {
        if (s == null || s != socket) {
            return;
        }
        connected = false;
        out = null;
        socket = null;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static byte[] loginBody(v0_2 o) {
        String body = "appId=" + o.appId + "\nchannel=" + o.channel + "\nappVersion=" + o.appVersion
                + "\nversionCode=" + o.versionCode + "\ntoken=" + o.token + "\nsessionId=" + o.sessionId
                + "\nlat=" + o.latitude + "\nlng=" + o.longitude;
        return body.getBytes(StandardCharsets.UTF_8);
    }

    private static void writeFrame(DataOutputStream stream, int type, byte[] body) throws IOException {
        synchronized (stream) {
            stream.writeInt(type);
            stream.writeInt(body.length);
            stream.write(body);
            stream.flush();
        }
    }

    private static byte[] readBody(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("bad frame length " + length);
        }
        byte[] body = new byte[length];
        in.readFully(body);
        return body;
    }
}
