package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** The messaging configuration that the server hands down. */
public class IMConfig implements Serializable {

    /** An easter egg: a picture effect that a chat shows for a word or an id. */
    public static class EggsInfo implements Serializable {
    }
}
