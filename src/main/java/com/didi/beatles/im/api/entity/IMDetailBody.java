package com.didi.beatles.im.api.entity;

/** The body of a detail message. */
public class IMDetailBody {
}
