package push;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didichuxing.driver.sdk.DriverApplication;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends the app's frames (a MsgType and its body) to the push connection's servers through
 * PushRpc. Each frame gets a new message id, which send returns so that the caller can log it or
 * match an answer to it.
 */
public final class PushSender {

    private static final PushSender INSTANCE = new PushSender();

    private final AtomicLong lastId = new AtomicLong();

    private PushSender() {
    }

    public static PushSender getInstance() {
        return INSTANCE;
    }

    public BigInteger send(int msgType, byte[] body) {
        BigInteger msgId = BigInteger.valueOf(lastId.incrementAndGet());
        PushRpc.sendFrame(DriverApplication.getInstance(), msgType, msgId, body);
        return msgId;
    }

    public BigInteger send(int msgType, BinaryMsg msg) {
        return send(msgType, msg.toByteArray());
    }
}
