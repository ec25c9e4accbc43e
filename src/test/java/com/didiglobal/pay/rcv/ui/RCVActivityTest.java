package com.didiglobal.pay.rcv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.stubserver.WalletServer;
import com.didi.payment.wallet_ui.dialog.WalletSystemContent;
import com.didi.payment.wallet_ui.edit.VerificationCodeInputView;
import com.didi.global.fintech.cashier.base.common.verifyaction.IMultiVerifyCallback;
import com.didi.global.fintech.cashier.base.common.verifyaction.MultiVerifyResultData;
import com.didi.global.fintech.cashier.base.common.verifyaction.handler.AtoVerifyItemHandler;
import com.didiglobal.pay.rcv.R;
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse;
import com.didiglobal.pay.rcv.util.ActionResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.callback4.ResultCallback2;
import app.callback4.RiskControlHelper;

/**
 * The risk-control page (/riskcontrol) that RiskControlHelper opens lists the verification
 * methods; picking the message code asks the verification server (its replacement here) to send
 * one, the code typed into the drawer is confirmed, and the caller gets the server's token.
 */
@RunWith(RobolectricTestRunner.class)
public class RCVActivityTest {

    private WalletServer server;
    private ActivityController<RCVActivity> page;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        server = new WalletServer(app.getString(R.string.wallet_server_url)).start();
        // a screen of this test's own is the top one (earlier tests' screens outlive their application)
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aMessageCodePickedFromTheListIsConfirmedAndItsTokenReachesTheCaller() throws Exception {
        RCVAtoDomainResponse data = new RCVAtoDomainResponse("session-1", "Confirm it's you", "Verify",
                Collections.singletonList(new RCVAtoDomainResponse.RCVVerify("SMS_VERIFY", "By message")),
                true, null, "");
        List<String> results = new ArrayList<>();
        RiskControlHelper.Companion.start(data, new ResultCallback2() {
            @Override public void onSuccess(String result) { results.add("success " + result); }
            @Override public void onFailure(Integer errorCode, String message) { results.add("failure " + errorCode); }
            @Override public void onCancel() { results.add("cancel"); }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RCVActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(RCVActivity.class, intent).setup();

        RecyclerView list = page.get().findViewById(R.id.rcv_activity_item_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        waitFor(() -> server.lastVerifyCode() != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wallet_verify_dynamic_sms_verify_code) != null);

        Dialog drawer = ShadowDialog.getLatestDialog();
        VerificationCodeInputView code = drawer.findViewById(R.id.wallet_verify_dynamic_sms_verify_code);
        code.setText(server.lastVerifyCode());
        Activity activity = page.get();
        waitFor(activity::isFinishing);
        page.pause().stop().destroy();

        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("success rcv-"));
        String confirm = server.requests().get(1);
        assertTrue(confirm, confirm.startsWith("/api/v0/verification/confirm"));
        assertTrue(confirm, confirm.contains("\"sessionId\":\"session-1\""));
    }

    /**
     * A page that starts its only method at once (no list) closes with a failure after three
     * wrong codes reach the server's limit and its notice is confirmed.
     */
    @Test
    public void wrongCodesUpToTheLimitCloseADirectVerificationWithAFailure() throws Exception {
        RCVAtoDomainResponse data = new RCVAtoDomainResponse("session-2", null, null,
                Collections.singletonList(new RCVAtoDomainResponse.RCVVerify("SMS_VERIFY", "By message")),
                false, null, "");
        List<String> results = new ArrayList<>();
        RiskControlHelper.Companion.start(data, new ResultCallback2() {
            @Override public void onSuccess(String result) { results.add("success"); }
            @Override public void onFailure(Integer errorCode, String message) { results.add("failure " + errorCode + " " + message); }
            @Override public void onCancel() { results.add("cancel"); }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(RCVActivity.class, intent).setup();
        waitFor(() -> server.lastVerifyCode() != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wallet_verify_dynamic_sms_verify_code) != null);
        Dialog drawer = ShadowDialog.getLatestDialog();
        VerificationCodeInputView code = drawer.findViewById(R.id.wallet_verify_dynamic_sms_verify_code);
        String wrong = server.lastVerifyCode().equals("000000") ? "111111" : "000000";
        for (int attempt = 1; attempt <= 3; attempt++) {
            int answered = attempt + 1;
            code.setText("");
            code.setText(wrong);
            waitFor(() -> server.requests().size() == answered);
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != drawer && find(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).mFirstBtn.performClick();
        Activity activity = page.get();
        waitFor(activity::isFinishing);
        page.pause().stop().destroy();

        assertEquals(Collections.singletonList("failure -2 Too many wrong codes, try again later"), results);
    }

    /**
     * The cashier's risk-control step (AtoVerifyItemHandler, through CertManager.verifyAto) opens
     * this page; closing it without an outcome reports the step as cancelled.
     */
    @Test
    public void theCashiersRiskControlStepRunsOnThisPage() {
        RCVAtoDomainResponse data = new RCVAtoDomainResponse("session-3", null, null,
                Collections.singletonList(new RCVAtoDomainResponse.RCVVerify("SMS_VERIFY", "By message")),
                true, null, "");
        List<String> results = new ArrayList<>();
        IMultiVerifyCallback callback = (IMultiVerifyCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMultiVerifyCallback.class}, (proxy, method, args) -> results.add(method.getName()));
        new AtoVerifyItemHandler(data, null).process(new MultiVerifyResultData("session-3", null), callback);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RCVActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(RCVActivity.class, intent).setup();
        page.pause().stop().destroy();

        assertEquals(Collections.singletonList("onMultiVerifyRiskControlCancel"), results);
    }

    /**
     * A check started again before the first one has an outcome: the outcome goes to the caller
     * that started it last, and only to that one.
     */
    @Test
    public void aCheckStartedAgainReportsOnlyToItsNewCaller() {
        RCVAtoDomainResponse data = new RCVAtoDomainResponse("session-4", null, null,
                Collections.singletonList(new RCVAtoDomainResponse.RCVVerify("SMS_VERIFY", "By message")),
                true, null, "");
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        RiskControlHelper.Companion.start(data, new ResultCallback2() {
            @Override public void onSuccess(String result) { first.add("success " + result); }
            @Override public void onFailure(Integer errorCode, String message) { first.add("failure " + errorCode); }
            @Override public void onCancel() { first.add("cancel"); }
        });
        RiskControlHelper.Companion.start(data, new ResultCallback2() {
            @Override public void onSuccess(String result) { second.add("success " + result); }
            @Override public void onFailure(Integer errorCode, String message) { second.add("failure " + errorCode); }
            @Override public void onCancel() { second.add("cancel"); }
        });

        RiskControlHelper.Companion.getResultLiveData().setValue(new ActionResult.SuccessResult("rcv-4"));

        assertEquals(Collections.emptyList(), first);
        assertEquals(Collections.singletonList("success rcv-4"), second);
    }

    private static WalletSystemContent find(View view) {
        if (view instanceof WalletSystemContent) {
            return (WalletSystemContent) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WalletSystemContent found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
