package pushtask;

/**
 * A push subscription for one message type whose arrival alone is the news: the listener is told
 * that it came, and the payload is not read.
 */
public class PushRequest extends push.PushListener {

    public interface PushListener {
        void onPushReceived();
    }

    private final PushListener listener;

    public PushRequest(int msgType, PushListener listener) {
        super(msgType);
        this.listener = listener;
    }

    @Override
    public void onReceive(byte[] payload) {
        if (listener != null) {
            listener.onPushReceived();
        }
    }
}
