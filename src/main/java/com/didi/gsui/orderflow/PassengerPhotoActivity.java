/*
 * Shows the passenger's high-resolution photo from the "passenger_photo_hd" extra, or a text
 * notice when no URL is given. The system back press is ignored, so tapping the animated photo
 * view is how this page closes.
 */
package com.didi.gsui.orderflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.util.ViewTextUtils;

import app.image.ImageLoadHelper;

import trace.TraceLogger;

public class PassengerPhotoActivity extends RawActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.enter("com.didi.gsui.orderflow.PassengerPhotoActivity", "onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_passenger_photo);

        Intent intent = getIntent();
        String url = null;
        if (intent != null) {
            url = intent.getStringExtra("passenger_photo_hd");
        }
        ImageView iv = findViewById(R.id.iv_passenger_photo);
        // The back press is disabled below, so this tap is the exit path shown here.
        findViewById(R.id.iv_photo_by_anim_view).setOnClickListener(v -> PassengerPhotoActivity.this.onComplete(v));
        // A missing or blank URL shows the information text and skips the image load.
        if (ViewTextUtils.isBlank(url)) {
            TextView notice = findViewById(R.id.passenger_information_tv);
            notice.setVisibility(View.VISIBLE);
        } else {
            ImageLoadHelper.loadPlaceholderNoAnimation(this, iv, url, R.drawable.did_icon_default_head_2_2_big);
        }
        TraceLogger.exit("com.didi.gsui.orderflow.PassengerPhotoActivity", "onCreate");
    }

    private void onComplete(View view) {
        finish();
    }

    /**
     * The empty body swallows the back press and leaves the page open.
     */
    @Override
    public void onBackPressed() {
    }
}
