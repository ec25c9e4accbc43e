package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * Stand-in for the script bundle SDK's app config (the SDK fetches it from its server, which is
 * not rebuilt here): the app id, the config version and its modules.
 */
public class BundleConfig {
    public String appId;
    public String version;
    public List<Module> modules;

    /**
     * A module of the config; lazy_download 1 marks one that is loaded ahead of time.
     */
    public static class Module {
        public String moduleName;
        public String version;
        public int lazy_download;
    }
}
