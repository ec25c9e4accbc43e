package com.didi.beatles.im.picture.entity;

/** A picture or video on the device, picked to be sent. */
public class IMLocalMedia {
}
