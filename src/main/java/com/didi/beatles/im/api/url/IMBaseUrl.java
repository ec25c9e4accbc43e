package com.didi.beatles.im.api.url;

/**
 * The hosts that the messaging requests go to; the business side registers the one it uses.
 */
public abstract class IMBaseUrl {

    public abstract String getCommonHost(int role);

    public abstract String getProfileHost();
}
