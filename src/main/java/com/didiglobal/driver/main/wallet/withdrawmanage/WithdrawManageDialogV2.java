/*
 * Shows a non-cancelable bottom sheet where the driver picks a withdraw channel, and saves the
 * pick on the server when it differs from the current default. display() stores the listener and
 * data, fills the texts, drops null options and passes the list to the adapter. The adapter owns
 * the default and selected positions that both button handlers read. The cancel button rolls the
 * adapter back to the default and reports cancel; the done button reports cancel when nothing
 * changed, or else sends a channel-change request whose success commits the pick, reports
 * onConfirm and closes. display() must come before any button press, because the handlers use what
 * it stores.
 */
package com.didiglobal.driver.main.wallet.withdrawmanage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didichuxing.driver.app.BaseApplication;
import com.didiglobal.driver.main.wallet.pojo.GetDriverWalletResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import driver.account.AccountRequests;
import app.core.log.DriverLogger;
import app.ui.util.ToastUtil;
import app.tracking7.TrackingHelper;

/**
 * @Desc 钱包页选择提现方式的弹窗
 */
public class WithdrawManageDialogV2 extends BottomSheetDialog {

    private TextView titleView, cancelButton, doneButton, descriptionView;
    private RecyclerView methodListView;

    private GetDriverWalletResponse.WithdrawManageData withdrawData;
    private WithdrawConfirmListener confirmListener;
    private LinearLayoutManager layoutManager;
    private WithdrawMethodListAdapter methodAdapter;


    public WithdrawManageDialogV2(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Cancel-button handler: it reverts any unsaved pick so that the flags mark the server default
     * again. The index is captured before resetToDefault, so the tracked payType is the row that
     * was selected when cancel was pressed.
     */
    private void confirmSelection() {
        int selectedMethod = methodAdapter.getSelectedPosition();

        // Negative means no row is flagged or tapped, for example when the server data marked no
        // default; the listener still gets cancel.
        if (selectedMethod < 0) { // 默认没有选中
            DriverLogger.getInstance().errorMessage("Nothing selected");
            confirmListener.cancel();
            this.dismiss();
            return;
        }

        // 重置位置
        methodAdapter.resetToDefault();

        String selectedChannelId = withdrawData.withdrawMethodList.get(selectedMethod).channelId;

        Map<String, Object> map = new HashMap<>();
        map.put("payType", selectedChannelId);
        TrackingHelper.trackChangeTypeCancel(map);

        confirmListener.cancel();

        this.dismiss();
    }

    /**
     * Done-button handler. When the pick equals the default recorded from the server data, no
     * request is needed and the dialog closes with cancel. With nothing selected it closes without
     * calling the listener.
     */
    private void submitSelection() {
        int selectedMethod = methodAdapter.getSelectedPosition();
        int defaultMethod = methodAdapter.getDefaultPosition();

        if (selectedMethod < 0) { // 默认没有选中
            DriverLogger.getInstance().errorMessage("Nothing selected");
            this.dismiss();
            return;
        }

        GetDriverWalletResponse.WithdrawMethod selectedIssuer = withdrawData.withdrawMethodList.get(selectedMethod);

        Map<String, Object> map = new HashMap<>();
        map.put("payType", selectedIssuer.channelId);
        TrackingHelper.trackChangeTypeConfirm(map);

        // 设置不同的情况
        if (selectedMethod != defaultMethod) {
            DriverLogger.getInstance().debugMessage("Withdraw channel changed to:" + selectedIssuer.channelId);

            // 发请求修改默认值
            requestChannelChange(selectedIssuer.channelId);

        } else {
            confirmListener.cancel();

            this.dismiss();
        }
    }


    private void bindListeners() {
        cancelButton.setOnClickListener(v -> confirmSelection());
        doneButton.setOnClickListener(v -> submitSelection());
    }

    private void initViews() {
        super.setContentView(R.layout.layout_wallet_withdraw_manage_v2);

        titleView = findViewById(R.id.tv_wallet_withdraw_manage_title);
        cancelButton = findViewById(R.id.cancel_button);
        doneButton = findViewById(R.id.done_button);
        descriptionView = findViewById(R.id.tv_wallet_withdraw_manage_desp);
        methodListView = findViewById(R.id.rv_wallet_withdraw_methods);


        layoutManager = new LinearLayoutManager(getContext());
        methodListView.setLayoutManager(layoutManager);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.divider_horizontal_light);
        methodListView.addItemDecoration(new WithdrawMethodListDivider(drawable));

        methodAdapter = new WithdrawMethodListAdapter(getContext());
        methodListView.setAdapter(methodAdapter);

        bindListeners();
    }


    /**
     * Sends the chosen channel id as the "channel_id" parameter, and the dialog stays open until
     * the callback runs. Only a response with errno 0 commits the adapter's selection as the new
     * default, calls onConfirm("1") and dismisses. A failure or a nonzero errno shows an alert and
     * leaves the pick uncommitted, so pressing done again retries.
     */
    private void requestChannelChange(String channelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel_id", channelId);

        new AccountRequests().submitWithdraw(params, new ResponseCallback<NBaseResponse>() {
            @Override
            public void onFailure(String id, NBaseResponse ex) {
                DriverLogger.getInstance().errorMessage("Receive error from server, id=" + id);
                if (ex != null) {
                    DriverLogger.getInstance().errorMessage("error message: " + ex.getErrmsg());
                    showError(ex.getErrmsg());
                }
            }

            @Override
            public void onSuccess(String id, NBaseResponse result) {
                DriverLogger.getInstance().debugMessage("Receive result from server, id=" + id);
                if (result != null && result.getErrno() == 0) {
                    methodAdapter.commitSelection();

                    confirmListener.onConfirm("1");

                    WithdrawManageDialogV2.this.dismiss();
                } else {
                    showError(result == null ? null : result.getErrmsg());
                }
            }
        });
    }

    /**
     * Falls back to a string resource when the message is null or blank, then formats the message
     * into the alert pattern resource before showing it.
     */
    public void showError(String msg) {
        if (ViewTextUtils.isBlank(msg)) {
            msg = BaseApplication.getApplication().getString(R.string.request_wishcode_iscodeerror);
        }

        String content = BaseApplication.getApplication().getString(R.string.alert_content_pattern, msg);
        ToastUtil.showAlert(content);
    }


    public void display(GetDriverWalletResponse.WithdrawManageData withdrawData, WithdrawConfirmListener confirmListener) {
        this.confirmListener = confirmListener;

        if (withdrawData != null) {
            this.withdrawData = withdrawData;
            titleView.setText(withdrawData.title);
            cancelButton.setText(withdrawData.cancelBtnTitle);
            doneButton.setText(withdrawData.doneBtnTitle);
            descriptionView.setText(withdrawData.desciption);

            // The adapter skips null items; they are dropped here too, so its positions index
            // withdrawMethodList.
            if (withdrawData.withdrawMethodList != null) {
                withdrawData.withdrawMethodList.removeAll(Collections.singleton(null));
            }
            methodAdapter.setMethods(withdrawData.withdrawMethodList);
        }

        // The sheet is shown even when withdrawData is null; the texts and list then keep whatever
        // they held before. Back press and outside taps cannot close it.
        setCancelable(false);
        this.show();
    }


    /**
     * onConfirm gets "1" only after a successful change. cancel comes from the cancel button and
     * from done with no change.
     */
    public interface WithdrawConfirmListener {
        void onConfirm(String reason);

        void cancel();
    }

}
