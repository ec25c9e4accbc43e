/*
 * Inflates three text options and marks the one matching the stored drive level. On each tap it
 * writes the new level and switches the app's night mode through NightModeManager. The choice on
 * screen lives only in the views' selected flags, while dayNightMode records the last level this
 * view applied.
 */
package com.didi.map.nav.setting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import settings.PermissionSettings;
import settings.SettingsProvider;

import com.didichuxing.nightmode.sdk.NightModeState;

import nightmode.NightModeManager;

/**
 * Three-way picker for map colours: 1 day, 2 night, 0 auto, kept in the drive level setting.
 */
public class MapColorSchemeView extends LinearLayout implements View.OnClickListener {

    private TextView dayView;
    private TextView nightView;
    private TextView autoView;

    /**
     * Starts at -1, which no option uses, so the first tap always writes and applies its level
     * even when it matches the stored one. Example: with stored level 1, a tap on day finds -1
     * different from 1, so it writes 1 again and sets night mode off; a second tap on day returns
     * early.
     */
    private int dayNightMode = -1;
    private PermissionSettings dayNightConfig;

    public MapColorSchemeView(Context context) {
        this(context, null);
    }

    public MapColorSchemeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MapColorSchemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.map_color_scheme_view, this);

        dayView = findViewById(R.id.day_tv);
        nightView = findViewById(R.id.night_tv);
        autoView = findViewById(R.id.auto_tv);

        dayView.setOnClickListener(this);
        nightView.setOnClickListener(this);
        autoView.setOnClickListener(this);

        this.dayNightConfig = SettingsProvider.getInstance(context);
        // A stored level other than 0, 1 or 2 leaves all three options unselected.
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

    /**
     * The level is saved before the night mode call, so a failure there still keeps the user's
     * choice.
     */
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
        if (mode == 0) {
            autoView.setSelected(true);
            try {
                // Auto asks the manager for its current state and turns night mode on if that state
                // is not DAY; if the call throws, night mode stays off.
                nightMode = NightModeState.DAY != NightModeManager.getInstance(getContext()).getNightModeState();
            } catch (Throwable ignore) {
            }
        } else if (mode == 1) {
            dayView.setSelected(true);
        } else if (mode == 2) {
            nightView.setSelected(true);
            // Night (2) turns night mode on; day (1) leaves it off.
            nightMode = true;
        }
        // Any Throwable from the manager is swallowed, and the selection and stored level already
        // changed stay as they are.
        try {
            NightModeManager.getInstance(getContext()).setNightMode(nightMode);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v == dayView) {
            setDayNightMode(1);
        } else if (v == nightView) {
            setDayNightMode(2);
        } else if (v == autoView) {
            setDayNightMode(0);
        }
    }
}
