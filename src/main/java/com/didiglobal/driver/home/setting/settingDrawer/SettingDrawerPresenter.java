package com.didiglobal.driver.home.setting.settingDrawer;

import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import map.settings.IndexState;
import map.settings.SwitchState;
import mvp.BasePresenter;

/**
 * The settings drawer's presenter: fills the menu each time the page shows (from the latest
 * settings, else the cached ones), shows the tip bar while the driver is online and redraws the
 * rows when the listen mode or the go-home destination gets something new.
 */
public class SettingDrawerPresenter extends BasePresenter<SettingDrawerView> {

    public SettingDrawerPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        view.refreshSettings();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSetOnlineStatus(SwitchState state) {
        view.setTipVisible(state.enabled);
    }

    /**
     * The menu posts its own pending mark while its rows are drawn; only the other marks redraw
     * the rows.
     */
    @Subscribe
    public void onRedDotAction(IndexState state) {
        if (state.selectedIndex != -1 || state.lastIndex != -1) {
            view.refreshAdapter();
        }
    }
}
