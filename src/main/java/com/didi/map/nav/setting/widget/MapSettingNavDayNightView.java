/*
 * Offers day, night and auto options backed by the drive level in SettingsProvider and marks the
 * stored one when built. On a tap it saves the new level and applies night mode through
 * NightModeManager. Its logic matches MapColorSchemeView; it differs in the layout it inflates and
 * in looking up its three options by numeric id.
 */
package com.didi.map.nav.setting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import settings.PermissionSettings;
import settings.SettingsProvider;

import com.didichuxing.nightmode.sdk.NightModeState;

import nightmode.NightModeManager;

public class MapSettingNavDayNightView extends LinearLayout implements View.OnClickListener {

    private TextView dayView;
    private TextView nightView;
    private TextView autoView;

    /**
     * -1 matches no level, so setDayNightMode's early return never skips the first tap.
     */
    private int dayNightMode = -1;
    private PermissionSettings dayNightConfig;

    public MapSettingNavDayNightView(Context context) {
        this(context, null);
    }

    public MapSettingNavDayNightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapSettingNavDayNightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.map_setting_nav_day_night_view, this);

        dayView = findViewById(2131299659);
        nightView = findViewById(2131299660);
        autoView = findViewById(2131299662);

        dayView.setOnClickListener(this);
        nightView.setOnClickListener(this);
        autoView.setOnClickListener(this);

        this.dayNightConfig = SettingsProvider.getInstance(getContext());
        // Only levels 0, 1 and 2 select an option; any other value shows none selected.
        int mode = dayNightConfig.getDriveLevel();
        dayView.setSelected(false);
        nightView.setSelected(false);
        autoView.setSelected(false);
        if (mode == 0) {
            autoView.setSelected(true);
        } else if (mode == 1) {
            dayView.setSelected(true);
        } else if (mode == 2) {
            nightView.setSelected(true);
        }
    }

    private void setDayNightMode(int mode) {
        if (this.dayNightMode == mode) {
            return;
        }
        this.dayNightMode = mode;
        dayNightConfig.setDriveLevel(mode);

        dayView.setSelected(false);
        nightView.setSelected(false);
        autoView.setSelected(false);
        boolean nightMode = false;
        // For auto, night mode follows the manager's current state: any state other than DAY means
        // on, and if reading the state throws, night mode stays off.
        if (mode == 0) {
            autoView.setSelected(true);
            try {
                nightMode = NightModeState.DAY != NightModeManager.getInstance(getContext()).getNightModeState();
            } catch (Throwable ignore) {
            }
        } else if (mode == 1) {
            dayView.setSelected(true);
        } else if (mode == 2) {
            nightView.setSelected(true);
            // Night forces night mode on, while day leaves it false.
            nightMode = true;
        }
        // Failures while applying night mode are swallowed after the level has been saved and the
        // option marked.
        try {
            NightModeManager.getInstance(getContext()).setNightMode(nightMode);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onClick(View v) {
        // Taps map to levels 1, 2 and 0; clicks from any other view are ignored.
        if (v == dayView) {
            setDayNightMode(1);
        } else if (v == nightView) {
            setDayNightMode(2);
        } else if (v == autoView) {
            setDayNightMode(0);
        }
    }
}
