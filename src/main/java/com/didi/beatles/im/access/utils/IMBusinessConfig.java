package com.didi.beatles.im.access.utils;

import com.didi.beatles.im.protocol.model.IMExtendActionItem;

import java.util.List;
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
    private boolean showEmoji;
    private boolean showExtendIcon;
    private List<IMExtendActionItem> pluginList;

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

    /** Whether the chat offers its emoji panel; none of the driver's businesses sets it. */
    public boolean isShowEmoji() {
        return showEmoji;
    }

    /** Whether the chat's bottom bar shows its extension icon; off unless the business sets it. */
    public boolean isShowExtendIcon() {
        return showExtendIcon;
    }

    /** The business's own actions that its chat page offers beside the system ones. */
    public List<IMExtendActionItem> getPluginList() {
        return pluginList;
    }

    /**
     * The emoji list of a chat; it is the messaging server's, which is not reached here, so the
     * callback hears that none came.
     */
    public void getIMEmojiList(String key, int businessId, ConfigLoadListener.IMGetEmojiListCallback callback) {
        if (callback != null) {
            callback.finishLoad(null);
        }
    }
}
