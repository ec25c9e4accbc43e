package com.didichuxing.diface.core;

/**
 * What every request of the face check sends: the caller's token.
 */
public class BaseParam {
    public String token;
}
