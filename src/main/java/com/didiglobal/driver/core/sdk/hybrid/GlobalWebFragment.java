/*
 * Web fragment adding result handling, crash containment and tracking to WebViewFragment. An OK
 * result for request 111 with data goes to NewPageModule, then the page reloads. A failure while
 * building the view is logged and ends the host activity. Resuming refreshes the language and
 * counts a page view for reward-activity URLs.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.log.DriverLogger;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.sdk.hybrid.module.NewPageModule;
import com.didiglobal.driver.core.support.util.EventTracker2;

public class GlobalWebFragment extends WebViewFragment {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 111 && data != null) {
            NewPageModule module = getJsModule(NewPageModule.class);
            module.onHandleCallback(data);
            // The reload follows the callback, so the page is reloaded after NewPageModule handles
            // the data.
            getWebView().reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return super.onCreateView(inflater, container, savedInstanceState);
        } catch (Throwable t) {
            // Any Throwable, errors included, is caught; the stack trace is logged, the activity
            // is finished, and null is returned so no view is shown.
            DriverLogger.getInstance().infoDefault("GlobalWebFragment Exception: \n" + Log.getStackTraceString(t));
            if (getActivity() != null) {
                getActivity().finish();
            }
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes null rather than an activity, unlike GlobalHybridActivity, which passes itself.
        LanguageManager.getInstance().refreshLanguage(null, false);
        if (getArguments() != null) {
            String url = getArguments().getString("webview_url");
            // A substring match, so any URL containing reward-activity-v2 counts, once on every
            // resume.
            if (url != null && url.contains("reward-activity-v2")) {
                EventTracker2.trackH5PagePv();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
