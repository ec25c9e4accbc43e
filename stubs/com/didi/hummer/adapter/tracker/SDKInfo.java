package com.didi.hummer.adapter.tracker;

/**
 * Stand-in for the Hummer JavaScript engine's record of the engine's start figures (the engine is not rebuilt
 * here; it runs no page, so it reports none).
 */
public class SDKInfo {
    public boolean isSdkInitSuccess;
    public long sdkInitTimeCost;
}
