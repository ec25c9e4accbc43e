package com.didi.beatles.im.module.entity;

/** How many messages of the system chats are unread. */
public class IMSysChatUnreadCount {
}
