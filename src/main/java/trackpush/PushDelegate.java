package trackpush;

import com.didi.sdk.tpush.protobuf.BinaryMsg;

import java.math.BigInteger;

/**
 * The host's push connection, through which the track upload SDK sends its messages.
 */
public interface PushDelegate {
    boolean isConnected();

    /** Sends a message under the push message type {@code businessId}; returns its id. */
    BigInteger sendMessage(int businessId, BinaryMsg msg);

    void setPushListener(PushListener listener);
}
