/*
 * Submits the verification code that confirms binding a new email to the account. submit saves the
 * typed code into the shared flow data, builds a ResetEmailParam from the global token and extra
 * info plus the account and new email kept in that data, and sends it through the service. On
 * errno 0 the stored email is updated and a confirmation dialog appears, and the view's result
 * becomes OK only when its button is tapped. Any other errno shows the retry control.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.pojo.request.ResetEmailParam;
import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.login.callback.LoadingResponseCallback;
import app.loginstore.AppContexts;
import app.login.view.IVerifyCodeView;
import login.service.ServiceFactory;

public class BindEmailPresenter extends BaseLoginPresenter {

    public BindEmailPresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void submit() {
        view.showLoading(null);
        // The entered code is saved to the flow's data before the request is built. The request itself
        // takes the code type, not the code text.
        messenger.setCode(view.getInputCode());
        ResetEmailParam resetEmailParam = new ResetEmailParam(context, getSceneNum2())
                .k(AppContexts.getInstance().getToken())
                .l(messenger.getAccount())
                .n(messenger.getNewEmail())
                .o(AppContexts.getInstance().getExtraInfo())
                .m(getCodeType());
        ServiceFactory.getService(context).resetEmail(resetEmailParam, new LoadingResponseCallback<SetEmailResponse>(view) {

            @Override
            protected boolean handleResponse(SetEmailResponse response, int oNo, String error) {
                if (response.errno == 0) {
                    // The email stored globally is the one returned in the response, not the value
                    // typed on an earlier page.
                    AppContexts.getInstance().setEmail(response.email);
                    view.showAlertDialog(context.getString(R.string.login_unify_bind_email_success_dialog_title)
                            , context.getString(R.string.login_unify_bind_email_success_dialog_msg)
                            , context.getString(R.string.login_unify_bind_email_success_dialog_confirm),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The presenter's view is named through
                                    // BindEmailPresenter.this because the click parameter, also
                                    // called view, shadows it. The result is set only after the
                                    // dialog button is pressed.
                                    BindEmailPresenter.this.view.setResult(Activity.RESULT_OK);
                                }
                            });
                    return true;
                } else {
                    // Non-zero errnos only bring up retry here; no error text is shown by this
                    // branch.
                    view.showRetry();
                    return false;
                }
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {

            }


        });
    }

}
