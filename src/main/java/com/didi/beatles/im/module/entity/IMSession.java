package com.didi.beatles.im.module.entity;

/** A chat session that the messaging server opened. */
public class IMSession {
}
