package com.didi.mait.sdk.bean;

/**
 * An installed module of an app: its name and version.
 */
public class ModuleInfo {
    public String moduleName;
    public String version;
}
