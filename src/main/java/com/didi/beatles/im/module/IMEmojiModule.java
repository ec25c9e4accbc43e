package com.didi.beatles.im.module;

/** One emoji that the chat's emoji panel offers. */
public class IMEmojiModule {
    /** The host that the chat's own emoji pictures are fetched from. */
    public String host;
}
