package bridge;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;

/**
 * Hands messages to its handler one at a time: a message sent while an earlier one is still in
 * hand waits in order until processNext releases it. After release nothing is delivered.
 */
public class MessageBridge {
    private final Handler target;
    private final ArrayDeque<Message> pending = new ArrayDeque<>();
    private boolean inHand;
    private boolean released;

    public MessageBridge(Handler target) {
        this.target = target;
    }

    public synchronized void send(Message msg) {
        if (released) {
            return;
        }
        if (inHand) {
            pending.add(msg);
        } else {
            inHand = true;
            target.sendMessage(msg);
        }
    }

    /**
     * The message in hand is done: the next waiting one, if any, goes to the handler.
     */
    public synchronized void processNext() {
        Message next = released ? null : pending.poll();
        if (next == null) {
            inHand = false;
        } else {
            target.sendMessage(next);
        }
    }

    public synchronized void release() {
        released = true;
        pending.clear();
        inHand = false;
    }
}
