package com.didi.beatles.im.access.utils;

import android.app.Activity;

import com.didi.beatles.im.access.style.custom.IMCustomResBuilder;
import com.didi.beatles.im.access.style.custom.IMCustomView;
import com.didi.beatles.im.module.entity.IMSession;
import com.didi.beatles.im.protocol.model.IMExtendActionItem;

import im.core2.AppInfoHelper;

import java.util.HashMap;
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
    private ConfigLoadListener.IMConfigIMChatPageRightIconCallBack configShowIcon;
    private final Map<Class<?>, IMCustomView> customViews = new HashMap<>();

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

    public int getCommonWordType() {
        return commonWordType;
    }

    /** The chat page title bar's right icon that the business registered; null for none. */
    public ConfigLoadListener.IMConfigIMChatPageRightIconCallBack getConfigShowIcon() {
        return configShowIcon;
    }

    public void setConfigShowIcon(ConfigLoadListener.IMConfigIMChatPageRightIconCallBack configShowIcon) {
        this.configShowIcon = configShowIcon;
    }

    /** The business's own view of this kind in place of the chat page's; null for none. */
    public <T extends IMCustomView> T getCustomView(Class<T> type) {
        return type.cast(customViews.get(type));
    }

    public <T extends IMCustomView> void registerCustomView(Class<T> type, T view) {
        customViews.put(type, view);
    }

    /** The business's own resources of the chat; none of the driver's businesses has any. */
    public IMCustomResBuilder getCustomResBuilder() {
        return null;
    }

    /** The class of the business's own input bar; none of the driver's businesses has one. */
    public String getBottomBarClass() {
        return null;
    }

    /** Whether the peer's picture shows beside their messages; the driver's chats show none. */
    public boolean isShowPeerAvatar() {
        return false;
    }

    /** A link tapped in a message: true when the host opens it itself. */
    public boolean interceptMessageUrl(Activity activity, IMSession session, String url) {
        return activity != null && url != null && AppInfoHelper.handLink(activity, url);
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
