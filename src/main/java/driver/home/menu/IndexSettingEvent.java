package driver.home.menu;

import androidx.annotation.NonNull;

import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2;

/**
 * Pairs one settings entry with its on/off state; settingInfo is marked non-null by the
 * constructor.
 */
public class IndexSettingEvent {
    public IndexSettingEvent(@NonNull NIndexSettingInfoV2 settingInfo, boolean enabled) {
        this.settingInfo = settingInfo;
        this.enabled = enabled;
    }

    public NIndexSettingInfoV2 settingInfo;
    public boolean enabled;
}
