/*
 * Opens the SFSetUpGuideActivity screen from the current activity when the share-type settings
 * route is handled.
 */
package com.didiglobal.driver.comp.velvebex.router;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didiglobal.safetyToolkit.share.SFSetUpGuideActivity;

import app.driver.proxy.ActivityRouter;

@Router(uri = "unidriver://share/shareTypeSetting")
public class TripShareSettingsHandler implements IRouterHandler {

    @Override
    public void handle(@NonNull Request request, @NonNull Result res) {
        Activity activity = ActivityRouter.getInstance().getCurrentActivity();
        // A missing or finishing activity makes the route do nothing; the request and result are
        // not read.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, SFSetUpGuideActivity.class));
        }
    }
}
