/*
 * Shows the Brazil sign-in landing screen. onCreate logs entry events and inflates the layout.
 * initView binds the four views before initListener attaches listeners, because the listeners
 * dereference those fields. Sign-in sets the phone-change flag from an experiment and then starts
 * the login SDK flow. Sign-up and license taps share one listener class that tracks an event and
 * then opens a web page whose base URL comes from a NavSkin config key.
 */
package com.didiglobal.driver.core.sdk.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.context.EventSinkProvider;
import app.services.ServiceLocator;
import trace.TraceLogger;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import loginsdk.DriverSession;
import pay.AnalyticsApi;
import service.NavSkin;

public class BrLoginActivity extends RawActivity {
    private Button signInButton;
    private Button signUpButton;
    private TextView licenseTextView;
    private TextView hintTextView;

    /**
     * Resolved once per activity instance and shared by the sign-in handler, the sign-up listener
     * and the quick-register URL builder.
     */
    private final AnalyticsApi statsService = ServiceLocator.of(AnalyticsApi.class).resolve();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TraceLogger.begin("com.didiglobal.driver.core.sdk.login.BrLoginActivity", "onCreate");
        super.onCreate(savedInstanceState);
        EventSinkProvider.getInstance().logEvent(6001,"login_4");
        showFloatingWindow = false;
        setContentView(R.layout.login_activity_br_login);
        initView();
        initListener();
        OmegaSDKAdapter.trackEvent("gd_signHome_sw", "");
        TraceLogger.end("com.didiglobal.driver.core.sdk.login.BrLoginActivity", "onCreate");
    }

    private void initListener() {
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statsService.trackEvent(DriverApplication.getInstance().getApplicationContext(), "Brazil_dri_sign_in_ck", null);
                doLogin();
                OmegaSDKAdapter.trackEvent("gd_login_btn_ck", "");
            }
        });
        // One listener class serves both views, and its onClick branches on the clicked view's id.
        signUpButton.setOnClickListener(new SignUpClickListener());
        licenseTextView.setOnClickListener(new SignUpClickListener());
    }


    private void initView() {
        signInButton = findViewById(R.id.btn_sign_in_menu);
        signUpButton = findViewById(R.id.tv_sign_up_driver);
        licenseTextView = findViewById(R.id.tv_license_agreement);
        hintTextView = findViewById(R.id.tv_sign_in_hint);
        signUpButton.setVisibility(View.VISIBLE);
        licenseTextView.setVisibility(View.VISIBLE);
        hintTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts false, and only a valid experiment whose enable param equals 1 turns it on. An
     * invalid experiment or enable 0 leaves phone change off.
     */
    public boolean isChangeDriverPhoneEnabled() {
        boolean changeDrvPhoneNumber = false;
        ExperimentResult experimentResult = ExperimentManager.getExperiment("br_change_drv_phone_number", false);
        if (experimentResult.isValid()) {
            changeDrvPhoneNumber = experimentResult.getParams().getValue("enable", 0) == 1;
        }
        return changeDrvPhoneNumber;
    }

    private void doLogin() {
        // Written before startLoginFlow so the flow starts with the current experiment value.
        DriverSession.getConfig().setChangePhoneEnabled(isChangeDriverPhoneEnabled());
        DriverSession.getAccountManager().startLoginFlow(DriverApplication.getInstance().getApplicationContext());
    }

    private void openLicenseAgreement() {
        String url = NavSkin.getInstance().getConfig("license_agreement_url");
        WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), "", url, false);
    }

    private void openQuickRegister() {
        String imei = SystemUtil.getIMEI();
        // A null or empty IMEI becomes an empty string, so the deviceid parameter is never the
        // concatenated text null.
        if (TextUtils.isEmpty(imei)) {
            imei = "";
        }
        // Appends '?' directly after the configured base URL. Then come the fixed channel, env and
        // category values, followed by the channel id, the device id, the analytics uid and the
        // Firebase analytics id.
        String url = NavSkin.getInstance().getConfig("quick_reg_url") + "?channel=10&env=1&source=&sourceid=&type=&category=1&channelId=" + SystemUtil.getChannelId() + "&deviceid=" + imei + "&aid=" + statsService.getUid(DriverApplication.getInstance()) + "&frid=" + ImConfigPreferences.getInstance().getFirebaseAnalyticsId();
        WebUtils.openWebView(DriverApplication.getInstance().getApplicationContext(), "", url, false);
    }

    private class SignUpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Tracked before the branch, so a license tap also records this sign-up event.
            statsService.trackEvent(DriverApplication.getInstance().getApplicationContext(), "Brazil_dri_sign_up_as_a_driver_ck", null);
            if (v.getId() == R.id.tv_license_agreement) {
                // licence agreement
                openLicenseAgreement();
            } else if (v.getId() == R.id.tv_sign_up_driver) {
                // go quick register page
                openQuickRegister();
                // Sent only for the sign-up view, after the web view has been requested.
                OmegaSDKAdapter.trackEvent("gd_signUp_btn_ck", "");
            }
        }
    }
}
