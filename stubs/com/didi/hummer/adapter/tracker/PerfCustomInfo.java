package com.didi.hummer.adapter.tracker;

/**
 * Stand-in for the Hummer JavaScript engine's record of a page's custom performance figures (the engine is not rebuilt
 * here; it runs no page, so it reports none).
 */
public class PerfCustomInfo {
    public String category;
    public String name;
    public float value;
    public String unit;
}
