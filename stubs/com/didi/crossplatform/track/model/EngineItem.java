package com.didi.crossplatform.track.model;

/**
 * Stand-in for the cross-platform performance tracking SDK's engine figure (the SDK uploads to its
 * collection server, which is not rebuilt here).
 */
public class EngineItem {
    public enum CommonIndicator {
        ENGINE_INIT
    }
}
