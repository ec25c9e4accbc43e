package com.didi.beatles.im.event;

/** Lets the chat page's message list take its own height again. */
public class IMMessageUnlockRecyclerViewEvent {
}
