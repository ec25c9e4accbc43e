package com.didi.beatles.im.api.entity;

import java.io.Serializable;

/** What this device keeps about a session: whether it already showed the offer to keep a message as a common word. */
public class IMSessionClientExtendInfo implements Serializable {
    public boolean isInsertAddCommonWordGuideMsg;
}
