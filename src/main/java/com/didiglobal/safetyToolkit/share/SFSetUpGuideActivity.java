/*
 * Shows a guide screen whose title-bar back arrow closes it and whose one clickable view records a
 * tracking event for the share settings page and then closes the screen too.
 */
package com.didiglobal.safetyToolkit.share;

import android.os.Bundle;
import android.view.View;

import com.didichuxing.driver.sdk.BaseRawActivity;

import pay.EventTrackerProxy;

public class SFSetUpGuideActivity extends BaseRawActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493033);
        this.titleBar.setTitleHasBack("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SFSetUpGuideActivity.this.finish();
            }
        });
        findViewById(2131296657).setOnClickListener(view -> openShareSettings(view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tracks the path before calling finish, so the event is recorded whenever this view is
     * tapped.
     */
    private void openShareSettings(View view) {
        EventTrackerProxy.getInstance().trackSimple(this, "/share_setting_page");
        finish();
    }
}
