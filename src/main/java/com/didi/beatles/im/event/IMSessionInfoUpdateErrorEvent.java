package com.didi.beatles.im.event;

import com.didi.beatles.im.module.entity.IMSession;
import java.util.List;

/** A session update that the server refused, with its status code and the sessions it sent back. */
public class IMSessionInfoUpdateErrorEvent {
    public final int errorStatusCode;
    public final List<IMSession> imSessionList;

    public IMSessionInfoUpdateErrorEvent(int errorStatusCode, List<IMSession> imSessionList) {
        this.errorStatusCode = errorStatusCode;
        this.imSessionList = imSessionList;
    }
}
