package com.didi.beatles.im.adapter;

/**
 * The chat page's message list. Nothing in the build fills it yet: its members come in with the
 * chat page's layout (IMChatPageLayout), which creates it.
 */
public class MessageAdapter {
}
