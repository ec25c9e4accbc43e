/*
 * Runs the payment-method settings screen. It inflates the layout, connects a
 * GenericNaviController presenter to the PayMethodSettingFragmentView, and sends that view's item
 * and page clicks to presenter actions chosen by channel id, recording a trace call for each. The
 * inherited listParam, pageConfig and traceData feed the presenter and the button setup. Results
 * from screens opened by the presenter either start a configured next action or refresh the list.
 * Leaving the screen either starts the configured skip action or finishes with an empty result.
 */
package com.didi.sdk.global.sign.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.sdk.global.DidiGlobalPayMethodListData;
import com.didi.sdk.global.sign.model.local.PayMethodItemInfo;
import com.didi.sdk.global.sign.view.PayMethodBaseFragmentView;
import com.didi.sdk.global.sign.view.PayMethodSettingFragmentView;

import paymodel.PayMethodResult;

import presenter.GenericNaviController;

import trace.CameraHelper;

public class GlobalPayMethodSettingActivity extends GlobalBasePayMethodListActivity {
    /**
     * Found in initView and attached to the presenter in initData; it raises every list and page
     * event handled below.
     */
    private PayMethodSettingFragmentView settingView;
    /**
     * Created in initData and used by the click handlers and onActivityResult, which therefore
     * rely on onCreate having completed; it is protected, so subclasses can reach it.
     */
    protected GenericNaviController payMethodPresenter;
    private View doneButton;
    private View skipButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_global_pay_method_setting_activity);
        // initBase runs before the steps that read the inherited listParam, pageConfig and
        // traceData. initView must come before initData because attachView receives settingView,
        // and initData must come before initClickListener so the listeners find a presenter.
        initBase();
        initView();
        initData();
        initClickListener();
    }

    private void initData() {
        payMethodPresenter = new GenericNaviController(this);
        payMethodPresenter.attachView(settingView);
        payMethodPresenter.setPageConfig(pageConfig);

        payMethodPresenter.setListParam(listParam);
        CameraHelper.trackPageShow(traceData, payMethodPresenter.getTraceInfo());
    }

    private void initView() {
        doneButton = findViewById(R.id.done_btn);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done records its click and then shares the back path, so when a skip action is
                // configured it starts that action too.
                CameraHelper.trackDoneClick(traceData, payMethodPresenter.getTraceInfo());
                onBackPressed();
            }
        });

        skipButton = findViewById(R.id.skip_btn);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        settingView = findViewById(R.id.setting_view);
        // With a non-empty skipAction the Done button is swapped for Skip; both end in
        // onBackPressed, so they differ only in the tracking call.
        if (listParam != null && !TextUtils.isEmpty(listParam.skipAction)) {
            doneButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
        }
    }

    private void initClickListener() {
        settingView.setPayMethodPageEventListener(new PayMethodBaseFragmentView.PayMethodPageEventListener() {
            @Override
            public void onPayMethodSelectEvent(View view, PayMethodItemInfo info) {

            }

            @Override
            public void onPayMethodClickEvent(View view, PayMethodItemInfo info) {
                if (info == null) {
                    return;
                }
                // Each listed id maps to one presenter action plus one trace call, and any other
                // id is ignored; 120 and 150 are the ids that PayMethodItemInfo tests in
                // isWalletChannel and isSignChannel.
                switch (info.channelId) {
                    case 120:
                        payMethodPresenter.openWallet(info);
                        CameraHelper.trackOpenWallet(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        break;
                    case 150:
                        CameraHelper.trackSignCard(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        payMethodPresenter.signCard(info, listParam, "");
                        break;
                    case 183:
                        payMethodPresenter.openChannelPage(info);
                        CameraHelper.trackChannelPageClick(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        break;
                    case 1000:
                        CameraHelper.trackLaunchPayChannel(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        payMethodPresenter.launchPayChannel(info);
                        break;
                    case 152:
                        // 152 uses the same openChannelPage call as 183 but is tracked as a card
                        // page click.
                        payMethodPresenter.openChannelPage(info);
                        CameraHelper.trackCardPageClick(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        break;
                    case 153:
                        payMethodPresenter.selectPayChannel(info);
                        CameraHelper.trackSelectPayChannel(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        break;
                    case 154:
                        payMethodPresenter.switchPayChannel(info);
                        CameraHelper.trackSwitchPayChannel(traceData, payMethodPresenter.getTraceInfo(), payMethodPresenter.getItemTraceInfo(info), payMethodPresenter.getExtraTraceInfo());
                        break;
                }
            }

            @Override
            public void onPageClickEvent(View view, PayMethodResult result) {
                // The view must be non-null because its id is read directly. Taps on the name row
                // reload the list from the guide entrance, and top-up needs a non-null result
                // because result.data is passed on.
                if (view.getId() == R.id.item_name_without_button) {
                    payMethodPresenter.refreshPayMethods(DidiGlobalPayMethodListData.Entrance.FROM_GUIDE);
                } else if (view.getId() == R.id.top_up_button && result != null) {
                    payMethodPresenter.topUp(result.data);
                }
            }

            @Override
            public boolean onPayMethodLongClickEvent(View view, PayMethodItemInfo info) {
                // Returning false reports the long click as not consumed.
                return false;
            }

            @Override
            public void onLoadingStateChanged(boolean isStart) {

            }

            @Override
            public void onChannelNameChanged(String channelName) {

            }

            @Override
            public void onViewStateChanged(View view, boolean state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 1 and 3 first try the next action and reach the refresh below only when none is
        // set. For example, code 3 with RESULT_OK and a nextAction launches it and returns, while
        // with nextAction empty it refreshes. A non-OK result on any listed code changes nothing,
        // and unlisted codes do nothing after the super call.
        switch (requestCode) {
            case 1:
            case 3:
                if (resultCode == RESULT_OK) {
                    if (listParam != null && !TextUtils.isEmpty(listParam.nextAction)) {
                        // launchAction finishes this activity, so the return keeps the refresh
                        // from running.
                        launchAction(listParam.nextAction);
                        return;
                    }
                }
                // fall through: without a next action the list is refreshed
            case 2:
            case 4:
            case 6:
            case 7:
                if (resultCode == RESULT_OK) {
                    payMethodPresenter.refreshPayMethods(DidiGlobalPayMethodListData.Entrance.FROM_GUIDE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the screen closes either through launchAction or by
        // handing a new, empty PayMethodListResult to finishWithResult.
        if (listParam != null && !TextUtils.isEmpty(listParam.skipAction)) {
            launchAction(listParam.skipAction);
        } else {
            finishWithResult(new DidiGlobalPayMethodListData.PayMethodListResult());
        }
    }

    /**
     * Starts an implicit intent for the action string, limited to this app's package, and then
     * finishes this activity whether or not a matching activity was found. An empty action does
     * nothing and leaves the screen open.
     */
    private void launchAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setAction(action);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } finally {
                finish();
            }
        }
    }

}
