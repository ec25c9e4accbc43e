package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** A chat message that the driver picked for a complaint. */
public class IMComplainMsgInfo implements Serializable {
    public String id;
}
