package com.didi.map.sdk.sharetrack.external.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.didiglobal.R;

import nav.skin.NavSettingListener;
import settings.PermissionSettings;
import settings.SettingsProvider;

/**
 * The in-app navigation's settings, shown over the navigation page from its skin: voice guidance,
 * the trip progress bar, day or night (0 auto, 1 day, 2 night) and a way out to another navigation
 * app. Each change is stored in the map settings and passed to the listener.
 */
public class FullNavSettingFragment extends DialogFragment {
    private NavSettingListener mListener;

    public void setListener(NavSettingListener listener) {
        mListener = listener;
    }

    /** Shows the dialog unless it or another with the same tag is already shown. */
    public void showSafely(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null || isAdded() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        try {
            showNow(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.Dialog_Nav_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.full_nav_setting_fragment, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        PermissionSettings settings = SettingsProvider.getInstance(requireContext());
        CompoundButton voice = view.findViewById(R.id.nav_setting_voice);
        voice.setChecked(settings.isDriveSound());
        voice.setOnCheckedChangeListener((button, checked) -> {
            settings.setVibrateEnabled(checked);
            if (mListener != null) {
                mListener.onSettingToggled(checked);
            }
        });
        CompoundButton tripBar = view.findViewById(R.id.nav_setting_trip_bar);
        tripBar.setChecked(settings.isDriveEnabled());
        tripBar.setOnCheckedChangeListener((button, checked) -> {
            settings.setDriveAlert(checked);
            if (mListener != null) {
                mListener.onSettingChecked(checked);
            }
        });
        RadioGroup nightMode = view.findViewById(R.id.nav_setting_night_mode);
        int[] modeIds = {R.id.nav_setting_night_auto, R.id.nav_setting_night_day, R.id.nav_setting_night_night};
        int mode = settings.getDriveLevel();
        if (mode >= 0 && mode < modeIds.length) {
            nightMode.check(modeIds[mode]);
        }
        nightMode.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < modeIds.length; i++) {
                if (modeIds[i] == checkedId) {
                    settings.setDriveLevel(i);
                    if (mListener != null) {
                        mListener.onSettingValue(i);
                    }
                }
            }
        });
        view.findViewById(R.id.nav_setting_other_app).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLaunchThirdNav(requireActivity());
            }
            dismissAllowingStateLoss();
        });
    }
}
