package com.didi.beatles.im.manager;

import com.didi.beatles.im.module.entity.IMMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import chat.IMMessageModel;

/**
 * The read marks of the open chat's messages: those still to be sent to the messaging server, by
 * session, and those already sent. A failed report takes its messages off the sent ones, so they
 * are reported again. The chat page's message list queues them (it comes in with the page's
 * layout).
 */
public final class IMMessageReadStatusManager {

    private static final IMMessageReadStatusManager INSTANCE = new IMMessageReadStatusManager();

    private final Map<Long, List<Long>> pending = new LinkedHashMap<>();
    private final Set<Long> reported = new HashSet<>();

    private IMMessageReadStatusManager() {
    }

    public static IMMessageReadStatusManager getInstance() {
        return INSTANCE;
    }

    /** Sends the queued read marks now, each session's at once. */
    public synchronized void reportByHand() {
        IMMessageModel model = IMManager.getInstance().getMessageModel();
        if (model == null) {
            return;
        }
        for (Map.Entry<Long, List<Long>> entry : pending.entrySet()) {
            model.updateReadStatus(entry.getKey(), new ArrayList<>(entry.getValue()));
            reported.addAll(entry.getValue());
        }
        pending.clear();
    }

    public synchronized void removeHasReportMsg(List<IMMessage> list) {
        if (list == null) {
            return;
        }
        for (IMMessage message : list) {
            reported.remove(message.getUniqMsgId());
        }
    }

    /** The chat page closed: nothing is kept for the next one. */
    public synchronized void destory() {
        pending.clear();
        reported.clear();
    }
}
