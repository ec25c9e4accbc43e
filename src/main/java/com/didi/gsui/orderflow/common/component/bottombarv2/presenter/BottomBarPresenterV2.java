/*
 * Drives the bottom slider of the order flow. It picks the slider's title, enabled state, colors
 * and animation file names from the current order's carpool type and status code. It turns a
 * completed slide into the matching order-state callback. Local broadcasts and SlideEnableEvent
 * posts from EventBus both lead into updateBottomBar, renderBar or handleSlideFull. A refresh runs
 * getCurrentOrder, then one build*State method that fills a ThemeStyle, then applyBarAnimation,
 * then renderBar, which pushes everything into the view and resets the slider. The owner supplies
 * the callback and the tip container through setCallback and setContainer.
 */
package com.didi.gsui.orderflow.common.component.bottombarv2.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.HandlerUtils;
import com.didi.ui.SlideGuideManager;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.core.ui.dialog.common.DialogController;
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.WayPoint;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.didiglobal.R;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.image.RtlUtils;

import app.driver.proxy.ActionCallback;

import app.order.phoneprotect.OrderPhoneHelper;

import app.ui.util.ToastUtil;

import app.orderflow.OrderDetailFetcher;

import app.core.log.DriverLogger;

import theme.ThemeStyle;

import ui.theme.ThemeUtils;

import im.OrderFragmentUtils;

import driver.support.LoadingManager;

import order.serving2.OrderRepository;

import order.api.CancelOrderRequest;

import event.SlideEnableEvent;

import orderlistener.OrderStateListener;

import java.util.List;

import app.slide.WayPointTips;

import app.bottombar.contract.IBottomBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomBarPresenterV2 extends IPresenter<IBottomBarView> {

    /**
     * Receives order start, change and end. While it is null, a completed slide only schedules the
     * slider reset.
     */
    private OrderStateListener callback;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            // A blank action is ignored.
            if (ViewTextUtils.isBlank(action)) {
                return;
            }
            switch (action) {
                case "action_order_status_changed":
                // A change made by the passenger refreshes the bar the same way a status change
                // does.
                case "action_order_modify_by_passenger":
                    updateBottomBar();
                    DriverLogger.getInstance().debugMessage("BottomBarPresenter --->>>" + "BroadcastReceiver : action = action_order_status_changed");
                    break;
                case "action_order_state_request_failed":
                    showRetryDialog();
                    break;
                case "action_order_state_loading":
                    view.resetSlider();
                    break;
                case "action_slide_bottom_bar":
                    // The type number only reaches the log for status 4: 1 means a slide, 2 means
                    // this broadcast, and 3 means the retry dialog.
                    handleSlideFull(2);
                    break;
                case "action_show_retry_dialog":
                    view.resetSlider();
                    showRetryDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created on the first show and reused after that. It is dismissed when a normal status-4
     * order has no usable way points.
     */
    private WayPointTips wayPointTips;
    private RelativeLayout container;


    public BottomBarPresenterV2(Context context) {
        super(context);
    }


    /**
     * A null order leaves the bar untouched.
     */
    private void updateBottomBar() {

        final NOrderInfo info = getCurrentOrder();
        if (info == null) {
            return;
        }
        ThemeStyle themeStyle = new ThemeStyle();
        themeStyle.visible = true;

        // Carpool types 2 and 4 have their own title tables. Any other value uses the normal-order
        // titles.
        if (info.mIsCarPool == 2) {
            themeStyle = buildCarPoolTwoState(themeStyle, info);

        } else if (info.mIsCarPool == 4) {
            themeStyle = buildCarPoolFourState(themeStyle, info);

        } else {
            themeStyle = buildNormalState(themeStyle, info);
        }
        // The builders return null for status codes other than 1, 2, 4 and 1024. In that case
        // nothing is rendered and the bar keeps its previous look.
        if (themeStyle != null) {
            applyBarAnimation(themeStyle, info);
            renderBar(themeStyle);
        }
    }

    /**
     * A thrown exception and a missing order both come back as null.
     */
    private NOrderInfo getCurrentOrder() {
        NOrderInfo info = null;
        try {
            info = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private ThemeStyle buildCarPoolTwoState(ThemeStyle themeStyle, NOrderInfo info) {
        switch (info.getStatusCode()) {
            case 1:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131823709);

                break;
            case 2:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131825243);
                break;
            case 4:
                // The status 4 title is formatted with the carpool passenger's nickname.
                themeStyle.title = ViewTextUtils.formatStringFromContext(context, 2131825245, info.mCarPoolPsgNickName);
                break;
            case 1024: //涉及滑块可见性
                themeStyle.visible = false;
                // The title still gets set for 1024, using the same text as status 1.
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131823709);
                break;
            default:
                return null;
        }
        return themeStyle;
    }

    private ThemeStyle buildCarPoolFourState(ThemeStyle themeStyle, NOrderInfo info) {
        switch (info.getStatusCode()) {
            case 1:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131821939);
                break;
            case 2:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131821934);
                break;
            case 4:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131821933);
                break;
            case 1024: //涉及滑块可见性
                themeStyle.visible = false;
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131821941);
                break;
            default:
                return null;
        }
        return themeStyle;
    }

    //普通订单文案
    private ThemeStyle buildNormalState(ThemeStyle themeStyle, NOrderInfo info) {
        switch (info.getStatusCode()) {
            case 1:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131823710);
                break;
            case 2:
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131825242);
                break;
            case 4:
                // Button text from the server wins over the way-point and offline-pay titles. With
                // it set, the way-point tips are neither shown nor dismissed.
                if (!TextUtils.isEmpty(info.mStatusButtonText)) {
                    themeStyle.title = info.mStatusButtonText;
                } else {
                    // Way-point titles need both way_points and the available stops to be
                    // non-empty.
                    if (info.way_point_info != null && CollectionUtils.isListNotEmpty(info.way_point_info.way_points) && CollectionUtils.isListNotEmpty(info.way_point_info.getAvailableStops())) {
                        List<WayPoint> points = info.way_point_info.way_points;
                        // Text is written onto way_points entries, but the title is read from the
                        // first available stop, which need not be way_points.get(0). One or two
                        // points get formatted text. With three or more points, only the first
                        // entry gets text.
                        if (points.size() == 1) {
                            points.get(0).displayText = ViewTextUtils.formatStringFromContext(context, 2131825240, ViewTextUtils.getStringRes(2131823631));
                        } else if (points.size() == 2) {
                            points.get(0).displayText = ViewTextUtils.formatStringFromContext(context, 2131825240, ViewTextUtils.getStringRes(2131823631));
                            points.get(1).displayText = ViewTextUtils.formatStringFromContext(context, 2131825240, ViewTextUtils.getStringRes(2131825527));
                        } else {
                            points.get(0).displayText = ViewTextUtils.getStringFromContext(context, 2131825241);
                        }
                        themeStyle.title = info.way_point_info.getAvailableStops().get(0).displayText;
                        // Runs on every refresh while way points remain, so hidden tips are shown
                        // again.
                        showWayPointTips();
                    } else {
                        if (wayPointTips != null) {
                            wayPointTips.dismiss();
                        }
                        //线下支付默认文案覆盖
                        if (info.mIsOfflinePay == 1 && !info.isCarPool()) {
                            themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131821801);
                        } else {
                            themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131825244);
                        }
                    }
                }
                break;
            case 1024:
                themeStyle.visible = false;
                themeStyle.title = ViewTextUtils.getStringFromContext(context, 2131823710);
                break;
            default:
                return null;
        }
        return themeStyle;
    }

    /**
     * With no current order, even the reset is skipped. The reset is scheduled before the callback
     * check, so the slider returns to normal 2 seconds later even when no callback is set. The
     * branch uses the raw mStatus, while the titles use getStatusCode(). The tracking at the end
     * is reached only when a callback exists.
     */
    private void handleSlideFull(int type) {
        NOrderInfo info = getCurrentOrder();
        if (info == null) {
            return;
        }
        //重置slide状态
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshSlider();
            }
        }, 2000L);
        if (callback == null) {
            return;
        }
        switch (info.mStatus) {
            case 1:
                callback.onOrderStart(info);
                break;
            case 2:
                // If either coordinate is exactly 0, the order is treated as having no
                // destination.
                if (info.mToLng == 0 || info.mToLat == 0) {
                    handleNoDestination(info);
                } else {
                    callback.onOrderChange(info);
                }
                break;
            case 4:
                DriverLogger.getInstance().infoDefault("type = " + type + ", orderId = " + info.mOrderId);
                callback.onOrderEnd(info);
                break;
            default:
                DriverLogger.getInstance().infoDefault("handlerBottomBarSlideFull  other status =" + info.mStatus);
                // Any other status is passed on as a bottom click.
                OrderFragmentUtils.notifyBottomClick();
                break;
        }

        ServingOmegaUtil.trackTripCardStatusButton();
    }

    private void showRetryDialog() {
        try {
            // Anything thrown while building the dialog is swallowed, so a failure leaves no
            // dialog and no error. The neutral button retries the slide as type 3.
            DialogDriver.Builder builder = new DialogDriver.Builder(context)
                    .setThirdButtonText(context.getString(2131823381))
                    .setFirstButtonText(context.getString(2131823503))
                    .setSecondButtonText(context.getString(2131823502))
                    .setListener(new DialogDriver.DialogListener() {
                        @Override
                        public void onPositiveClick(DialogController dialog, View view) {
                            super.onPositiveClick(dialog, view);
                            dialog.close();
                        }

                        @Override
                        public void onNeutralClick(DialogController dialog, View view) {
                            super.onNeutralClick(dialog, view);
                            handleSlideFull(3);
                            dialog.close();
                        }
                    });
            builder.create().setCancelable(false);
        } catch (Throwable ignored) {

        }
    }

    private void showWayPointTips() {
        // Tips are suppressed only when the stored count is exactly 3. This presenter only reads
        // the count.
        int tipCount = ImConfigPreferences.getInstance().getInt("local_count_way_point_tips", 0);
        if (tipCount == 3) {
            return;
        }
        if (wayPointTips != null) {
            wayPointTips.show();
            return;
        }
        // The container is captured when the tips are first created, so setContainer must run
        // before then. Later calls do not affect tips that already exist.
        wayPointTips = new WayPointTips(context, container);
        wayPointTips.show();
    }

    /**
     * The colors follow getStatusCode(): 2 and 4 have their own sets, and every other code gets
     * the default set. renderBar passes textColorRes to setBackGroundColor and backgroundColorRes
     * to setTextColor. The subtitle and description fields carry the arrow and loading animation
     * file names.
     */
    private void applyBarAnimation(ThemeStyle themeStyle, NOrderInfo info) {
        int textColor;
        // This default background applies to every status except 4.
        int backgroundColor = 2131100216;
        String arrowAnimation;
        String loadingAnimation;

        switch (info.getStatusCode()) {
            case 2:
                textColor = 2131101735;
                // Right-to-left layouts get the mirrored arrow animation.
                arrowAnimation = RtlUtils.isRtl() ? "lottie_global_arrow_blue_rtl.json" : "lottie_global_arrow_blue.json";
                loadingAnimation = "lottie_global_loading_blue.json";
                break;

            case 4:
                textColor = ThemeUtils.resolveThemeAttr(context, R.attr.slider_bar_trip_background);
                backgroundColor = ThemeUtils.resolveThemeAttr(context, R.attr.slider_bar_trip_text_color);
                arrowAnimation = RtlUtils.isRtl() ? "lottie_global_arrow_yellow_rtl.json" : "lottie_global_arrow_yellow.json";
                loadingAnimation = "lottie_global_loading_yellow.json";
                break;

            default:
                textColor = 2131101728;
                arrowAnimation = RtlUtils.isRtl() ? "lottie_global_arrow_green_rtl.json" : "lottie_global_arrow_green.json";
                loadingAnimation = "lottie_global_loading_green.json";
                break;
        }
        themeStyle.textColorRes = textColor;
        themeStyle.backgroundColorRes = backgroundColor;
        themeStyle.subtitle = arrowAnimation;
        themeStyle.description = loadingAnimation;
    }

    /**
     * A blank title is skipped, so the slider keeps its old text. A color that cannot be resolved
     * throws, is ignored, and the text color stays as it was. Each render ends by resetting the
     * slider, which hides its loading state.
     */
    private void renderBar(ThemeStyle themeStyle) {
        if (themeStyle == null) {
            return;
        }
        view.setSlideEnable(themeStyle.visible);
        if (!ViewTextUtils.isBlank(themeStyle.title)) { //避免空文案被设置滑块
            view.setSliderText(themeStyle.title);
        }
        view.setBackGroundColor(themeStyle.textColorRes, themeStyle.subtitle, themeStyle.description);
        try {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, themeStyle.backgroundColorRes);
            view.setTextColor(colorStateList);
        } catch (Exception ignored) {

        }

		view.resetSlider();
    }

    /**
     * 更新底部滑块状态
     *
     * @param event 滑块是否可用的事件
     */
    @Subscribe
    public void EnableView(SlideEnableEvent event) {
        if (!event.enabled) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    ThemeStyle style = new ThemeStyle();
                    if (RtlUtils.isRtl()) {
                        style.subtitle = "lottie_global_arrow_grey_rtl.json";
                    } else {
                        style.subtitle = "lottie_global_arrow_grey.json";
                    }

                    style.visible = false;
                    style.textColorRes = 2131101732;
                    renderBar(style);
                }
            });
        } else {
            updateBottomBar();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The slide guide is reset for each new presenter before any slide can be cancelled.
        SlideGuideManager.getInstance().reset();
        IntentFilter intentFilter = new IntentFilter("action_order_status_changed");
        intentFilter.addAction("action_order_state_loading");
        intentFilter.addAction("action_order_modify_by_passenger");
        intentFilter.addAction("action_order_state_request_failed");
        intentFilter.addAction("action_show_retry_dialog");
        intentFilter.addAction("action_slide_bottom_bar");
        // Registered with the application context, so onDestroy has to unregister it.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).registerReceiver(stateReceiver,
                intentFilter);
        view.setSlideFullListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleSlideFull(1);
            }
        });
        // The first render happens before EventBus registration, so a SlideEnableEvent posted
        // before this point does not reach this presenter.
        updateBottomBar();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).unregisterReceiver(stateReceiver);
        // Dropping the callback stops the async results from handleNoDestination from reaching the
        // owner.
        callback = null;
    }

    /**
     * First fetches the stored order again. On success, onOrderChange gets the re-read order,
     * which may be null. On failure, the order is reassigned with a fixed reason id. A successful
     * reassignment is submitted as a cancel, and a failed one shows the server error message when
     * a response exists. Both outcomes of the fetch dismiss the loading manager first.
     */
    private void handleNoDestination(NOrderInfo order) {
        OrderDetailFetcher.fetchStoredOrder(context, new ActionCallback() {

            @Override
            public void onSuccess() {
                LoadingManager.getInstance().dismiss();
                if (callback != null) {
                    callback.onOrderChange(getCurrentOrder());
                }
            }

            @Override
            public void onFailure() {
                LoadingManager.getInstance().dismiss();

                CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
                cancelOrderRequest.reassignOrderWithReason(order.mOrderId, "{reason_id:9001}",
                        "",
                        new ResponseCallback<NSeriesOrderCancelResponse>() {

                            @Override
                            public void onFailure(String requestName, final NBaseResponse exception) {
                                if (exception != null) {
                                    ToastUtil.showWarning(exception.getErrmsg());
                                }
                            }

                            @Override
                            public void onSuccess(String requestName, NSeriesOrderCancelResponse result) {
                                OrderPhoneHelper.submitCancelOrder(result, order.mOrderId, "travel_detail2", false);
                            }
                        });
            }
        });
    }

    /**
     * Also run by the reset that handleSlideFull schedules 2 seconds after a slide.
     */
    public void refreshSlider() {
        view.resetSlider();
    }


    public void setCallback(OrderStateListener listener) {
        this.callback = listener;
    }

    /**
     * Passed straight to the view, with no blank check at this level.
     */
    public void setSliderText(String text) {
        view.setSliderText(text);
    }


    public void setContainer(RelativeLayout container) {
        this.container = container;
    }
}
