package com.didi.beatles.im.net;

import java.io.IOException;

/** The answer to a messaging request: its parsed value, or the failure that stopped it. */
public abstract class IMNetCallback<T> {

    public abstract void success(T value);

    public abstract void failure(IOException e);
}
