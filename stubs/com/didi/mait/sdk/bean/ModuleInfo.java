package com.didi.mait.sdk.bean;

/**
 * Stand-in for the script bundle SDK's module bean (the SDK is not rebuilt here). An installed
 * module of an app: its name, its version and whether it is loaded only on demand
 * (lazy_download 0 means it is used as installed).
 */
public class ModuleInfo {
    public String moduleName;
    public String version;
    public int lazy_download;
}
