/*
 * Router target for every hummer-scheme link, with GDHmRouterInterceptor run first; it shows a
 * GDHmFragment built from the intent extras inside its own layout.
 */
package com.didiglobal.driver.core.sdk.hummer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.drouter.annotation.Router;
import com.didiglobal.driver.core.sdk.hummer.router.GDHmRouterInterceptor;

@Router(scheme = "hummer", host = ".*", path = ".*", interceptor = GDHmRouterInterceptor.class)
public class GDHmActivity extends AbsTitleBarGDHmActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ghm_activity_hummer);
        // Only on a fresh start: after recreation the FragmentManager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            GDHmFragment f = new GDHmFragment();
            Bundle args = getIntent().getExtras();
            f.setArguments(args);
            transaction.replace(R.id.fragmentContainerGHm, f);
            // Unlike commit, this does not throw if the activity state has already been saved.
            transaction.commitAllowingStateLoss();
        }

    }
}
