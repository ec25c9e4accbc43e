package com.didi.map.sdk.sharetrack.external.view;

import android.app.Activity;

import androidx.annotation.Keep;

/**
 * 接收导航设置界面点击事件回调
 */
@Keep
public interface INavSettingListener {

    /**
     * 到呼起第三方地图导航按钮点击事件回调
     */
    void onLaunchThirdNav(Activity activity);
}
