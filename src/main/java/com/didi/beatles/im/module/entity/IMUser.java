package com.didi.beatles.im.module.entity;

/** A chat participant as the messaging server tells of them. */
public class IMUser {
}
