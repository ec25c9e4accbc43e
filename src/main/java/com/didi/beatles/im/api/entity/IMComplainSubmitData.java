package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** The chat that a complaint is about: its product and session. */
public class IMComplainSubmitData implements Serializable {
    public int productId;
    public long sid;
    public String name;
    public String cityId;
}
