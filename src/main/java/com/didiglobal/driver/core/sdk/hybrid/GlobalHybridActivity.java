/*
 * Hybrid web activity registered for http and https links. It wraps its base context with the
 * chosen language, enables hardware acceleration and lock-screen and wake flags at creation, hands
 * its web view to KeyValueStore, and refreshes the language on each resume. OK results go to
 * NewPageModule for request 111, or reload the page for request 0 when is_need_refresh is true.
 */
package com.didiglobal.driver.core.sdk.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.didi.drouter.annotation.Router;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.sdk.hybrid.module.NewPageModule;

import omega.KeyValueStore;

@Router(scheme = "(http|https)", host = ".*", path = ".*")
public class GlobalHybridActivity extends HybridActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LanguageManager.getInstance().createLocalizedContext(newBase);
        // createLocalizedContext may give null, in which case the unwrapped context is used.
        super.attachBaseContext(context != null ? context : newBase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 111) {
                // Request 111 passes the result Intent to NewPageModule's callback handling.
                getModule(NewPageModule.class).onHandleCallback(data);
            }
            if (requestCode == 0 && data != null) {
                boolean needRefresh = data.getBooleanExtra("is_need_refresh", false);
                if (needRefresh) {
                    // is_need_refresh defaults to false, so a result without it leaves the page as
                    // is.
                    getWebView().reload();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is accelerated before its content is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
        if (getWebView() != null) {
            KeyValueStore.addJsOmegaSDK(getWebView());
        }
        // Lets the page show over the lock screen, wake the screen, and keep it on while visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the language with this activity on every resume.
        LanguageManager.getInstance().refreshLanguage(this, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
