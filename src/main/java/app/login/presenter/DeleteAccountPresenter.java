/*
 * Sends the password-confirmed account deletion through LoginApi with the messenger's phone and
 * session id, the typed password and the current account id. errno 0 finishes the screen with
 * RESULT_OK. A non-zero errno shows the server error, or the generic message, and calls
 * showDeleteError. Network failures and empty bodies show only the generic toast and keep the
 * screen open.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.DeleteAccountParam;
import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import com.didi.sdk.util.StringUtils2;
import app.loginstore.AppContexts;
import ui.DeleteAccountView;
import api.LoginApi;

public class DeleteAccountPresenter extends BaseLoginPresenter {
    public DeleteAccountPresenter(@NonNull DeleteAccountView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void deleteAccount() {

        view.showLoading(null);
        DeleteAccountParam param = new DeleteAccountParam(context, getSceneNum2()).setCell(messenger.getPhone())
                .setPassword(view.getPassword()).setSessionId(messenger.getSessionId()).setAccountId(AppContexts.getInstance().getAccountId());
        LoginApi.getInstance(context).deleteAccount(param, new RpcCallback<DeleteAccountResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                // Unlike the guide presenter's failure path, this one does not finish the screen.
                super.onFailure(request, e);
                view.hideLoading();
                view.showToastRes(2131824204);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(@NonNull RpcResponse<DeleteAccountResponse> response) {
                super.onSuccess(response);
                DeleteAccountResponse t = response.getContent();
                view.hideLoading();
                if (t == null) {
                    view.showToastRes(2131824204);
                    return;
                }
                // Any non-zero errno counts as a failed deletion; only 0 ends the screen with
                // RESULT_OK.
                if (t.errno != 0) {
                    view.showToast(StringUtils2.isEmpty(t.error) ? context.getString(2131824204) : t.error);
                    view.showDeleteError();
                } else {
                    view.setResultAndFinish(Activity.RESULT_OK);
                }
            }
        });
    }
}
