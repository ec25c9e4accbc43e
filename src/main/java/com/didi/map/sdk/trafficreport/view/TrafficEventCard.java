/*
 * Builds and fills a floating card that shows one traffic event's details and up to two feedback
 * buttons. initView inflates the layout, wires the click handlers, applies a theme and then asks
 * the callback for details. showEvent picks the button category by distance to the event, fills
 * the text, and schedules an automatic dismiss. The button values it picks are kept in fields: the
 * click handlers hand them to submitFeedback, and applyTheme checks them against
 * eventDetail.feedCode to keep the chosen button highlighted after a theme change.
 */
package com.didi.map.sdk.trafficreport.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.event.ButtonInfo;
import com.didi.map.sdk.proto.driver_gl.event.EventDetail;
import com.didi.map.sdk.trafficreport.R;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.global.didi.elvish.DateStyle;
import com.global.didi.elvish.TimeStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.FeedbackCallback;

import formatter.DistanceFormatter;
import geo.GeoUtils;
import app.map.feedback.EventCheckPolicy;
import app.map.feedback.MapUiUtils;
import app.map.feedback.TrackReporter;

/**
 * 事件信息
 *
 */
public class TrafficEventCard extends BaseEventCard {

    private static final String TAG = TrafficEventCard.class.getSimpleName();

    protected ImageView closeButton;
    private TextView titleView;
    private TextView roadNameView;
    private TextView subTitleView;
    private TextView sourceView;
    private LinearLayout buttonLayout;
    private Button leftButton;
    private Button rightButton;
    private LinearLayout feedbackLayout;
    private LinearLayout contentLayout;
    /**
     * Feedback codes of the two shown buttons. They stay 0 until showEvent finds at least two
     * matching buttons, and a later showEvent with fewer matches leaves the old values in place.
     */
    private int leftButtonValue;
    private int rightButtonValue;
    /**
     * Last theme passed to applyTheme. showEvent reapplies it after relabelling the buttons.
     */
    private boolean isDark;
    /**
     * Null until the first showEvent. Until then applyTheme skips the feedCode highlight step.
     */
    private EventDetail eventDetail;

    /**
     * The application context becomes the base context, and the activity is passed to the base
     * class separately.
     */
    public TrafficEventCard(Activity activity) {
        super(activity.getApplication().getApplicationContext(), activity);
    }

    /**
     * 判断当前定位点与事件之间的间距是否超过了最大值，定位或事件坐标缺失时视为超出
     *
     * @param eventType      事件类型
     * @param eventPositions 事件坐标
     */
    private boolean isOutOfRange(int eventType, LatLng eventPositions) {
        DIDILocation locationInfo = TrackReporter.getLocation(context);
        LatLng selfLocation = new LatLng(locationInfo == null ? 0L : locationInfo.getLatitude(), locationInfo == null ? 0L : locationInfo.getLongitude());
        // A missing location or a null event position counts as out of range, so the 0L
        // placeholders on the line above are never measured. Otherwise the distance is compared
        // with the interval EventCheckPolicy gives for the event type. For example, a distance of
        // 800 against an interval of 500 returns true.
        return locationInfo == null || eventPositions == null || GeoUtils.distanceBetween(selfLocation, eventPositions) > EventCheckPolicy.getInterval(eventType);
    }

    /**
     * 提交 feedback
     *
     * @param code 按钮对应的反馈值
     */
    private void submitFeedback(int code) {
        // userActed and dismissType are set before dismiss() so they already hold these values
        // during that call. The card closes even when the feedback is then refused.
        userActed = true;
        dismissType = 13;
        dismiss();
        // A card that already reported only shows a toast, and the callback is not invoked a
        // second time.
        if (alreadyReported) {
            if (context != null && context.getResources() != null) {
                MapUiUtils.showToast(context, context.getResources().getString(2131821473));
            }
            return;
        }
        if (callback != null) {
            callback.onFeedbackSelected(code);
        }

    }

    private void onCloseClick(View view) {
        dismissType = 12;
        dismiss();
    }

    private void onLeftButtonClick(View view) {
        submitFeedback(leftButtonValue);
    }

    private void onRightButtonClick(View view) {
        submitFeedback(rightButtonValue);
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        leftButton.setOnClickListener(this::onLeftButtonClick);
        rightButton.setOnClickListener(this::onRightButtonClick);
    }

    /**
     * Null entries sort before non-null ones, and the rest sort by ascending buttonIndex. For
     * example, indexes 3 and 1 give 3 - 1 = 2, so the button with index 1 comes first.
     */
    private static int compareByIndex(ButtonInfo buttonInfo1, ButtonInfo buttonInfo2) {
        if (buttonInfo1 == null && buttonInfo2 == null) {
            return 0;
        } else if (buttonInfo1 == null) {
            return -1;
        } else if (buttonInfo2 == null) {
            return 1;
        }
        return buttonInfo1.buttonIndex - buttonInfo2.buttonIndex;
    }

    /**
     * 设置来源文案，替换其中的上报时间与品牌占位符，为空隐藏
     *
     * @param textView 目标控件
     * @param name     事件类型
     * @param title    文案
     * @param time     更新时间
     */
    private void setSourceText(TextView textView, int name, String title, long time) {
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            // The {{report_time}} placeholder is replaced only when time is positive, formatted as
            // hours and minutes. With a time of zero the placeholder text stays in the string.
            if (time > 0) {
                String date = DistanceFormatter.INSTANCE.formatTime(time, DateStyle.NONE, TimeStyle.TIME_HH_MM, true);
                title = title.replace("{{report_time}}", date == null ? "" : date);
            }

            // The brand placeholder is filled only for event types 400 and 402. Other types show
            // the title as it is after the time substitution.
            textView.setText(name == 400 || name == 402 ? title.replace("{{brand}}", MapUiUtils.getBrandName(context)) : title);
            textView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 为空隐藏,不为空展示
     *
     * @param textView 目标控件
     * @param text     文案
     */
    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before showEvent or applyTheme, because it assigns every view those methods touch.
     * super.setup stores the callback that is checked below.
     */
    public void initView(boolean isDark, FeedbackCallback cameraHelper) {
        super.setup(cameraHelper);
        rootView = LayoutInflater.from(context).inflate(2131493845, null);
        contentLayout = rootView.findViewById(R.id.content_layout);
        feedbackLayout = rootView.findViewById(R.id.traffic_event_feedback_layout);

        closeButton = rootView.findViewById(R.id.icon_close);

        titleView = rootView.findViewById(R.id.traffic_event_title);
        roadNameView = rootView.findViewById(R.id.traffic_event_road_name);
        subTitleView = rootView.findViewById(R.id.traffic_event_subtitle);
        sourceView = rootView.findViewById(R.id.traffic_event_source);

        leftButton = rootView.findViewById(R.id.btn_submit);
        rightButton = rootView.findViewById(R.id.btn_abort);
        buttonLayout = rootView.findViewById(R.id.traffic_event_button_layout);

        bindClickListeners();
        // On the first call eventDetail is still null, so only the base dark or light resources
        // are applied.
        applyTheme(isDark);
        // onRequestDetail fires during initView, before showEvent fills in the content.
        if (callback != null) {
            callback.onRequestDetail();
        }
    }

    /**
     * 展示事件详情
     */
    public void showEvent(LatLng eventPos, EventDetail eventDetail) {

        this.eventDetail = eventDetail;

        List<ButtonInfo> buttonInfoList = new ArrayList<>();

        // eventDetail must be non-null here. A null eventPos or a missing location selects the far
        // button category.
        boolean isFar = isOutOfRange(eventDetail.eventType, eventPos);

        //按钮组cateCode格式
        int btnCateCode = isFar ? 211 : 201;

        //遍历btns，将存入对应的格式的按钮组
        if (eventDetail.btns != null) {
            for (ButtonInfo buttonInfo : eventDetail.btns) {
                // Null entries and buttons of the other category are skipped.
                if (buttonInfo == null || buttonInfo.cateCode != btnCateCode) {
                    continue;
                }
                buttonInfoList.add(buttonInfo);
            }

            //当按钮组的个数小于两个，则不会进行赋值,按钮布局也隐藏
            if (buttonInfoList.size() < 2) {
                // The button values are not touched here, so they keep whatever an earlier
                // showEvent set. If btns is null, the button layout keeps its previous visibility.
                buttonLayout.setVisibility(View.GONE);
            } else {
                // After sorting, the two lowest buttonIndex entries become left and right, and any
                // further entries are ignored. For example, indexes 2, 0 and 1 put index 0 on the
                // left and index 1 on the right.
                Collections.sort(buttonInfoList, (o1, o2) -> compareByIndex(o1, o2));
                leftButton.setText(buttonInfoList.get(0).buttonTitle);
                leftButtonValue = buttonInfoList.get(0).buttonValue;
                rightButton.setText(buttonInfoList.get(1).buttonTitle);
                rightButtonValue = buttonInfoList.get(1).buttonValue;
                buttonLayout.setVisibility(View.VISIBLE);
                // Restores the themed button colors before the highlight below. applyTheme itself
                // also repeats the same highlight check.
                applyTheme(isDark);
                // At most one button is highlighted. If feedCode contains both values, only the
                // left one is highlighted.
                if (eventDetail.feedCode != null && eventDetail.feedCode.size() > 0) {
                    if (eventDetail.feedCode.contains(leftButtonValue)) {
                        leftButton.setBackgroundResource(2131232478);
                        leftButton.setTextColor(context.getResources().getColor(2131099807));
                    } else if (eventDetail.feedCode.contains(rightButtonValue)) {
                        rightButton.setBackgroundResource(2131232478);
                        rightButton.setTextColor(context.getResources().getColor(2131099807));
                    }
                }
            }

        }

        // The feedback layout is hidden and the content layout shown on every call, whatever state
        // the card was in before.
        feedbackLayout.setVisibility(View.GONE);
        setTextOrHide(titleView, eventDetail.title);
        setTextOrHide(roadNameView, eventDetail.roadName);
        setTextOrHide(subTitleView, eventDetail.subTitle);
        setSourceText(sourceView, eventDetail.eventType, eventDetail.source, eventDetail.updateTime);
        contentLayout.setVisibility(View.VISIBLE);
        // Every showEvent schedules a fresh ten-second (10,000 ms) dismiss.
        dismissAfter(10 * 1000);
    }

    public void dismissAfter(long ms) {
        // closeButton is handed to the base dismissDelayed together with the delay.
        dismissDelayed(ms, closeButton);
    }

    /**
     * Needs the views assigned in initView. It first sets the plain dark or light resources on all
     * views, then re-highlights whichever button value appears in eventDetail.feedCode.
     */
    public void applyTheme(boolean isDark) {
        this.isDark = isDark;
        if (isDark) {
            rootView.setBackgroundResource(2131235432);
            closeButton.setImageResource(2131235423);

            titleView.setTextColor(context.getResources().getColor(2131101996));
            roadNameView.setTextColor(context.getResources().getColor(2131100048));
            subTitleView.setTextColor(context.getResources().getColor(2131100048));
            sourceView.setTextColor(context.getResources().getColor(2131100048));

            leftButton.setTextColor(context.getResources().getColor(2131099803));
            rightButton.setTextColor(context.getResources().getColor(2131099803));

            leftButton.setBackgroundResource(2131232476);
            rightButton.setBackgroundResource(2131232476);

        } else {
            rootView.setBackgroundResource(2131235431);
            closeButton.setImageResource(2131235422);

            titleView.setTextColor(context.getResources().getColor(2131099728));
            roadNameView.setTextColor(context.getResources().getColor(2131100372));
            subTitleView.setTextColor(context.getResources().getColor(2131100372));
            sourceView.setTextColor(context.getResources().getColor(2131100372));

            leftButton.setTextColor(context.getResources().getColor(2131099801));
            rightButton.setTextColor(context.getResources().getColor(2131099801));

            leftButton.setBackgroundResource(2131232475);
            rightButton.setBackgroundResource(2131232475);

        }

        // This re-highlight runs on every theme change, so switching themes does not clear the
        // mark on an earlier feedback.
        if (this.eventDetail != null) {
            if (this.eventDetail.feedCode != null && this.eventDetail.feedCode.size() > 0) {
                if (this.eventDetail.feedCode.contains(leftButtonValue)) {
                    leftButton.setBackgroundResource(2131232478);
                    leftButton.setTextColor(context.getResources().getColor(2131099807));
                } else if (this.eventDetail.feedCode.contains(rightButtonValue)) {
                    rightButton.setBackgroundResource(2131232478);
                    rightButton.setTextColor(context.getResources().getColor(2131099807));
                }
            }
        }
    }

    public void setOffset(int top) {
        // The top offset is passed through, and the second argument is always 30.
        super.applyStyle(top, 30);
    }
}
