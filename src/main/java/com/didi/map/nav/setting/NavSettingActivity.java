package com.didi.map.nav.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * The navigation settings screen: hosts NavSettingV2Fragment, which lists the navigation apps the
 * driver can pick and the in-app navigation switches. startSettingPageWithArgs hands its two
 * options on to the page as its arguments.
 */
public class NavSettingActivity extends FragmentActivity {

    static final String ARG_IN_APP_NAV = "in_app_nav";
    static final String ARG_THIRD_PARTY_NAV = "third_party_nav";

    public static void startSettingPage(Activity activity) {
        activity.startActivity(new Intent(activity, NavSettingActivity.class));
    }

    public static void startSettingPageWithArgs(Activity activity, boolean inAppNav, boolean thirdPartyNav) {
        Intent intent = new Intent(activity, NavSettingActivity.class);
        intent.putExtra(ARG_IN_APP_NAV, inAppNav);
        intent.putExtra(ARG_THIRD_PARTY_NAV, thirdPartyNav);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            NavSettingV2Fragment fragment = new NavSettingV2Fragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commitNow();
        }
    }
}
