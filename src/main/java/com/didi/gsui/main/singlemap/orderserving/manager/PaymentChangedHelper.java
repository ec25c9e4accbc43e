/*
 * Turns a payment-method-changed push into order data updates and a floating notice.
 * showPaymentNotice first parses the intent and checks it against the serving order, then
 * applyPaymentChange writes the new payment fields into the cached orders. Only for status code 4
 * does it go on to refresh the page and pick the notice style. With the app in the background it
 * shows a system-style float tip; in the foreground it shows a PaymentChangedFloatView. The icon
 * is loaded through Glide first. The parsed model, order and page controller are kept in fields
 * across these steps, and reset clears them.
 */
package com.didi.gsui.main.singlemap.orderserving.manager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickFragmentV2;
import com.didi.protobuf.model.PaymentMethodChangedModel;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.core.log.DriverLogger;

import app.order3.OrderCache;

import app.orderflow.servingview.BaseOrderServingController;
import app.orderflow.servingview.ServingViewCallback;

import app.image.DimensionUtil;

import floatwindow.DriverFloatViewManager;

import floatwindow2.FloatWindowConfig;

import activity.ActivityManager2;

import order.serving2.OrderRepository;

public class PaymentChangedHelper {

    /**
     * The model from the last parsed push. It is read again when the icon load finishes, which can
     * happen after showPaymentNotice has returned.
     */
    private PaymentMethodChangedModel paymentModel;
    private NOrderInfo orderInfo;
    /**
     * Set only when the fragment passed in is visible and its view controller is a
     * BaseOrderServingController.
     */
    private BaseOrderServingController pageController;

    /**
     * 构造
     *
     * @return helper
     */
    public static PaymentChangedHelper newInstance() {
        return new PaymentChangedHelper();
    }


    /**
     * 解析推送打开的数据
     *
     * @param intent   intent
     * @param fragment fragment
     * @return bool type
     */
    private boolean parseIntent(Intent intent, GoPickFragmentV2 fragment) {
        if (intent == null) {
            return false;
        }
        try {
            // A wrong extra type throws a ClassCastException, which the catch below turns into
            // false.
            paymentModel = (PaymentMethodChangedModel) intent.getSerializableExtra("extra_push_data");
            orderInfo = OrderRepository.getCurrentServingOrder();
            // The push is rejected when it has no model, no pay text or no serving order. The next
            // check requires the push oid to equal the serving order id; a null oid throws there
            // and is caught as false.
            if (paymentModel == null || !paymentModel.hasPayText() || orderInfo == null) {
                DriverLogger.getInstance().logWithDefaultTag("PMCM data is empty ");
                return false;
            }

            /**
             * 校验订单信息是否相同
             */
            if (!paymentModel.oid.equals(orderInfo.mOrderId)) {
                DriverLogger.getInstance().logWithDefaultTag("PMCM data is changed ");
                return false;
            }

            // A hidden fragment gives no controller, so applyPaymentChange skips the page refresh
            // but can still show the notice.
            if (fragment != null && fragment.isVisible()) {
                ServingViewCallback viewController = fragment.getViewController();
                if (viewController instanceof BaseOrderServingController) {
                    pageController = (BaseOrderServingController) viewController;
                }
            }
        } catch (Exception e) {
            // Any failure while parsing makes showPaymentNotice stop before any order data
            // changes.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void showPaymentView() {
        // Without overlay permission no notice is shown at all, even though the order data was
        // already updated.
        if (paymentModel != null && DriverFloatViewManager.checkOverlayPermission(DriverApplication.getInstance())) {
            boolean isInBackground = ActivityManager2.getInstance().isBackground();
            // Background selects the out icon and the system tip; foreground selects the in icon
            // and the in-app card.
            if (isInBackground) {
                loadIcon(paymentModel.outIconUrl, true);
            } else {
                loadIcon(paymentModel.inIconUrl, false);
            }
        }
    }

    private void applyPaymentChange() {
        // The update goes first to the cache's current order, then to the cached entry for the
        // parsed order id, which may be the same object.
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        if (order == null || paymentModel == null) {
            return;
        }
        /*
         * 数据动态
         */
        order.payment_view = paymentModel.payment_view;
        order.mPayTypeChangeMsg = paymentModel.payTypeChangeMsg;
        order.mIsOfflinePay = paymentModel.isOfflinePay;

        NOrderInfo info = OrderCache.getInstance().getOrder(orderInfo.mOrderId);

        // The id comparison makes sure that only the entry for the matched order gets the new
        // payment fields.
        if (info != null && info.mOrderId.equals(orderInfo.mOrderId)) {
            info.payment_view = paymentModel.payment_view;
            info.mPayTypeChangeMsg = paymentModel.payTypeChangeMsg;
            info.mIsOfflinePay = paymentModel.isOfflinePay;
        }
        // From here on orderInfo is the cache's current order, so the status check reads that
        // order, not the one from OrderRepository.
        orderInfo = order;
        // The payment fields above are already written; only a status code of 4 goes on to the
        // page refresh and the notice.
        if (orderInfo.getStatusCode() != 4) {
            return;
        }
        if (pageController != null) {
            pageController.refreshPayMethod();
        }
        showPaymentView();
    }

    /**
     * 下载icon
     */
    private void loadIcon(String imageUrl, final boolean isOutsideApp) {
        // An empty URL skips the download and goes straight to the default icon.
        if (TextUtils.isEmpty(imageUrl)) {
            showFloatNotice(null, isOutsideApp);
            return;
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(DriverApplication.getInstance()).
                asBitmap().load(imageUrl);
        if (isOutsideApp) {
            // Only the system-tip icon is resized, to a 24 dp square converted to pixels for the
            // device.
            int iconSize = DimensionUtil.dip2px(DriverApplication.getInstance(), 24.0F);
            requestBuilder = requestBuilder.override(iconSize, iconSize);
        }
        // Both the success and the failure callback show the notice, so a failed download only
        // changes the icon.
        requestBuilder.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showFloatNotice(resource, isOutsideApp);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                showFloatNotice(null, isOutsideApp);
            }
        });
    }

    /**
     * 显示
     *
     * @param iconBitmap   bitmap
     * @param isOutsideApp isOutsideApp
     */
    private void showFloatNotice(Bitmap iconBitmap, boolean isOutsideApp) {
        final DriverFloatViewManager floatManager = DriverFloatViewManager.getInstance(DriverApplication.getInstance());
        if (iconBitmap == null) {
            // The fallback drawable depends on the mode, so each style always has an icon.
            iconBitmap = BitmapFactory.decodeResource(DriverApplication.getInstance().getResources(),
                    isOutsideApp ? R.drawable.img_ds_float_page_icon : R.drawable.img_ds_float_notice_icon);
        }

        if (isOutsideApp) {
            // The model title is placed in the tip's subtitle slot and the subtitle in its text
            // slot. back_time is in seconds and is turned into milliseconds, for example 5 becomes
            // 5000.
            floatManager.showCustomTips(new FloatWindowConfig.FloatWindowBuilder()
                    .setSubtitle(paymentModel.title)
                    .setCategory(10011)
                    .setText(paymentModel.subtitle)
                    .setForegroundImage(iconBitmap)
                    .setMode(FloatWindowConfig.MODE_MAX)
                    .setBackgroundColorRes(R.color.red_DC4141)
                    .setDurationMs(paymentModel.back_time * 1000)
                    .build());
        } else {
            // Both the button click and the end of the countdown hide the same custom view.
            PaymentChangedFloatView customView = new PaymentChangedFloatView(DriverApplication.getInstance());
            customView.setViewData(paymentModel, iconBitmap, new PaymentChangedFloatView.ActionListener() {
                @Override
                public void onActionClick() {
                    floatManager.hideCustomView2();
                }

                @Override
                public void onDismiss() {
                    floatManager.hideCustomView2();
                }
            });
            floatManager.showCustomView2(customView, 1L, true);
        }
    }


    /**
     * 展示
     *
     * @param intent   intent
     * @param fragment fragment
     */
    public void showPaymentNotice(Intent intent, GoPickFragmentV2 fragment) {
        // The parse has to succeed before any cached order is changed.
        if (!parseIntent(intent, fragment)) {
            return;
        }
        applyPaymentChange();
    }

    /**
     * 复位
     */
    public void reset() {
        // Clears the stored push, order and page controller so a later call does not reuse them.
        pageController = null;
        paymentModel = null;
        orderInfo = null;
    }

    /**
     * Instances are created only through newInstance.
     */
    private PaymentChangedHelper() {

    }
}
