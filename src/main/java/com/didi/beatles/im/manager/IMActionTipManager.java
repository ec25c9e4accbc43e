package com.didi.beatles.im.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The actions that each chat (by business and session) offered when its page last built them, so
 * that a tip can point at an action that is new to the driver.
 */
public final class IMActionTipManager {

    private static final IMActionTipManager INSTANCE = new IMActionTipManager();

    private final Map<String, List<Integer>> actions = new HashMap<>();

    private IMActionTipManager() {
    }

    public static IMActionTipManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onSystemActionsUpdated(int businessId, long sessionId, long peerUid,
            List<Integer> actionIds) {
        String key = businessId + "_" + sessionId + "_" + peerUid;
        if (actionIds == null) {
            actions.remove(key);
        } else {
            actions.put(key, new ArrayList<>(actionIds));
        }
    }
}
