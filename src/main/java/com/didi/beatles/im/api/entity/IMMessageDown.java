package com.didi.beatles.im.api.entity;

/** A message as the messaging server hands it down. */
public class IMMessageDown {
}
