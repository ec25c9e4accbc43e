/*
 * Shows a feedback prompt with a title, a description, a close icon and four option buttons, all
 * configured from a FeedbackRequest. The constructor stores the request, and setup reads it, so
 * setup must not run before construction completes. setup inflates the card, adds the button
 * layout, wires the handlers and calls bindConfig to fill text, buttons and theme. The first
 * button reports code 1 and closes the card; the second reports code 2 and stays open with the
 * result panel. The third closes the card, and the fourth closes it and reports a cancellation.
 */
package com.didi.map.sdk.trafficreport.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.map.sdk.trafficreport.ITrafficReportDelegate;
import com.didi.map.sdk.trafficreport.R;

import java.util.List;

import callback.FeedbackCallback;

import app.map.feedback.MapUiUtils;

/**
 * 路况反馈tips
 */
public class TrafficReportCard extends BaseEventCard {

    private static final String TAG = TrafficReportCard.class.getSimpleName();

    protected TextView titleView;
    protected TextView descView;
    protected ImageView iconView;

    /**
     * Set by the constructor and replaced by bindConfig. showAfterDelay reads its triggerType.
     */
    private ITrafficReportDelegate.FeedbackRequest config;
    private View buttonContainer;
    private Button firstButton;
    private Button secondButton;
    private Button fourthButton;
    private Button thirdButton;
    private View resultPanel;
    private TextView hintView;

    /**
     * config must be non-null, since its activity is read before the field is stored.
     */
    public TrafficReportCard(Context context, ITrafficReportDelegate.FeedbackRequest config) {
        super(context, config.activity);
        this.config = config;
    }

    private void onIconClick(View view) {
        dismissType = 12;
        dismiss();
    }

    private void onFirstButtonClick(View view) {
        dismissType = 13;
        userActed = true;
        dismiss();
        if (alreadyReported) {
            if (context != null && context.getResources() != null) {
                MapUiUtils.showToast(context, context.getResources().getString(2131821473));
            }
            return;
        }
        if (callback != null) {
            callback.onFeedbackSelected(1);
        }
    }

    /**
     * Unlike the first button, this keeps the card open on success and swaps the button group for
     * the result panel. If the card already reported, it shows the toast and then closes.
     */
    private void onSecondButtonClick(View view) {
        dismissType = 13;
        userActed = true;
        if (alreadyReported) {
            if (context != null && context.getResources() != null) {
                MapUiUtils.showToast(context, context.getResources().getString(2131821473));
            }
            dismiss();
            return;
        }
        buttonContainer.setVisibility(View.GONE);
        resultPanel.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onFeedbackSelected(2);
        }
    }

    private void onThirdButtonClick(View view) {
        dismissType = 14;
        dismiss();
    }

    /**
     * Reports a cancellation after closing, with no check of alreadyReported.
     */
    private void onFourthButtonClick(View view) {
        dismissType = 15;
        dismiss();
        if (callback != null) {
            callback.onFeedbackCancelled();
        }
    }

    private void bindClickListeners() {
        iconView.setOnClickListener(this::onIconClick);

        firstButton.setOnClickListener(this::onFirstButtonClick);

        secondButton.setOnClickListener(this::onSecondButtonClick);

        thirdButton.setOnClickListener(this::onThirdButtonClick);

        fourthButton.setOnClickListener(this::onFourthButtonClick);
    }

    @Override
    public void setup(FeedbackCallback cameraHelper) {
        super.setup(cameraHelper);
        LayoutInflater factory = LayoutInflater.from(context);
        rootView = factory.inflate(2131493860, null);
        titleView = rootView.findViewById(R.id.traffic_report_title);
        iconView = rootView.findViewById(R.id.icon_close);
        descView = rootView.findViewById(R.id.traffic_report_description);
        // The button layout is attached directly to rootView, which must therefore be a ViewGroup.
        // The button lookups below depend on this step.
        factory.inflate(2131493775, (ViewGroup) rootView, true);

        buttonContainer = rootView.findViewById(R.id.ll_button_group);
        resultPanel = rootView.findViewById(R.id.ll_result_group);
        firstButton = rootView.findViewById(R.id.btn_abort);
        secondButton = rootView.findViewById(R.id.btn_submit);
        thirdButton = rootView.findViewById(R.id.btn_later);
        fourthButton = rootView.findViewById(R.id.btn_dislike);
        hintView = rootView.findViewById(R.id.tv_result_hint);
        // Both groups start hidden. The bindConfig call at the end shows the button container only
        // when exactly four options are given.
        buttonContainer.setVisibility(View.GONE);
        resultPanel.setVisibility(View.GONE);

        bindClickListeners();

        bindConfig(config);
    }

    /**
     * 延时隐藏
     *
     * @param ms 毫秒
     */
    public void showAfterDelay(long ms) {
        // A prompt opened by the user gets no automatic dismiss, and its dismissType stays
        // unchanged.
        if (config.triggerType == ITrafficReportDelegate.FeedbackTriggerType.TRIGGER_BY_USER) {
            return;
        }
        dismissType = 16;
        dismissDelayed(ms, iconView);
    }

    /***
     * 绑定配置
     * @param config 反馈配置
     */
    public void bindConfig(ITrafficReportDelegate.FeedbackRequest config) {
        this.config = config;

        setTitle(config.content);
        setDesc(config.extra);
        setButtons(config.options);
        // The request's anonymous flag is what selects the dark or light theme.
        applyTheme(config.anonymous);
    }

    public void applyTheme(boolean isDark) {
        // Without a context or its resources, no view is restyled.
        if (context == null || context.getResources() == null) {
            return;
        }
        if (isDark) {
            rootView.setBackgroundResource(2131235432);
            titleView.setTextColor(context.getResources().getColor(2131101996));
            descView.setTextColor(context.getResources().getColor(2131100048));
            iconView.setImageResource(2131235423);
            thirdButton.setTextColor(context.getResources().getColor(2131101996));
            thirdButton.setBackgroundResource(2131235420);

        } else {
            rootView.setBackgroundResource(2131235431);
            titleView.setTextColor(context.getResources().getColor(2131099728));
            descView.setTextColor(context.getResources().getColor(2131100372));
            iconView.setImageResource(2131235422);
            thirdButton.setTextColor(context.getResources().getColor(2131100046));
            thirdButton.setBackgroundResource(2131235419);
        }
    }

    /**
     * 设置按钮，数量不为4时隐藏按钮组
     *
     * @param options 按钮选项
     */
    public void setButtons(List<ITrafficReportDelegate.FeedbackOption> options) {
        // INVISIBLE keeps the container's space in the layout, unlike GONE.
        if (options == null || options.size() != 4) {
            buttonContainer.setVisibility(View.INVISIBLE);
            return;
        }
        for (ITrafficReportDelegate.FeedbackOption option : options) {
            // Labels are routed by end value: 1, 2, 11 and 12 go to the first, second, third and
            // fourth buttons. Other values are ignored. So four options with a repeated end value
            // leave at least one button with its layout text.
            if (option.end == 1) {
                firstButton.setText(option.label);
            } else if (option.end == 2) {
                secondButton.setText(option.label);
            } else if (option.end == 11) {
                thirdButton.setText(option.label);
            } else if (option.end == 12) {
                fourthButton.setText(option.label);
            }
        }
        buttonContainer.setVisibility(View.VISIBLE);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
