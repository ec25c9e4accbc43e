package com.didi.beatles.im.access.utils;

import java.util.Map;

/**
 * How the chats of one business look and what they offer: its style resources, quick replies and
 * common words, and the host's listener for what the chat loads.
 */
public class IMBusinessConfig {

    private final int businessId;
    private boolean showUsefulExpression = true;
    private Map<String, Integer> imResources;
    private int commonWordType;
    private boolean needSceneCommonWord;
    private ConfigLoadListener configListener;
    private boolean floatShowQuickButton;

    public IMBusinessConfig(int businessId) {
        this.businessId = businessId;
    }

    public void setShowUsefulExpression(boolean show) {
        this.showUsefulExpression = show;
    }

    /** The style resources: the messaging style's names mapped to the host's resource ids. */
    public void registerImResource(Map<String, Integer> resources) {
        this.imResources = resources;
    }

    public void setCommonWordType(int type) {
        this.commonWordType = type;
    }

    public void setNeedSceneCommonWord(boolean need) {
        this.needSceneCommonWord = need;
    }

    public void setConfigListener(ConfigLoadListener listener) {
        this.configListener = listener;
    }

    public ConfigLoadListener getConfigListener() {
        return configListener;
    }

    public void setIsFloatShowQuickButton(boolean show) {
        this.floatShowQuickButton = show;
    }
}
