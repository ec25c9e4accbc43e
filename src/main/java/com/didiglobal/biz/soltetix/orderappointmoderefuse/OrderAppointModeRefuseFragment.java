/*
 * Legacy refuse-result screen, driven by LegacyAppointModePresenter through the
 * OrderAppointModeRefuseView callbacks. The presenter's result selects a plain keep-driving
 * result, the refusal rate with its description, or an error message. Button texts and an optional
 * auto-action countdown come from the response's button info. The buttons and the keep-driving
 * icon call the presenter, which records the quit action and calls exitPage; exitPage moves the
 * parent-scoped SolteTixViewModel to an empty state. orderId, resultMode and isCarpool go with
 * every tracking call.
 */
package com.didiglobal.biz.soltetix.orderappointmoderefuse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.core.log.DriverLogger;
import app.image.RtlUtils;
import soltetix.OrderEventTracker;
import com.didi.sdk.util.StringUtils2;
import com.didi.ui.DidiButton;
import com.didi.ui.DidiTextView;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.didichuxing.driver.ui.scene.BaseSceneFragment;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.didiglobal.driver.util.HtmlTextUtils;
import com.didiglobal.driver.util.TickCountDownTimer;
import com.didiglobal.driver.util.ViewTextUtils;

import experiment.ExperimentManager;
import experiment.ExperimentResult;
import app.orderflow.CarpoolStationHelper;

public class OrderAppointModeRefuseFragment extends BaseSceneFragment<LegacyAppointModePresenter>
        implements View.OnClickListener, OrderAppointModeRefuseView {

    private DidiTextView titleText;
    private TextView hintText;
    private DidiButton keepDrivingButton;
    private DidiButton goOfflineButton;
    private TextView descriptionText;
    private DidiTextView rateText;
    private ImageView sadFaceIcon;
    private View resultContainer;
    private SolteTixViewModel viewModel;
    /**
     * Created only when the button info asks for a countdown; cancelled in onDestroy.
     */
    private TickCountDownTimer countDownTimer;

    private ImageView keepDrivingIcon;

    /**
     * Set from the "is_carpool" argument in createPresenter; when true the go-offline button is
     * hidden.
     */
    private boolean isCarpool = false;
    private String orderId;

    private final int modeNormal = 1;
    private final int modeRefused = 0;
    /**
     * Reported to the trackers: modeNormal (1) after showDefaultResult and modeRefused (0) after
     * the refusal layout. It starts at 1 before any result arrives.
     */
    private int resultMode = 1; // 普通结果：1  拒单结果：0


    private void initListener() {
        keepDrivingButton.setOnClickListener(this);
        goOfflineButton.setOnClickListener(this);
        keepDrivingIcon.setOnClickListener(this);
    }

    private void initView(View rootView) {
        titleText = rootView.findViewById(R.id.common_header_title);
        keepDrivingIcon = rootView.findViewById(R.id.keep_driving_icon);
        keepDrivingButton = rootView.findViewById(R.id.keep_driving_button);
        goOfflineButton = rootView.findViewById(R.id.go_offline_button);
        rateText = rootView.findViewById(R.id.rate_text);
        sadFaceIcon = rootView.findViewById(R.id.iv_sad_face_icon);
        hintText = rootView.findViewById(R.id.tv_fraction_hint_text);
        descriptionText = rootView.findViewById(R.id.tv_refuse_description);
        resultContainer = rootView.findViewById(R.id.iv_result_container);
        // Carpool orders get no go-offline choice; this relies on createPresenter having already
        // copied is_carpool, or the default false keeps the button.
        if (isCarpool) {
            goOfflineButton.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the experiment is hit and its isShowSadFace parameter equals 1; a missing
     * parameter reads as -1. A true result makes showRefuseResult use the default layout instead
     * of the refusal layout.
     */
    private boolean shouldShowSadFace() {
        ExperimentResult result = ExperimentManager.getExperiment("brazil_driver_refuse_result_key", true);
        return result.isHit()
                && result.getParams().getInt("isShowSadFace", -1) == 1;
    }

    /**
     * Non-empty server texts replace the button labels. When isCountdown is 1 and countdownTime is
     * positive, a timer starts whose finish performs the action named by type: 1 keeps driving,
     * any other value goes offline.
     */
    @SuppressLint("SetTextI18n")
    private void applyButtonInfo(final NAssignDealRate.ButtonInfo2 info) {
        if (!StringUtils2.isEmpty(info.btnConfirm)) {
            keepDrivingButton.setText(info.btnConfirm);
        }
        if (!StringUtils2.isEmpty(info.btnOff)) {
            goOfflineButton.setText(info.btnOff);
        }
        if (info.isCountdown == 1 && info.countdownTime > 0) {
            // Base labels are captured once, so each tick rebuilds the label from them instead of
            // appending to the previous tick's suffix.
            final String keepDrivingBtnText = keepDrivingButton.getText().toString();
            final String goOfflineBtnText = goOfflineButton.getText().toString();
            // One second is added to the total: countdownTime 5 gives a 6000 ms timer ticking
            // every 1000 ms.
            countDownTimer = new TickCountDownTimer((info.countdownTime + 1) * 1000L, 1000L) {
                @Override
                public void onFinish() {
                    if (info.type == 1) {
                        mPresenter.keepDriving();
                        OrderEventTracker.trackDenialListen(orderId, resultMode, isCarpool);
                    } else {
                        // 0 marks an offline request from the timer; a button tap passes 1.
                        mPresenter.goOffline(0);
                        OrderEventTracker.trackDenialStop(orderId, resultMode, isCarpool);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds, truncated: 4999 ms remaining shows as "4s", appended inside
                    // full-width parentheses.
                    String countDownTime = (int) (millisUntilFinished / 1000) + "s";
                    if (info.type == 1) {
                        keepDrivingButton.setText(keepDrivingBtnText + "（" + countDownTime + "）");
                    } else {
                        goOfflineButton.setText(goOfflineBtnText + "（" + countDownTime + "）");
                    }
                }
            }.start();
        }
    }

    /**
     * Switches to the normal result: resultMode is reset to 1, a prompt with 1 is tracked, and the
     * fixed title, hint and default container background are set. Only button labels are taken
     * from the response; no countdown starts here.
     */
    @Override
    public void showDefaultResult(NAssignDealRate rate) {
        resultMode = modeNormal;
        OrderEventTracker.trackDenialPrompt(orderId, 1, isCarpool);
        titleText.setText(R.string.got_new_order_normally);
        hintText.setText(R.string.keep_driving);
        resultContainer.setBackground(getContext().getResources().getDrawable(R.drawable.shape_default_result_container));
        resultContainer.setVisibility(View.VISIBLE);
        if (rate != null && rate.buttonInfo != null) {
            if (!StringUtils2.isEmpty(rate.buttonInfo.btnConfirm)) {
                keepDrivingButton.setText(rate.buttonInfo.btnConfirm);
            }
            if (!StringUtils2.isEmpty(rate.buttonInfo.btnOff)) {
                goOfflineButton.setText(rate.buttonInfo.btnOff);
            }
        }
    }

    @Override
    public void showRefuseResult(NAssignDealRate rate) {
        // When the experiment applies, the default layout is shown instead. Button info, including
        // any countdown, is still applied below in both cases.
        if (shouldShowSadFace()) {
            showDefaultResult(rate);
        } else {
            resultMode = modeRefused;
            OrderEventTracker.trackDenialPrompt(orderId, 0, isCarpool);
            String description = ViewTextUtils.getStringRes(R.string.refuse_result_default_title);
            titleText.setText(HtmlTextUtils.toSpannedHtml(rate.mRejectTitle, description));
            descriptionText.setText(rate.mRejectDes);
            // RTL layouts put the percent sign first: rate 35 shows "%35" in RTL and "35%"
            // otherwise.
            String rateStr = RtlUtils.isRtl() ? "%" + rate.mRejectDealRate : rate.mRejectDealRate + "%";
            rateText.setText(rateStr);

            sadFaceIcon.setVisibility(View.VISIBLE);

            resultContainer.setBackground(getContext().getResources().getDrawable(R.drawable.shape_sad_face_result_container));
            resultContainer.setVisibility(View.VISIBLE);
        }
        if (rate.buttonInfo != null) {
            applyButtonInfo(rate.buttonInfo);
        }
    }

    @Override
    protected
    @Nullable
    View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refuse_dialog, container, false);
        initView(rootView);
        initListener();
        // Scoped to the parent fragment, so exitPage's transition reaches the view model the
        // parent shares. exitPage therefore needs this view to have been created.
        viewModel = new ViewModelProvider(requireParentFragment()).get(SolteTixViewModel.class);
        DriverLogger.getInstance().infoMessage("mapopt" + getClass().getName() + "onCreateViewImpl");
        return rootView;
    }

    @Override
    protected void onDestroyViewImpl() {
        DriverLogger.getInstance().infoMessage("mapopt" + getClass().getName() + "onDestroyViewImpl");
        super.onDestroyViewImpl();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The keep-driving icon triggers the same action as the button, but only the button tap is
        // tracked.
        if (viewId == R.id.keep_driving_button || viewId == R.id.keep_driving_icon) {
            DriverLogger.getInstance().infoMessage("OrderAppointModeRefuseFragment -> KEEP DRIVING Button click");
            mPresenter.keepDriving();
            if (viewId == R.id.keep_driving_button)
                OrderEventTracker.trackDenialListen(orderId, resultMode, isCarpool);
        } else if (viewId == R.id.go_offline_button) {
            DriverLogger.getInstance().infoMessage("OrderAppointModeRefuseFragment -> GO OFFLINE Button click");
            // 1 marks a button-initiated offline request; the countdown passes 0.
            mPresenter.goOffline(1);
            OrderEventTracker.trackDenialStop(orderId, resultMode, isCarpool);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish cannot call the presenter after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The message replaces the title, and the result container and hint are hidden; both
        // buttons stay usable.
        titleText.setText(message);
        resultContainer.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }

    @Override
    protected LegacyAppointModePresenter createPresenter() {
        // Arguments are read before the presenter is built, so orderId and isCarpool are ready for
        // tracking. A missing is_carpool reads as false.
        if (getArguments() != null) {
            isCarpool = getArguments().getBoolean("is_carpool");
            orderId = getArguments().getString("oid");
        }
        return new LegacyAppointModePresenter(getContext(), getArguments());
    }

    @Override
    public void hideLoadingDialog() {
        CarpoolStationHelper.hideGlobalLoading();
    }

    @Override
    public void exitPage(Bundle bundle) {
        // The bundle, which carries the quit action when extras existed, is handed over with an
        // EmptyState.
        viewModel.transitionTo(new SolteTixState.EmptyState(), bundle);
    }

    /**
     * Uses a global loading indicator tied to the hosting activity.
     */
    @Override
    public void showLoadingDialog() {
        CarpoolStationHelper.showGlobalLoading(getActivity());
    }
}
