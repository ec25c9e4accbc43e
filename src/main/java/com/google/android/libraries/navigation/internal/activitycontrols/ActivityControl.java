/*
 * Maps each activity-control kind to the numeric code of its matching SettingsProto setting type,
 * held in the public code field so callers can compare or look up by number.
 */
package com.google.android.libraries.navigation.internal.activitycontrols;

import com.google.android.libraries.navigation.internal.privacy.SettingsProto;

public enum ActivityControl {
    WEB_AND_APP_ACTIVITY(SettingsProto.SettingType.WEB_AND_APP.number),
    LOCATION_HISTORY(SettingsProto.SettingType.LOCATION_HISTORY.number),
    LOCATION_REPORTING(SettingsProto.SettingType.LOCATION_REPORTING.number);

    public final int code;

    ActivityControl(int code) {
        this.code = code;
    }
}
