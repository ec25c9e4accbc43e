/*
 * Lazily created singleton that forwards each dispatched map to the first DataListener found
 * through ServiceLocator. Messages are dropped when no listener was found.
 */
package navigation.events;

import app.services.ServiceLocator;

import java.util.HashMap;

/**
 * 消息分发者
 *
 */
public final class MessageDispatcher implements DataListener {

    /**
     * Looked up once, when the holder class builds the single instance.
     */
    private final DataListener delegate = ServiceLocator.of(DataListener.class).getFirst();
    @Override
    public final void dispatch(HashMap<String, Object> message) {
        if (delegate != null) {
            delegate.dispatch(message);
        }
    }

    private static final class Holder {
        static final MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    public  static final MessageDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    private MessageDispatcher() {
    }
}
