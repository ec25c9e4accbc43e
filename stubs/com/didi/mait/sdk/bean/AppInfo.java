package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * An app of the dynamic module SDK, with its installed modules.
 */
public class AppInfo {
    public List<ModuleInfo> moduleInfos;
}
