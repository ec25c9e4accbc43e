/*
 * Drives the carpool serving screen by deciding which panels the bottom drawer shows in each order
 * state: idle, waiting or started. The passenger-confirm component is created on first need in
 * ensurePassengerConfirm and attached as a child of the presenter stored by setupSubPresenters, so
 * that presenter must be set first. Results from the confirm component come back through the
 * PickUpCallback methods, which show or hide the confirm panel or broadcast a retry request. When
 * the view is created, a saved preference may reopen the cash bills screen for the current trip.
 */
package app.orderflow.servingview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import im.OrderFragmentUtils;
import app.core.log.DriverLogger;
import pickup.PickUpCallback;
import carpool.passengers.CarpoolPassengersMvpDelegate;
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didi.gsui.orderflow.common.EndChargeWrapper;
import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersPresenterV2;
import com.didi.gsui.orderflow.common.component.carpoolpassengersv2.CarpoolPassengersViewV2;
import com.didi.gsui.orderflow.orderrunning.cashbills.CarpoolCashBillsActivity;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickPresenterV2;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.PassengerConfirmPresenter;
import com.didi.gsui.orderflow2.common.comp.psgconfirm.PassengerConfirmView;
import com.didi.util.ServingOmegaUtil;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.mvp.MvpView;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.ViewTextUtils;
import order.serving2.OrderRepository;
import passengerconfirm.PassengerConfirmMvp;

import org.jetbrains.annotations.NotNull;

/**
 * 拼客服务中相关
 */
public class CarpoolViewController extends BaseOrderServingController implements PickUpCallback {
    /**
     * Parent presenter for every child panel added here; it stays null until setupSubPresenters
     * runs.
     */
    private GoPickPresenterV2 goPickPresenter;

    /**
     * Null until the first ensurePassengerConfirm call, and reused after that;
     * setPassengerConfirmVisible does nothing while it is null.
     */
    protected PassengerConfirmMvp passengerConfirm;


    public CarpoolViewController(Context context, OrderServingViewModel viewModel) {
        super(context, viewModel);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Forwards the intent unchanged to the inherited onReceive2.
        onReceive2(intent);
    }

    @Override
    public void onError(Object msg) {
        // Shows the confirm panel again and restores the default slider text, so the driver can
        // confirm once more.
        setPassengerConfirmVisible(true);
        bottomBarDelegate.getPresenter().setSliderText(context.getString(R.string.ntn_psg_info_confirm_btn_default));
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRetryRequired() {
        // Hides the confirm panel first, then sends the action through the app-wide
        // LocalBroadcastManager; only in-process receivers registered for
        // "action_show_retry_dialog" get it.
        setPassengerConfirmVisible(false);
        Intent intent = new Intent();
        intent.setAction("action_show_retry_dialog");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance())
                .sendBroadcast(intent);
    }

    @Override
    public void onViewCreated(View view, GoPickPresenterV2 presenter) {
        super.onViewCreated(view, presenter);
        DriverLogger.getInstance().logWithDefaultTag("CarPoolViewController onCreate");

        // Runs on every view creation, so a saved cash-bills entry can reopen its screen after the
        // view is rebuilt.
        recoverCashBills();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DriverLogger.getInstance().logWithDefaultTag("CarPoolViewController onDestroy");
    }

    @Override
    public void onNightModeStateChange(NightModeState nightModeState) {
        super.onNightModeStateChange(nightModeState);
    }


    /**
     * @param carleveltype 车级别
     * @return true 显示支付方式  false 隐藏支付方式
     */
    @Override
    protected boolean shouldShowPayMethod(int carleveltype) {
        // Only car level 4 hides the pay method: 4 gives false, and 1 or any other value gives
        // true.
        return carleveltype != 4;
    }

    // 订单开始
    @Override
    public void onOrderStart(@NotNull NOrderInfo orderDto) {
        super.onOrderStart(orderDto);
        // If the bottom bar is missing, the bottom click is skipped; the parent's onOrderStart has
        // already run by then.
        if (bottomBarDelegate == null || bottomBarDelegate.getPresenter() == null) {
            DriverLogger.getInstance().infoDefault("bottomBarComponent   NULL");
            return;
        }
        //通知底部触发
        OrderFragmentUtils.notifyBottomClick();
    }

    @Override
    protected void setupSubPresenters(GoPickPresenterV2 presenter) {
        // Only stores the presenter; child panels are attached to it later by
        // ensurePassengerConfirm and attachCarpoolPassengers.
        this.goPickPresenter = presenter;
    }

    @Override
    public void onOrderChange(@NotNull NOrderInfo orderDto) {
        // The component may not exist yet, so it is ensured before confirmSelection is called on
        // its presenter.
        ensurePassengerConfirm(orderDto);
        passengerConfirm.getPresenter().confirmSelection();
    }


    @Override
    public void onOrderEnd(@NotNull NOrderInfo orderDto) {
        super.onOrderEnd(orderDto);
        // 上报服务结束信息
        OrderAnalysisReporter.getInstance().reportServingEnd(
                orderDto.mOrderId, orderDto.mTravelId,
                String.valueOf(orderDto.mStatus), String.valueOf(orderDto.mIsIgnoreEndCharge),
                orderDto.strive_car_level, String.valueOf(orderDto.mIsOfflinePay));

        // The context is cast to RawActivity, so it must be one. A new wrapper is built on every
        // order end.
        new EndChargeWrapper((RawActivity) context, viewModel, orderDto).onOrderEnded(orderDto.mOrderId);
    }

    @Override
    protected void handleIdleOrder() {
        // Each idle call builds a fresh passengers component and adds another child presenter.
        setPassengerConfirmVisible(false);
        setPayMethodVisible(false);
        attachCarpoolPassengers();
    }

    @Override
    protected void handleOrderStarted(NOrderInfo currentOrder) {
        // Started state: the map is paused, the confirm panel is hidden, and the pay method is
        // shown.
        pauseMapController();
        setPassengerConfirmVisible(false);
        showPayMethod();
    }

    @Override
    protected void handleOrderWaiting(NOrderInfo currentOrder) {
        // Waiting state: the confirm component is ensured and loads its data, then the map
        // resumes.
        ensurePassengerConfirm(currentOrder);
        passengerConfirm.getPresenter().loadData();
        resumeMapController();
    }

    protected void ensurePassengerConfirm(NOrderInfo currentOrder) {
        // The tracking event fires on every call, even when the component already exists.
        ServingOmegaUtil.trackCarpConfirmPassengerSend(currentOrder.mOrderId, currentOrder.mTravelId);

        // Built once: its presenter joins goPickPresenter, and this class becomes its listener, so
        // onError and onRetryRequired receive its results. The view starts hidden.
        if (passengerConfirm == null) {
            passengerConfirm = new PassengerConfirmMvp();
            passengerConfirm.init(context, null, defaultTag);
            PassengerConfirmPresenter presenter = passengerConfirm.getPresenter();
            View view = passengerConfirm.getView().getView();
            goPickPresenter.addChildPresenter(presenter);
            presenter.setListener(this);
            view.setVisibility(View.GONE);
        }

        // Runs on every call, not only at creation, so the confirm view takes back the drawer's
        // top slot from any view placed there since.
        if (bottomDrawer != null) {
            BottomDrawerPresenter bottomDrawerPresenter = bottomDrawer.getPresenter();
            bottomDrawerPresenter.setTopView(passengerConfirm.getView().getView());
        }
    }

    protected void setPassengerConfirmVisible(boolean visible) {
        if (passengerConfirm == null) {
            return;
        }
        PassengerConfirmView view = passengerConfirm.getView();
        view.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * If reading the current order throws, recovery is skipped.
     */
    private void recoverCashBills() {
        NOrderInfo order = null;
        try {
            order = OrderRepository.getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ImConfigPreferences configPreferences = ImConfigPreferences.getInstance();
        // The saved value is expected to hold two comma-separated parts: a travel id, then the
        // order id to open.
        String string = configPreferences.getString("cash_bills_crash_recovery", null);
        DriverLogger.getInstance().infoDefault("recoveryCashBill() order =" + string);
        String[] ids = null;
        if (string != null) {
            // String.split drops trailing empty parts, so "T1," gives one part and is ignored, and
            // "T1,O9,X" gives three parts and is ignored too.
            ids = string.split(",");
        }
        if (ids != null && ids.length == 2) {
            // For example, "T1,O9" while the current travel id is T1 opens
            // CarpoolCashBillsActivity with params_oid set to "O9". A blank second part opens
            // nothing.
            if (ViewTextUtils.equalsNullSafe(order.mTravelId, ids[0]) && !ViewTextUtils.isBlank(ids[1])) {
                Intent intent = new Intent(context, CarpoolCashBillsActivity.class);
                intent.putExtra("params_oid", ids[1]);
                context.startActivity(intent);
            }
        }
    }

    /**
     * A new delegate is created on every call. Its view replaces the drawer's top view, and its
     * presenter is added to goPickPresenter.
     */
    private void attachCarpoolPassengers() {
        MvpView<CarpoolPassengersViewV2, CarpoolPassengersPresenterV2> mvpView = new CarpoolPassengersMvpDelegate();
        mvpView.init(context, null, defaultTag);
        View view = mvpView.getView().getView();
        if (bottomDrawer != null) {
            BottomDrawerPresenter bottomDrawerPresenter = bottomDrawer.getPresenter();
            bottomDrawerPresenter.setTopView(view);
        }
        goPickPresenter.addChildPresenter(mvpView.getPresenter());
    }


}
