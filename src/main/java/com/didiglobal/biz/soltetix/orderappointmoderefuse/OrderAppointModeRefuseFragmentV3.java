/*
 * V3 refuse-result screen driven by AppointModePresenterV3. A refusal result fills a header, a
 * rate panel with a scaled percentage and benefit rows, a coloured alarm panel and server button
 * texts. Each section is shown or hidden by which parts of rejectResult are present. The default
 * result sets a fixed title and hides the rate panel. Button taps and an optional countdown call
 * keepDriving or goOffline, which end in exitPage moving the parent-scoped SolteTixViewModel to an
 * empty state. orderId, resultMode and isCarpool go with every tracking call.
 */
package com.didiglobal.biz.soltetix.orderappointmoderefuse;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.core.log.DriverLogger;
import app.image.DimensionUtil;
import soltetix.OrderEventTracker;
import app.image.RtlUtils;
import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.soltetix.orderpage.pojo.NAssignDealRate;
import com.didichuxing.driver.ui.scene.BaseSceneFragment;
import com.didi.ui.ReduceView;
import com.didiglobal.biz.soltetix.vm.SolteTixState;
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel;
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.didiglobal.driver.util.TickCountDownTimer;
import com.didiglobal.ui.text.GlobalTextView;

import java.util.List;

import app.orderflow.CarpoolStationHelper;

public class OrderAppointModeRefuseFragmentV3 extends BaseSceneFragment<AppointModePresenterV3>
        implements View.OnClickListener, OrderAppointModeRefuseView {

    private TextView headerTitle;
    private GlobalTextView keepDrivingButton;
    private GlobalTextView goOfflineButton;
    private GlobalTextView headerContent;
    private GlobalTextView rateTitle;
    private ReduceView rateView;
    private LinearLayout rateContainer;

    private LinearLayout benefitContainer;
    private GlobalTextView alarmTitle;
    private GlobalTextView alarmContent;
    private LinearLayout alarmBackground;
    private LinearLayout alarmContainer;

    private SolteTixViewModel viewModel;
    private TickCountDownTimer countDownTimer;

    /**
     * Read from the "is_carpool" argument in createPresenter; hides the go-offline button when
     * true.
     */
    private boolean isCarpool = false;
    private String orderId;

    private final int keepDrivingMode = 1;
    private final int goOfflineMode = 0;
    /**
     * keepDrivingMode (1) after the default result and goOfflineMode (0) after a refusal result;
     * sent to every tracker. A refusal without headerInfo ends at 1, because it runs
     * showDefaultResult.
     */
    private int resultMode = keepDrivingMode;
    private View benefitPanel;


    private void initListener() {
        keepDrivingButton.setOnClickListener(this);
        goOfflineButton.setOnClickListener(this);
    }

    private void initView(View rootView) {
        headerTitle = rootView.findViewById(R.id.common_header_title_v3);
        keepDrivingButton = rootView.findViewById(R.id.keep_driving_button);
        goOfflineButton = rootView.findViewById(R.id.go_offline_button);
        rateView = rootView.findViewById(R.id.rate_view);

        headerContent = rootView.findViewById(R.id.tv_fraction_hint_text);
        rateTitle = rootView.findViewById(R.id.tv_refuse_description);
        rateContainer = rootView.findViewById(R.id.ll_rate_panel);

        benefitContainer = rootView.findViewById(R.id.benefit_list_layout);

        alarmContainer = rootView.findViewById(R.id.alarm_container);
        alarmBackground = rootView.findViewById(R.id.alarm_background);
        alarmTitle = rootView.findViewById(R.id.alarm_panel_title);
        alarmContent = rootView.findViewById(R.id.alarm_panel_content);
        benefitPanel = rootView.findViewById(R.id.benefit_panel);

        // Relies on createPresenter having already read is_carpool; otherwise the default false
        // keeps the button visible.
        if (isCarpool) {
            goOfflineButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one benefit line: a tick icon followed by the text at 14sp, with an 8dp top margin
     * and 8dp left padding converted to pixels. Returns null when the fragment has no context.
     */
    private LinearLayout createBenefitRow(String content) {
        if (getContext() == null) return null;

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rootParams.topMargin = DimensionUtil.dpToPx(getContext(), 8);
        root.setLayoutParams(rootParams);

        ImageView tick = new ImageView(getContext());
        tick.setImageDrawable(getContext().getResources().getDrawable(R.drawable.soltetix_icon_common_right_g));
        root.addView(tick);

        GlobalTextView textView = new GlobalTextView(getContext());
        textView.setText(content);
        textView.setTextColor(getContext().getResources().getColor(R.color.design_common_dk_label_tertiary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(DimensionUtil.dpToPx(getContext(), 8), 0, 0, 0);
        root.addView(textView);

        return root;
    }

    /**
     * Enlarges only the number to 1.5x and leaves the percent sign at normal size. RTL text "%35"
     * gets the span over indices 1 to 3; LTR text "35%" gets it over 0 to 2. The only caller
     * checks that the rate is non-empty first.
     */
    private SpannableString buildRatioSpan(String text, boolean isRtl) {
        SpannableString sp = new SpannableString(text);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        if (isRtl) {
            sp.setSpan(relativeSizeSpan, 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(relativeSizeSpan, 0, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Same flow as the legacy fragment. Non-empty server texts replace the labels. isCountdown 1
     * with a positive countdownTime starts a timer whose finish keeps driving when type is 1 and
     * goes offline otherwise.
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
            // Labels are captured once, so each tick rebuilds from them rather than stacking
            // suffixes.
            final String keepDrivingBtnText = keepDrivingButton.getText().toString();
            final String goOfflineBtnText = goOfflineButton.getText().toString();
            // countdownTime 3 gives a 4000 ms timer ticking every 1000 ms.
            countDownTimer = new TickCountDownTimer((info.countdownTime + 1) * 1000L, 1000L) {
                @Override
                public void onFinish() {
                    if (info.type == 1) {
                        mPresenter.keepDriving();
                        OrderEventTracker.trackDenialListen(orderId, resultMode, isCarpool);
                    } else {
                        // 0 marks the timer-initiated offline request; taps pass 1.
                        mPresenter.goOffline(0);
                        OrderEventTracker.trackDenialStop(orderId, resultMode, isCarpool);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds are truncated: 2500 ms left shows "2s".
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
     * Shows the benefit panel and appends one row per string to benefitContainer; existing rows
     * are not removed first.
     */
    private void showBenefits(List<String> rates) {
        benefitPanel.setVisibility(View.VISIBLE);
        benefitContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < rates.size(); i++) {
            benefitContainer.addView(createBenefitRow(rates.get(i)));
        }
    }

    /**
     * Normal result: resultMode is reset, a prompt with 1 is tracked, the fixed title is set, and
     * the rate panel and its title are hidden. Button labels come from rejectResult.buttonInfo
     * when present. No countdown starts, and the alarm and header content are left as they are.
     */
    @Override
    public void showDefaultResult(NAssignDealRate rate) {
        resultMode = keepDrivingMode;
        OrderEventTracker.trackDenialPrompt(orderId, 1, isCarpool);
        headerTitle.setText(R.string.got_new_order_normally);
        rateContainer.setVisibility(View.GONE);
        rateTitle.setVisibility(View.GONE);

        NAssignDealRate.RejectResult rejectResult = rate != null ? rate.rejectResult : null;
        if (rejectResult != null && rejectResult.buttonInfo != null) {
            if (!StringUtils2.isEmpty(rejectResult.buttonInfo.btnConfirm)) {
                keepDrivingButton.setText(rejectResult.buttonInfo.btnConfirm);
            }
            if (!StringUtils2.isEmpty(rate.rejectResult.buttonInfo.btnOff)) {
                goOfflineButton.setText(rate.rejectResult.buttonInfo.btnOff);
            }
        }
    }

    /**
     * Expects rate and rate.rejectResult to be non-null; AppointModePresenterV3 checks both before
     * calling.
     */
    @Override
    public void showRefuseResult(NAssignDealRate rate) {
        NAssignDealRate.RejectResult rejectResult = rate.rejectResult;
        resultMode = goOfflineMode;
        OrderEventTracker.trackDenialPrompt(orderId, 0, isCarpool);
        NAssignDealRate.RejectResult.HeaderInfo headerInfo = rejectResult.headerInfo;
        if (headerInfo != null) {
            // An empty server title falls back to the fixed normal-result title.
            if (StringUtils2.isEmpty(headerInfo.title)) {
                headerTitle.setText(R.string.got_new_order_normally);
            } else {
                headerTitle.setText(rejectResult.headerInfo.title);
            }

            if (!StringUtils2.isEmpty(rejectResult.headerInfo.content)) {
                headerContent.setVisibility(View.VISIBLE);
                headerContent.setText(rejectResult.headerInfo.content);
            } else {
                headerContent.setVisibility(View.GONE);
            }
        } else {
            // With no headerInfo the default result runs first. It resets resultMode to 1 and
            // tracks a second prompt with 1. If rateInfo is present, the rate panel it hid is
            // shown again below.
            showDefaultResult(rate);
        }

        if (rejectResult.rateInfo != null) {
            rateContainer.setVisibility(View.VISIBLE);
            String rateStr = rejectResult.rateInfo.rate;
            if (!StringUtils2.isEmpty(rateStr)) {
                rateView.setVisibility(View.VISIBLE);
                boolean isRTL = RtlUtils.isRtl();
                // Example: rate "35" becomes "35%" in LTR or "%35" in RTL, with "35" drawn 1.5x
                // larger.
                SpannableString sp = isRTL ? buildRatioSpan("%" + rateStr, true) : buildRatioSpan(rateStr + "%", false);
                rateView.setRatioText(sp);
                // Any non-empty rateStatus shows the view's tip; its text is not used here.
                if (!StringUtils2.isEmpty(rejectResult.rateInfo.rateStatus)) {
                    rateView.showTip();
                }
            } else {
                rateView.setVisibility(View.GONE);
            }

            String title = rejectResult.rateInfo.title;
            if (!StringUtils2.isEmpty(title)) {
                rateTitle.setVisibility(View.VISIBLE);
                rateTitle.setText(rejectResult.rateInfo.title);
            } else {
                rateTitle.setVisibility(View.GONE);
            }

            List<String> rateList = rejectResult.rateInfo.benefit;
            // Rows are added only when the list has entries; a null or empty list leaves the
            // benefit panel as the layout sets it.
            if (rateList != null && rateList.size() > 0) {
                showBenefits(rejectResult.rateInfo.benefit);
            }

        } else {
            rateContainer.setVisibility(View.GONE);
        }

        if (rejectResult.alarmInfo != null) {
            alarmContainer.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(rejectResult.alarmInfo.bgDarkColor)) {
                // The layout's alarm background must be a GradientDrawable, or this cast throws.
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                GradientDrawable drawable = (GradientDrawable) alarmBackground.getBackground();
                AssitHookUtil.setColor(drawable, Color.parseColor(rejectResult.alarmInfo.bgDarkColor));
                // Alpha 70 of 255 is about 27% opacity, applied to the whole drawable after the
                // colour.
                drawable.setAlpha(70);
                alarmBackground.setBackgroundDrawable(drawable);
            }
            // An empty title or content keeps whatever text the layout already has.
            if (!StringUtils2.isEmpty(rejectResult.alarmInfo.title)) {
                alarmTitle.setText(rejectResult.alarmInfo.title);
            }
            if (!StringUtils2.isEmpty(rejectResult.alarmInfo.content)) {
                alarmContent.setText(rejectResult.alarmInfo.content);
            }
        } else {
            alarmContainer.setVisibility(View.GONE);
        }

        // Applied last, so a countdown starts only after every section is filled.
        if (rejectResult.buttonInfo != null) {
            applyButtonInfo(rejectResult.buttonInfo);
        }
    }

    @Override
    protected
    @Nullable
    View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_refuse_dialog_v3, container, false);
        initView(rootView);
        initListener();
        // Scoped to the parent fragment, so the state change from exitPage reaches the parent's
        // shared view model; exitPage needs the view created.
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
        if (viewId == R.id.keep_driving_button) {
            DriverLogger.getInstance().infoMessage("OrderAppointModeRefuseFragmentV3 -> KEEP DRIVING Button click");
            mPresenter.keepDriving();
            // Taps on this screen are tracked with the V3 events.
            OrderEventTracker.trackDenialListenV3(orderId, resultMode, isCarpool);
        } else if (viewId == R.id.go_offline_button) {
            DriverLogger.getInstance().infoMessage("OrderAppointModeRefuseFragmentV3 -> GO OFFLINE Button click");
            // 1 marks a tap; the countdown passes 0.
            mPresenter.goOffline(1);
            OrderEventTracker.trackDenialStopV3(orderId, resultMode, isCarpool);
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

    /**
     * Leaves the screen unchanged; AppointModePresenterV3's own result callbacks do not call it.
     */
    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    protected AppointModePresenterV3 createPresenter() {
        // Reads orderId and isCarpool for tracking before building the presenter; a missing
        // is_carpool reads as false.
        if (getArguments() != null) {
            isCarpool = getArguments().getBoolean("is_carpool");
            orderId = getArguments().getString("oid");
        }
        return new AppointModePresenterV3(getContext(), getArguments());
    }

    @Override
    public void hideLoadingDialog() {
        CarpoolStationHelper.hideGlobalLoading();
    }

    @Override
    public void exitPage(Bundle bundle) {
        // Hands the bundle, which may carry the quit action, to the parent-scoped view model
        // together with an EmptyState.
        viewModel.transitionTo(new SolteTixState.EmptyState(), bundle);
    }

    @Override
    public void showLoadingDialog() {
        CarpoolStationHelper.showGlobalLoading(getActivity());
    }
}
