/*
 * Asks the driver, in a bottom-anchored dialog that cannot be cancelled, whether to leave the trip
 * or keep picking up. The alert message and the two button labels come from TripCancelControlData.
 * The constructor inflates the layout, binds the message and the three buttons, and records an
 * appear event. Each button then dismisses the dialog and reports a disappear event with its own
 * code. Leave either sends an order flag or cancels the order, depending on fromPush. Continue
 * sends a BFF confirmation.
 */
package app.tripcancel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.util.ServingOmegaUtil;
import com.didiglobal.driver.core.support.protobuf.model.TripCancelControlData;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import app.net.BffClient;
import app.order.cancel.CancelReasonManager;
import order.bridge.OrderChannelHolder;

public class TripCancelDialog2 extends Dialog {

    private TripCancelControlData controlData;
    private boolean fromPush = false;

    public TripCancelDialog2(@NonNull Context context, TripCancelControlData controlData, long m, boolean push) {
        super(context, R.style.TripCancelDialog2);
        this.controlData = controlData;
        this.fromPush = push;
        if(getWindow() != null){
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setWindowAnimations(R.style.TripCancelDialog2);
        }
        // The back key and outside touches do not close the dialog, so the driver has to answer
        // through one of the bound views.
        setCancelable(false);
        // The layout must be inflated before the bind calls, because each of them calls
        // findViewById on it.
        setContentView(R.layout.im_trip_cancel_dialog2_layout);
        bindCloseButton();
        bindMessage(controlData.getAlertMsg());
        bindLeaveButton(controlData.getCancelButtonText());
        bindContinueButton(controlData.getNotCancelButtonText());

        // This runs once per construction. The matching disappear events carry codes 1, 3 and 2
        // from the close, leave and continue handlers.
        ServingOmegaUtil.trackArriveGoAwaySwitch(controlData.getOid(),controlData.getAlertMsg());
    }

    private void confirmContinuePickUp() {
        // The request is sent without waiting for a reply. Both callbacks are empty and the dialog
        // is dismissed right away, so the result never affects the UI.
        BffClient.getInstance().callVarargs("themis/dConfirmContinuePickUpPassenger", new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String reqTag, NBaseResponse nBaseResponse) {
                // 继续接驾成功
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
            }
        }, new BffClient.BffParam("oid", controlData.getOid()),
                new BffClient.BffParam("intervention_type", controlData.getInterventionType())
        );
    }

    private void bindCloseButton() {
        findViewById(R.id.im_trip_cancel_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripCancelDialog2.this.dismiss();
                // Disappear code 1 belongs to this view. The leave button reports 3 and the
                // continue button reports 2.
                ServingOmegaUtil.trackArriveGoAwayDisappear(controlData.getOid(),1);
            }
        });
    }

    private void bindLeaveButton(String text) {
        TextView textView = findViewById(R.id.im_trip_cancel_leave_tv);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick() is true the tap is ignored entirely: no order action, no
                // dismiss and no tracking.
                if(SystemUtil2.isFastClick()){
                    return;
                }
                // A dialog opened from a push sends the flag through OrderChannelHolder. Otherwise
                // the order is cancelled directly, with the "cancel_leave_trip_push_click" source
                // tag.
                if (fromPush){
                    OrderChannelHolder.INSTANCE.sendOrderFlag(true, controlData.getOid(), controlData.getInterventionType());
                }else{
                    CancelReasonManager.INSTANCE.cancelOrder(controlData.getOid(), controlData.getInterventionType(), "cancel_leave_trip_push_click");
                }
                DriverLogger.getInstance().debugMessageWithTag("hahah_tag","TripCancelLeaveDialog dismiss");
                TripCancelDialog2.this.dismiss();
                ServingOmegaUtil.trackArriveGoAwayDisappear(controlData.getOid(),3);
            }
        });
    }

    private void bindContinueButton(String text) {
        TextView textView = findViewById(R.id.im_trip_cancel_continue_tv);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is sent before dismiss, and the dialog closes whether or not
                // that request succeeds.
                confirmContinuePickUp();
                TripCancelDialog2.this.dismiss();
                ServingOmegaUtil.trackArriveGoAwayDisappear(controlData.getOid(),2);
            }
        });
    }

    private void bindMessage(String text){
        TextView textView = findViewById(R.id.im_trip_cancel_message_tv);
        textView.setText(text);
    }
}
