package com.didi.mait.sdk.bean;

/**
 * Stand-in for the script bundle SDK's load result (the SDK downloads script bundles from its
 * server and is not rebuilt here): a bundle's script, its file, its version and its module.
 * This host loads no bundle.
 */
public class BundleResult {
    public String jsContent;
    public String jsFilePath;
    public String jsVersion;
    public BundleConfig.Module module;
}
