/*
 * Eagerly created single instance holding the latest NIndexSettingInfoV2; the field stays null
 * until setSettingInfo is called, and the setting drawer treats null as a cue to load its cache.
 */
package com.didiglobal.driver.home.setting.settingDrawer;

/**
 * 保存所有和SettingInfo相关的信息
 *
 */
public class SettingInfoHolder {

    private static final SettingInfoHolder instance = new SettingInfoHolder();

    private NIndexSettingInfoV2 settingInfo;

    private SettingInfoHolder() {

    }

    public static SettingInfoHolder getInstance() {
        return instance;
    }

    public NIndexSettingInfoV2 getSettingInfo() {
        return settingInfo;
    }

    public void setSettingInfo(NIndexSettingInfoV2 settingInfo) {
        this.settingInfo = settingInfo;
    }

}
