package com.didi.mait.sdk.bean;

/**
 * Stand-in for the script bundle SDK's load result (the SDK downloads script bundles from its
 * server and is not rebuilt here); this host loads no bundle, so none is ever made.
 */
public class BundleResult {
}
