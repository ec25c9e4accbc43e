/*
 * Builds the navigation settings screen: a list of navigation providers with a header row above it
 * and a panel of two toggles below it. The provider list comes from NavProviders and is shown
 * through MapSettingV2Adapter. That adapter reports chosen providers back through selectListener,
 * which keeps the panel's Google toggle in step with the list. The list and both toggles read and
 * write the inherited settingsStore, and each write is skipped when that store is null.
 */
package com.didi.map.nav.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.didi.map.nav.setting.widget.MapSettingSelectedView;
import com.didi.map.nav.setting.widget.MapSettingV2Adapter;
import com.didi.map.nav.setting.widget.WrapRecyclerView;

import nav.apps.Route;

import app.navsettings.PermissionSettingsImpl;

import navroute.NavProviders;

import java.util.List;

public class NavSettingV2Fragment extends BaseSettingFragment {

    private WrapRecyclerView recyclerView;
    private ImageView googleImage;

    /**
     * The adapter calls this when it reports a chosen provider. The Google toggle is selected only
     * for the package name local_google, and the same value is written as the drive flag, so any
     * other provider clears both.
     */
    private final MapSettingSelectedView.OnItemClickListener selectListener
            = new MapSettingSelectedView.OnItemClickListener() {
        @Override
        public void onItemClick(Route item, int position) {
            if (item == null) return;
            if (googleImage != null) {
                boolean selected = "local_google".equals(item.getPackageName());
                googleImage.setSelected(selected);
                if (settingsStore != null) {
                    settingsStore.setDriveFlag(selected);
                }
            }
        }
    };

    @Override
    int getTitleRes() {
        return R.string.setting_nav_title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_nav_settings, container, false);
        initView(view);
        return view;
    }

    /**
     * The adapter must be set before the header and footer are added, because WrapRecyclerView
     * passes them only to the wrapper that setAdapter creates.
     */
    private void initView(View contentView) {
        recyclerView = contentView.findViewById(R.id.list);
        recyclerView.setFadingEdgeLength(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        List<Route> items = NavProviders.getNavigationProviders(contentView.getContext(), true);
        MapSettingV2Adapter adapter = new MapSettingV2Adapter(getActivity(), items, settingsStore);
        adapter.setOnItemClickListener(selectListener);
        recyclerView.setAdapter(adapter);

        // The header is inflated with contentView as the parent for layout params but is not
        // attached to it; the list adds it as its first row instead.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_settings_header, (ViewGroup) contentView, false);
        recyclerView.addHeaderView(headerView);

        View footerView = createHeaderView(contentView);
        recyclerView.addFooterView(footerView);
    }

    /**
     * Builds the panel that is added after the provider rows and keeps googleImage so
     * selectListener can update it. The Google toggle starts from isDriveMode and the extra toggle
     * from isDriveEnabled.
     */
    private View createHeaderView(View contentView) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_settings_footer, null);
        googleImage = view.findViewById(R.id.iv_google);
        if (settingsStore != null) {
            boolean selected = settingsStore.isDriveMode();
            googleImage.setSelected(selected);
        }
        googleImage.findViewById(R.id.iv_google).setOnClickListener(v -> onGoogleToggleClick(v));

        RelativeLayout googlePanel = view.findViewById(R.id.google_panel);
        // The panel holding both toggles is shown when either check passes and is removed from
        // layout otherwise.
        if (PermissionSettingsImpl.isGoogleSupported() || PermissionSettingsImpl.isExtraSupported()) {
            googlePanel.setVisibility(View.VISIBLE);
        } else {
            googlePanel.setVisibility(View.GONE);
        }
        ImageView extraImage = view.findViewById(R.id.iv_extra);
        if (settingsStore != null) {
            extraImage.setSelected(settingsStore.isDriveEnabled());
        }
        extraImage.setOnClickListener(v -> onExtraToggleClick(v));
        return view;
    }


    /**
     * Flips the toggle and stores the new state as the drive flag. Turning it off also sets the
     * drive hint to true, while turning it on leaves the hint unchanged.
     */
    private void onGoogleToggleClick(View v) {
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        if (settingsStore != null) {
            settingsStore.setDriveFlag(selected);
            if (!selected) {
                settingsStore.setDriveHint(true);
            }
        }
    }

    /**
     * Flips the toggle and stores the new state as the drive alert, with no other effect.
     */
    private void onExtraToggleClick(View v) {
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        if (settingsStore != null) {
            settingsStore.setDriveAlert(selected);
        }
    }
}
