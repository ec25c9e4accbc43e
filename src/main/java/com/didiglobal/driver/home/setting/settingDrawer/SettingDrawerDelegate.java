/*
 * Connects the setting drawer to the MVP base class. createPresenter and createView each build
 * their object from the Context they are given. attach adds nothing of its own and only forwards
 * to the superclass.
 */
package com.didiglobal.driver.home.setting.settingDrawer;

import android.content.Context;

import androidx.annotation.NonNull;

import mvp.MvpDelegate;
import registry.AutoRegistered;

@AutoRegistered
public class SettingDrawerDelegate extends MvpDelegate<SettingDrawerPresenter, SettingDrawerView> {

    @Override
    public void attach(Context context) {
        super.attach(context);
    }


    @NonNull
    @Override
    public SettingDrawerPresenter createPresenter(Context context) {
        return new SettingDrawerPresenter(context);
    }

    @NonNull
    @Override
    public SettingDrawerView createView(Context context) {
        return new SettingDrawerView(context);
    }
}
