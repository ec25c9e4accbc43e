package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.DeleteUserParam;
import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.login.contract.IDeleteAccountFailedPresenter;
import app.login.view.IDeleteAccountFailedView;
import app.login3.BasePresenter;
import app.loginstore.AppContexts;
import login.service.ServiceFactory;

/**
 * Shows why the service refused the account deletion, as the flow's data keeps it, and asks the
 * service again on the user's retry.
 */
public class DeleteAccountFailedPresenter extends BasePresenter<IDeleteAccountFailedView> implements IDeleteAccountFailedPresenter {

    public DeleteAccountFailedPresenter(@NonNull IDeleteAccountFailedView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showMessage(messenger.getDeleteTitle());
        view.showHint(messenger.getDeleteSubtitle());
        view.showContents(messenger.getDeleteContents());
    }

    @Override
    public void deleteUser() {
        view.showLoading(null);
        DeleteUserParam param = new DeleteUserParam(context, getSceneNum2())
                .setTicket(AppContexts.getInstance().getToken())
                .setCode(messenger.getCode())
                .setExtraInfo(AppContexts.getInstance().getExtraInfo())
                .setReasons(messenger.getDeleteReasons() == null ? new ArrayList<String>() : messenger.getDeleteReasons());
        ServiceFactory.getService(context).deleteUser(param, new RpcCallback<DeleteUserResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showToast(R.string.login_unify_network_error);
            }

            @Override
            public void onSuccess(RpcResponse<DeleteUserResponse> rpcResponse) {
                super.onSuccess(rpcResponse);
                DeleteUserResponse response = rpcResponse.getContent();
                view.hideLoading();
                if (response == null) {
                    view.showToast(R.string.login_unify_network_error);
                    return;
                }
                if (response.errno == 0) {
                    view.setResult(Activity.RESULT_OK);
                    view.finish();
                } else if (response.errno == 41006) {
                    // Still refused: the new reasons take the place of the old ones.
                    messenger.setDeleteTitle(response.getTitle());
                    messenger.setDeleteSubtitle(response.getDescription());
                    messenger.setDeleteContents(response.getDeleteContents());
                    onStart();
                } else {
                    view.showError(StringUtils2.isEmpty(response.error)
                            ? context.getString(R.string.login_unify_network_error) : response.error);
                }
            }
        });
    }
}
