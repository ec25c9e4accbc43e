package com.didi.beatles.im.access.style.custom;

/**
 * The base of the views that a business puts in place of the chat page's own (title, notify bar,
 * top operation area, message cards).
 */
public abstract class IMCustomView {
}
