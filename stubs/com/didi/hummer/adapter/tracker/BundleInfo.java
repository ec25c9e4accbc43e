package com.didi.hummer.adapter.tracker;

/**
 * Stand-in for the Hummer JavaScript engine's record of a page's bundle (the engine is not rebuilt
 * here): the page url and the module and version it came from.
 */
public class BundleInfo {
    public String url;
    public String moduleName;
    public String moduleVersion;

    public BundleInfo(String url, String moduleName, String moduleVersion) {
        this.url = url;
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
    }
}
