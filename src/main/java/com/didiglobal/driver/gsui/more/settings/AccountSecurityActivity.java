/*
 * Account-and-security screen with fixed rows for changing the password, the phone number and,
 * only in the brazil region, the email. initView makes the back arrow call finish and sends row
 * taps to this activity's onClick. onClick maps the clicked view id to the matching login-helper
 * call.
 */
package com.didiglobal.driver.gsui.more.settings;

import android.os.Bundle;
import android.view.View;

import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.sdk.login.DriverLoginHelper;

import trace.TraceLogger;

/**
 * 账号与安全
 */
public class AccountSecurityActivity extends RawActivity implements View.OnClickListener {

    /**
     * 初始化View
     */
    private void initView() {
        titleBar.setTitleHasBack(2131822844, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(2131299582).setOnClickListener(this);
        findViewById(2131299583).setOnClickListener(this);
        final View login_email_change = findViewById(2131299581);
        // Outside the brazil region the email row is hidden and never gets a click listener, so
        // its onClick branch cannot be reached from that row.
        boolean isBrazil = RegionChecker.isRegion("brazil");
        if (isBrazil) {
            login_email_change.setOnClickListener(this);
        } else {
            login_email_change.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131299582) {
            // 修改密码
            DriverLoginHelper.getInstance().updatePassword(this);
        } else if (id == 2131299583) {
            // 修改手机号码
            DriverLoginHelper.getInstance().updatePhoneNumber(this);
        } else if (id == 2131299581) {
            //修改邮箱
            DriverLoginHelper.getInstance().updateEmail(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceLogger.begin("com.didiglobal.driver.gsui.more.settings.AccountSecurityActivity", "onCreate");
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up views in it.
        setContentView(2131492920);
        initView();
        TraceLogger.end("com.didiglobal.driver.gsui.more.settings.AccountSecurityActivity", "onCreate");
    }

}
