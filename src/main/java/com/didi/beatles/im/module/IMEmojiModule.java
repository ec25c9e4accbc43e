package com.didi.beatles.im.module;

/** One emoji that the chat's emoji panel offers. */
public class IMEmojiModule {
}
