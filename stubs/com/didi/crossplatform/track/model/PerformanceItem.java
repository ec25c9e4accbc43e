package com.didi.crossplatform.track.model;

/**
 * Stand-in for the cross-platform performance tracking SDK's page figure (the SDK uploads to its
 * collection server, which is not rebuilt here): category a, name b, value c and unit d.
 */
public class PerformanceItem {
    public String a;
    public String b;
    public float c;
    public String d;

    public enum CommonIndicator {
        FS_RENDER_TIME, JS_FIRST_EXEC_TIME, JS_TEMPLATE_SIZE
    }
}
