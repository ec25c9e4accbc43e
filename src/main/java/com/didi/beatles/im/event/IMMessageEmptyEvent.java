package com.didi.beatles.im.event;

/** Tells the chat page that its session has no messages. */
public class IMMessageEmptyEvent {
}
