/*
 * Loads the account's email status and requests an activation email, both through
 * LoadingResponseCallback with the account id as the ticket. loadEmailInfo stores the returned
 * email in the shared messenger and passes the status and activation time to the view. It shows
 * the error view on a failed request or a non-zero errno. sendActivationEmail opens the
 * verify-email dialog only on errno 0.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.callback.LoadingResponseCallback;
import app.login3.BasePresenter;

import com.didi.unifylogin.base.net.pojo.request.SimpleParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.net.pojo.response.GetEmailInfoResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import contract.EmailInfoContract;
import app.loginstore.AppContexts;
import ui.EmailInfoView;
import login.service.ServiceFactory;

public class EmailInfoPresenter extends BasePresenter<EmailInfoView> implements EmailInfoContract {
    public EmailInfoPresenter(@NonNull EmailInfoView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void loadEmailInfo() {
        view.showLoading(null);

        // The account id, not the login token, is sent as the ticket.
        SimpleParam param = new SimpleParam(context, getSceneNum2()).setTicket(AppContexts.getInstance().getAccountId());
        ServiceFactory.getService(context).getEmailInfo(param, new LoadingResponseCallback<GetEmailInfoResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest request) {
                view.hideLoading();
                view.showErrorView();
            }

            @Override
            protected boolean handleResponse(GetEmailInfoResponse response, int httpCode, String httpMsg) {
                // A non-zero errno shows the error view and returns false, leaving the messenger's
                // email unchanged.
                if (response.errno != 0) {
                    view.showErrorView();
                    return false;
                }

                // Kept in the shared messenger so later steps that use it can read the address.
                messenger.setEmail(response.email);
                view.updateEmailInfo(response.emailStatus, response.activationTime);
                return true;
            }
        });

    }

    @Override
    public void sendActivationEmail() {
        view.showLoading(null);
        SimpleParam param = new SimpleParam(context, getSceneNum2())
                .setTicket(AppContexts.getInstance().getAccountId());
        ServiceFactory.getService(context).sendSimpleRequest(param, new LoadingResponseCallback<BaseResponse>(view) {
            @Override
            protected boolean handleResponse(BaseResponse response, int httpCode, String httpMsg) {
                // Any non-zero errno returns false without opening the dialog.
                if (response.errno != 0) {
                    return false;
                }

                view.showVerifyEmailDialog();
                return true;
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {

            }
        });
    }
}
