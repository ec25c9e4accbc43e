package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * Stand-in for the script bundle SDK's app bean (the SDK is not rebuilt here): an app of the
 * dynamic module SDK, with its installed modules.
 */
public class AppInfo {
    public List<ModuleInfo> moduleInfos;
}
