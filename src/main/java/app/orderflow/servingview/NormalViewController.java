/*
 * Drives the serving screen for normal orders. setupSubPresenters builds a hidden passenger info
 * panel at the top of the drawer, and later handlers toggle it, so that method must run before
 * them. In the waiting state the panel is shown, the map resumes and a reminder dialog is
 * prepared. In the started state the map pauses, the pay method is shown, receiver info is
 * attached and a first-use waypoint tip may appear. When the order ends, any remaining waypoint
 * stops are handled first; only without them is the end reported and charged.
 */
package app.orderflow.servingview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.passengerinfo.PassengerInfoPanel;
import app.proxy.FlagReaderProxy2;
import app.receiverinfo.ReceiverInfoMvp;
import app.tripcancel.FirstUseTipsDialog;
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel;
import com.didi.gsui.orderflow.common.EndChargeWrapper;
import com.didi.gsui.orderflow.common.component.bottomdrawer.presenter.BottomDrawerPresenter;
import com.didi.gsui.orderflow.common.component.receiverinfov2.presenter.ReceiverInfoPresenterV2;
import com.didi.gsui.orderflow.orderrunning.ordertravelv2.GoPickPresenterV2;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.analysis.OrderAnalysisReporter;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import zenlenia.ArriveWayPointHelper;
import im.OrderFragmentUtils;
import dialog.ConfirmDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 普通订单的服务中
 */
public class NormalViewController extends BaseOrderServingController {
    /**
     * Set by setupSubPresenters and dereferenced without a check in setPassengerInfoVisible.
     */
    private View passengerInfoView;
    /**
     * Built at the first order end without stops and then reused. It keeps the order it was built
     * with, and later calls pass only the new order id.
     */
    private EndChargeWrapper endChargeWrapper;
    /**
     * Non-null once the receiver panel exists, so it is built at most once.
     */
    private View receiverInfoView;
    public NormalViewController(Context context, OrderServingViewModel viewModel) {
        super(context, viewModel);
    }

    @Override
    protected void setupSubPresenters(GoPickPresenterV2 presenter) {
        // The panel becomes the drawer's top view, with its presenter as a child, and stays hidden
        // until the idle or waiting state shows it.
        PassengerInfoPanel passengerInfoPanel = new PassengerInfoPanel();
        passengerInfoPanel.init(context, null, defaultTag);
        passengerInfoView = passengerInfoPanel.getView().getView();
        if (bottomDrawer != null) {
            bottomDrawer.getPresenter().setTopView(passengerInfoView);
        }
        presenter.addChildPresenter( passengerInfoPanel.getPresenter() );
        passengerInfoView.setVisibility(View.GONE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Null intents are ignored.
        if(intent != null){
            onReceive2(intent);
        }
    }

    /**
     * Unlike the carpool controllers, no confirmation is made here; only the bottom click is
     * triggered.
     */
    @Override
    public void onOrderChange(@NotNull NOrderInfo orderDto) {
        //通知底部触发
        OrderFragmentUtils.notifyBottomClick();
    }

    @Override
    protected void handleIdleOrder() {
        setPassengerInfoVisible(true);
    }

    @Override
    protected void handleOrderStarted(NOrderInfo currentOrder) {
        pauseMapController();
        showPayMethod();
        setPassengerInfoVisible(false);

        // Receiver info is attached only when the order has a receiver.
        if (currentOrder.receiver != null) {
            attachReceiverInfo();
        }
        // The tip shows only when available stops exist and the stored flag is false; a missing
        // flag counts as false. This code only reads the flag.
        if (currentOrder.way_point_info != null && CollectionUtils.isListNotEmpty(currentOrder.way_point_info.getAvailableStops())) {
            //判断是否显示过首次加途弹框
            if (!ImConfigPreferences.getInstance().getBoolean("flag_tips_first_user_show", false)) {
                new FirstUseTipsDialog(context, R.style.IphoneDialog).show();
            }
        }
    }

    @Override
    protected void handleOrderWaiting(NOrderInfo currentOrder) {
        setPassengerInfoVisible(true);
        resumeMapController();
        // Returns early unless the flag reader is available and the "don't remind again" choice is
        // unset.
        showTipsDialog();
    }

    @Override
    public void onViewCreated(View view, GoPickPresenterV2 presenter) {
        super.onViewCreated(view, presenter);
        DriverLogger.getInstance().logWithDefaultTag("NormalViewControllerV2 onCreate hashcode = " + hashCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DriverLogger.getInstance().logWithDefaultTag("NormalViewControllerV2 onDestroy hashcode = " + hashCode());
    }

    @Override
    public void onOrderStart(@NotNull NOrderInfo orderDto) {
        super.onOrderStart(orderDto);
        // If the bottom bar is missing, the click is skipped after the parent's onOrderStart has
        // run.
        if (bottomBarDelegate == null || bottomBarDelegate.getPresenter() == null) {
            DriverLogger.getInstance().infoDefault("NormalViewControllerV2 bottomBarComponent   NULL");
            return;
        }
        //通知底部触发
        OrderFragmentUtils.notifyBottomClick();
    }

    @Override
    public void onOrderEnd(@NotNull NOrderInfo orderDto) {
        super.onOrderEnd(orderDto);
        //途径点没有到达，弹框选择到达送达
        if(orderDto.way_point_info != null && CollectionUtils.isListNotEmpty(orderDto.way_point_info.getAvailableStops())){
            DriverLogger.getInstance().infoDefault("NormalViewControllerV2 arrived + " + orderDto.way_point_info.getAvailableStops().size());
            ArriveWayPointHelper.arriveAtWayPoint(context, orderDto, new ArriveWayPointHelper.ArriveFailListener() {
                @Override
                public void onFailed() {
                    Intent intent = new Intent("action_show_retry_dialog");
                    LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
                }
            });
        } else { // 服务结束的回调
            // 上报服务结束信息
            OrderAnalysisReporter.getInstance().reportServingEnd(
                    orderDto.mOrderId, orderDto.mTravelId,
                    String.valueOf(orderDto.mStatus), String.valueOf(orderDto.mIsIgnoreEndCharge),
                    orderDto.strive_car_level, String.valueOf(orderDto.mIsOfflinePay));
            // Created lazily and reused on later order ends.
            if(endChargeWrapper == null){
                endChargeWrapper = new EndChargeWrapper((RawActivity) context,viewModel,orderDto );
            }
            endChargeWrapper.onOrderEnded(orderDto.mOrderId);
        }
    }

    private void setPassengerInfoVisible(boolean visible) {
        DriverLogger.getInstance().logWithDefaultTag("NormalViewControllerV2 baseview--passengerview-"+visible);
        passengerInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void attachReceiverInfo() {
        // Later calls do nothing, even if another view has since taken the drawer's top slot.
        if (receiverInfoView == null) {
            ReceiverInfoMvp receiverInfoPanel = new ReceiverInfoMvp();
            receiverInfoPanel.init(context, null, defaultTag);
            receiverInfoView = receiverInfoPanel.getView().getView();
            if (bottomDrawer != null) {
                BottomDrawerPresenter bottomDrawerPresenter = bottomDrawer.getPresenter();
                bottomDrawerPresenter.setTopView(receiverInfoView);
            }

            ReceiverInfoPresenterV2 presenter = receiverInfoPanel.getPresenter();
            getOrderPresenter().addChildPresenter(presenter);
        }
    }

    /**
     * 显示温馨提示弹框
     */
    private void showTipsDialog() {
        if (!FlagReaderProxy2.getInstance().isAvailable()) {
            return;
        }
        //判断是否已经选择了不再提示-false 表示没选，true表示选了
        boolean type =ImConfigPreferences.getInstance().isOnlyFemaleNotTipsSelected();
        if (type) {
            return;
        }
        String title = context.getResources().getString(R.string.ntn_dialog_tips_title);
        String message = context.getResources().getString(R.string.ntn_dialog_tips_content);
        String confirm = context.getResources().getString(R.string.ntn_dialog_tips_confirm);
        String check = context.getResources().getString(R.string.ntn_dialog_tips_check);
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // The dialog cannot be cancelled, so the driver leaves only through confirm.
        confirmDialog.setCancelable(false);
        confirmDialog.init(title, message, confirm, null, check, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                // The checkbox state is stored. A checked box saves true, so later calls return at
                // the check above.
                boolean selectState=confirmDialog.isChecked();
                ImConfigPreferences.getInstance().setOnlyFemaleNotTipsSelected(selectState);//保存状态
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
            }
        });
    }
}
