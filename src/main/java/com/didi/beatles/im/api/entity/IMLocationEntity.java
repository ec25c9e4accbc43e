package com.didi.beatles.im.api.entity;

/** A place sent in a location message. */
public class IMLocationEntity {
}
