package com.didi.beatles.im.access.msg;

/** A condition that the kept messages are searched by. */
public class IMMessageFilter {
}
