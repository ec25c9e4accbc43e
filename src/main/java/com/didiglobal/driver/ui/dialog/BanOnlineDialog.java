/*
 * Shows a bottom-anchored, non-cancelable notice built from a DriverStatusInfo. The constructor
 * fills the title, highlighted content and lock-time texts, records a show event with the driver
 * id, and wires one view to record a click event and dismiss. onCreate then stretches the window
 * to full width.
 */
package com.didiglobal.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import melbeza.DriverPreferences;

import com.didi.sdk.util.StringUtils2;
import com.didiglobal.driver.online.NSetOnlineStatusResponse;
import com.didiglobal.driver.util.HtmlTextUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.HashMap;

public class BanOnlineDialog extends Dialog {

    public BanOnlineDialog(@NonNull Context context, NSetOnlineStatusResponse.DriverStatusInfo info) {
        // The same resource id serves as the dialog theme here and as the window animation style
        // below.
        super(context, 2131887128);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setWindowAnimations(2131887128);
        }
        // Back presses and outside taps no longer close the notice; the click handler below calls
        // dismiss().
        setCancelable(false);
        setContentView(2131493358);
        // info must be non-null, since each of its fields is read directly; every show helper
        // writes its text only when the string is non-empty.
        showTitle(info.titleBar);
        showContent(info.context);
        showStartLockTime(info.startLockTime);
        showTo(info.to);
        showEndLockTime(info.endLockTime);

        HashMap<String, Object> params = new HashMap<>();
        params.put("driver_id", DriverPreferences.getInstance2().getDriverId());
        OmegaSDKAdapter.trackEvent("gd_home_ban_online_dlg_sw", params);

        findViewById(2131296847).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("driver_id", DriverPreferences.getInstance2().getDriverId());
                OmegaSDKAdapter.trackEvent("gd_home_ban_online_dlg_ck", params);
                dismiss();
            }
        });
        ImageView close = findViewById(2131296492);
        // Tinting the close image only changes its color; no click listener is attached to it
        // here.
        close.setColorFilter(Color.BLACK);
    }

    private void showEndLockTime(String text) {
        if (!StringUtils2.isEmpty(text)) {
            ((TextView) findViewById(2131297812)).setText(text);
        }
    }

    private void showTo(String text) {
        if (!StringUtils2.isEmpty(text)) {
            ((TextView) findViewById(2131301931)).setText(text);
        }
    }

    private void showStartLockTime(String startLockTime) {
        if (!StringUtils2.isEmpty(startLockTime)) {
            ((TextView) findViewById(2131301570)).setText(startLockTime);
        } else {
            // Without a start time a separate view is hidden, unlike the other fields, which
            // simply keep the layout's default text.
            findViewById(2131301847).setVisibility(View.GONE);
        }

    }

    private void showContent(String context) {
        // Non-empty content is wrapped by HtmlTextUtils.toColorHtml with #FF525D and parsed by
        // Html.fromHtml, so the highlighted parts show in that color.
        if (!StringUtils2.isEmpty(context)) {
            ((TextView) findViewById(R.id.content)).setText(Html.fromHtml(HtmlTextUtils.toColorHtml(context, "#FF525D")));
        }
    }

    private void showTitle(String title) {
        if (!StringUtils2.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reapplied once the window exists; setLayout makes the sheet full width and as tall as
        // its content.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
