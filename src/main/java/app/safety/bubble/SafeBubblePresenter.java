/*
 * Drives a safety bubble view. While resumed, it listens for order events and EventBus posts, asks
 * SafetyToolkitCenter for detail data, and binds each SFDetailBean that arrives to the view.
 * onCreate clears earlier toolkit state and registers a close receiver, which onDestroy
 * unregisters. onResume and onPause add and remove the EventBus subscription and the order
 * listener, and pass the pause or resume on to the inner view. Fetches from onResume and from
 * OptionalText posts happen only while the view is VISIBLE. Order events fetch without that check.
 */
package app.safety.bubble;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.didichuxing.driver.sdk.mvp.IPresenter;
import com.didiglobal.driver.comp.velvebex.bubble.serving.SafeBubbleServingView;
import com.didiglobal.driver.comp.velvebex.model.SFDetailBean;
import com.didiglobal.driver.comp.velvebex.record.TripManualRecordManager;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitCenter;

import app.driver.proxy.OrderApi;
import app.driver.proxy.OrderFacade;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import textutil.OptionalText;

/**
 * 安全气泡逻辑：订单事件到来或视图可见时拉取气泡数据
 */

public class SafeBubblePresenter extends IPresenter<SafeBubbleServingView> {
    private OrderApi.OrderListener orderListener = new OrderApi.OrderListener() {
        @Override
        public void onOrderEvent(String nOrderInfo, Bundle event) {
            SafetyToolkitCenter.fetchDetailById(null);
        }
    };

    public SafeBubblePresenter(Context context) {
        super(context);
    }


    @Subscribe
    public void onDataChange(SFDetailBean data) {
        // Null posts are dropped, so bindData is never given null.
        if (data == null) {
            return;
        }
        view.bindData(data);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 清除之前状态
        SafetyToolkitCenter.clear();
        TripManualRecordManager.getInstance().registerCloseReceiver();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        TripManualRecordManager.getInstance().unregisterCloseReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        OrderFacade.getInstance().removeOrderListener(orderListener);
        if (this.view != null && view.getView() != null) {
            this.view.getView().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This must stay paired with the unregister in onPause. EventBus refuses a second register
        // of the same subscriber, and posts sent while paused are not delivered here.
        EventBus.getDefault().register(this);
        OrderFacade.getInstance().addOrderListener(orderListener);
        if (this.view != null && view.getView() != null) {
            this.view.getView().onResume();
        }
        if (this.isViewVisible()) {
            SafetyToolkitCenter.fetchDetailById(null);
        }
    }

    @Subscribe
    public void onDataChange(OptionalText data) {
        if (this.isViewVisible()) {
            SafetyToolkitCenter.fetchDetailById(data.getValue());
        }
    }

    private boolean isViewVisible() {
        return this.view != null && this.view.getVisibility() == View.VISIBLE;
    }
}
