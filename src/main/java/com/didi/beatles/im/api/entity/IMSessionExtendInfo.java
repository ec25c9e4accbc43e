package com.didi.beatles.im.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the messaging server adds to a chat session: whether the driver may type (input 0 lets
 * them), the actions and tabs of the bottom bar, the long-press actions, the picture watermark,
 * the quick words and the user's controls.
 */
public class IMSessionExtendInfo implements Serializable {
    public int input;
    /** 1 when the peer's reading of messages is reported. */
    public int ack;
    /** The peer's language, when the session's messages may be translated. */
    public String lag_ty;
    public List<Integer> actionIds;
    public List<Integer> openActionIds;
    public List<Integer> longPressActionList;
    public List<BottomTabInfo> bottomTabInfoList;
    public String watermark;
    public String qk_key;
    public QuickControl quickControl;
    public UserControlBean userControl;
    /** A line under the chat page's title. */
    public String titleExtendInfo;
    /** The session's link; a session with one shows the fixed right icon. */
    public String slink;

    /** A tab of the chat page's bottom bar. */
    public static class BottomTabInfo implements Serializable {
        public int id;
    }

    /** Which messages may be kept as the driver's common words (1 for yes). */
    public static class QuickControl implements Serializable {
        public int isSupportAdd;
        public int isSupportImage;
    }

    /** The limits that the server puts on the user in this chat. */
    public static class UserControlBean implements Serializable {
        public ControlStatusBean controlStatus;

        /** isControl 1 while the user is limited; the actions then disabled. */
        public static class ControlStatusBean implements Serializable {
            public int isControl;
            public List<Integer> disableActions;
        }
    }
}
