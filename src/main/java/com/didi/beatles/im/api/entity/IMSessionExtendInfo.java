package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** What the messaging server adds to a chat session: the tabs of its bottom bar and the user's controls. */
public class IMSessionExtendInfo implements Serializable {

    /** A tab of the chat page's bottom bar. */
    public static class BottomTabInfo implements Serializable {
        public int id;
    }

    /** The limits that the server puts on the user in this chat. */
    public static class UserControlBean implements Serializable {

        public static class ControlStatusBean implements Serializable {
        }
    }
}
