package com.didi.hummer.adapter.tracker;

/**
 * Stand-in for the Hummer JavaScript engine's record of a page's performance figures (the engine is not rebuilt
 * here; it runs no page, so it reports none).
 */
public class PerfInfo {
    public long pageRenderTimeCost;
    public long jsEvalTimeCost;
    public float jsBundleSize;
}
