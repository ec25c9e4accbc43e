package com.didi.map.nav.setting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * Base of the navigation setting pages: hands them the driver's navigation settings once they are
 * attached, and titles the hosting screen with the page's title.
 */
public abstract class BaseSettingFragment extends Fragment {

    protected PermissionSettings settingsStore;

    abstract int getTitleRes();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        settingsStore = SettingsProvider.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle(getTitleRes());
    }
}
