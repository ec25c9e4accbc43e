/*
 * Holds the messaging components in a lazily created singleton. init builds, starts and stores a
 * message sender, session module, history module and global listener, creating only those whose
 * field is still null, so calling it after a release rebuilds what is missing; the config is
 * replaced on every call. release stops and clears each component, after which the getters return
 * null until init runs again.
 */
package im.messaging;

import a2.GlobalModel;
import a2.HistoryModel;
import a2.IMMessageModel;
import a2.ImContext;
import a2.SessionModel;

import androidx.annotation.Nullable;

import m2.IMConfig;

public class ChatManager {
    private MessageSender sender;
    private SessionModule sessionModule;
    private HistoryModule historyModule;
    private GlobalModelImpl listener;
    private IMConfig config;
    private ImContext context;

    /**
     * Each component is stopped before its field is cleared, and the null checks let release run
     * twice, or before init, without error.
     */
    public void release() {
        synchronized (this) {
            if (this.sender != null) {
                this.sender.stop();
                this.sender = null;
            }
            if (this.sessionModule != null) {
                this.sessionModule.stop();
                this.sessionModule = null;
            }
            if (this.historyModule != null) {
                this.historyModule.stop();
                this.historyModule = null;
            }
            if (this.listener != null) {
                this.listener.stop();
                this.listener = null;
            }
        }
    }

    /**
     * The holder class is not initialized until getInstance first touches it, and JVM class
     * initialization builds the instance exactly once without explicit locking.
     */
    private static final class SingletonHolder {
        private static final ChatManager INSTANCE = new ChatManager();

    }

    private ChatManager() {

    }

    public static ChatManager getInstance() {
        return ChatManager.SingletonHolder.INSTANCE;
    }

    public void init(IMConfig config) {
        this.config = config;
        if (this.sender == null) {
            this.sender = new MessageSender(this);
            this.sender.start();
        }
        if (this.sessionModule == null) {
            this.sessionModule = new SessionModule(this);
            this.sessionModule.start();
        }
        if (this.historyModule == null) {
            this.historyModule = new HistoryModule(this);
            this.historyModule.start();
        }
        if (this.listener == null) {
            this.listener = new GlobalModelImpl(this);
            this.listener.start();
        }
    }

    public ImContext getContext() {
        return this.context;
    }

    @Nullable
    public GlobalModel getListener() {
        return this.listener;
    }

    @Nullable
    public IMConfig getConfig() {
        return this.config;
    }

    @Nullable
    public IMMessageModel getSender() {
        return this.sender;
    }

    @Nullable
    public SessionModel getSessionModule() {
        return this.sessionModule;
    }

    @Nullable
    public HistoryModel getHistoryModule() {
        return this.historyModule;
    }
}
