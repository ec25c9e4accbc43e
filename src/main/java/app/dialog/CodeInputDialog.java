/*
 * Shows a bottom-anchored, non-cancelable sheet where a pickup or verification code is typed for
 * an order, and forwards the finished code to the caller's listener. showExplain fills the sheet
 * from an ExpressCodeExplain, wires the close icon and the explain link, then calls the overridden
 * show. That show saves the host activity's soft-input mode and switches it to adjust-nothing, and
 * the overridden dismiss writes the saved mode back. The dismiss listener releases the code view,
 * so each showExplain call looks it up again. The isPickupCode flag only decides which tracker
 * records each event.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tracking2.ActionConstants;
import app.order.phoneprotect.DriverTracker;
import app.driver.proxy.ActivityRouter;

import com.didichuxing.driver.R;
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.ui.CodeInputView;
import com.didiglobal.driver.core.support.util.OmegaEventTracker;
import com.didiglobal.driver.util.HtmlTextUtils;
import com.didiglobal.driver.util.ViewTextUtils;

import dialog.ConfirmDialog;

public class CodeInputDialog extends Dialog {

    /**
     * Assigned by showExplain and set back to null by the dismiss listener, so clearCodeInput does
     * nothing between a dismissal and the next showExplain.
     */
    private CodeInputView codeInputView;
    private Activity activity;
    /**
     * Host activity's soft-input mode, captured by show and written back by dismiss; it holds the
     * int default 0 until show first runs.
     */
    private int savedSoftInputMode;

    public CodeInputDialog(@NonNull Activity activity) {
        // Window setup runs in the constructor, so the content layout already exists when
        // showExplain looks up its views.
        super(activity, 2131886428);
        this.activity = activity;
        setupWindow();
    }

    /**
     * With setCancelable(false), back presses don't close the sheet. The sheet spans the full
     * width, wraps its content height and sits at the bottom of the screen.
     */
    private void setupWindow(){
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setContentView(2131493353);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setLayout(lp.width,lp.height);
        WindowManager.LayoutParams wlp_ = dialogWindow.getAttributes();
        wlp_.gravity = Gravity.BOTTOM;
        // This listener runs on every dismissal, whether from the close icon or a caller. It
        // releases the code view and drops the reference, so no stale view outlives the sheet.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (codeInputView != null) {
                    codeInputView.release();
                    codeInputView = null;
                }
            }
        });
    }

    /**
     * 取件码/验证码提示文本说明弹窗
     */
    private void showConfirmPopup(final String orderId, String detail_title, String text, String buttonTxt,final boolean isPickupCode) {
        // Built on the top activity rather than the host so it still appears if another screen has
        // come forward.
        ConfirmDialog confirmDialog = new ConfirmDialog(ActivityRouter.getInstance().getTopActivity());
        confirmDialog.setCancelable(false);
        // The body text is parsed as HTML with its link color set to the given hex value. Only the
        // confirm button records the back-from-details event; cancel just closes.
        confirmDialog.configureWithPositive(detail_title, HtmlTextUtils.toSpannedHtml(text, "#2697FF"), buttonTxt, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                DriverTracker.trackReceiveCodeDetailsBack(orderId);
            }

            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        // Viewing the details is tracked right after configuration, through the pickup tracker or
        // DriverTracker depending on the flag.
        if (isPickupCode) {
            OmegaEventTracker.trackPickupCodeDetail(orderId);
        } else {
            DriverTracker.trackReceiveCodeDetails(orderId);
        }
    }

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is swallowed, so the soft-input restore below still
        // runs.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
        try {
            activity.getWindow().setSoftInputMode(savedSoftInputMode);
        } catch (Exception e) {
        }
    }

    public void clearCodeInput(){
        if(codeInputView !=null){
            codeInputView.clear();
        }
    }

    /**
     * 验证码输入弹窗
     */
    public CodeInputDialog showExplainDefault(final String orderId, final NFinishOrderResponse.ExpressCodeExplain explain, CodeInputView.InputCompleteListener listener) {
        // Passes isPickupCode as false, so every tracking call goes through the DriverTracker
        // receive-code events.
        return showExplain(orderId, explain, false, listener);
    }

    /**
     * 取件码/验证码输入弹窗
     */
    public CodeInputDialog showExplain(final String orderId, final NFinishOrderResponse.ExpressCodeExplain explain, final boolean isPickupCode,  CodeInputView.InputCompleteListener listener) {
        Window window = getWindow();
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_explain = (TextView) window.findViewById(R.id.tv_context);
        ImageView mCloseImageView = window.findViewById(R.id.iv_close);
        // Close first dismisses, which restores the input mode and releases the code view. It then
        // sends an in-process local broadcast so other app components can react, and only then
        // records the close.
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                Intent intent = new Intent(ActionConstants.ACTION_CODE_INPUT_CLOSED);
                LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);

                if (isPickupCode) {
                    OmegaEventTracker.trackPickupCodeClose(orderId);
                } else {
                    DriverTracker.trackReceiveCodeClose(orderId);
                }
            }
        });
        codeInputView = window.findViewById(R.id.code_input_view);
        // explain must be non-null because it is dereferenced here; its input-type flag is passed
        // straight through.
        codeInputView.setInputType(explain.isInputTypeDefault());
        // Wraps the caller's listener so a null listener is tolerated; when set, it receives the
        // entered string as is.
        codeInputView.setInputCompleteListener(new CodeInputView.InputCompleteListener() {
            @Override
            public void onInputComplete(String inputContent) {
                if (listener != null) {
                    listener.onInputComplete(inputContent);
                }
            }
        });
        // The title is hidden on the helper's blank check. The link below is hidden only when
        // TextUtils.isEmpty is true, meaning null or zero length, so a whitespace-only link_name
        // is still shown.
        if(ViewTextUtils.isBlank(explain.title)){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(explain.title);
        }
        if(TextUtils.isEmpty(explain.link_name)) {
            tv_explain.setVisibility(View.GONE);
        }else{
            tv_explain.setVisibility(View.VISIBLE);
            tv_explain.setText(explain.link_name);
        }
        // The click handler is attached even when the link is hidden. It opens the popup with
        // detail_title, text and button from the same explain.
        tv_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmPopup(orderId, explain.detail_title,explain.text, explain.button, isPickupCode);
            }
        });
        // show runs before the view event is tracked. Returning this lets callers keep the dialog
        // for clearCodeInput or dismiss.
        show();
        if (isPickupCode) {
            OmegaEventTracker.trackPickupCodeCheckSwitch(orderId);
        } else {
            DriverTracker.trackReceiveCodeView(orderId);
        }
        return this;
    }

    @Override
    public void show() {
        // 保存原输入法模式，关闭时恢复
        try {
            // The current mode is saved before it is overwritten, so dismiss can put it back.
            // Adjust-nothing keeps the keyboard from resizing or panning the host activity while
            // the sheet is up.
            savedSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } catch (Exception e) {
        }
        super.show();
    }
}
