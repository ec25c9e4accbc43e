/*
 * Submits the final account deletion once the verification code has been entered. submit reads the
 * deletion reasons left in the flow data by the reason or manual page, sends them with the token,
 * typed code, region and extra info, and maps the reply: errno 0 sets an OK result, clears the
 * stored cell and sends a tracking event; errno 41006 hands the server's title, description and
 * items to a failure page; other errnos show the error text and the retry control. The failure
 * page is reached through showDeleteFailure, which picks one of two styles from LoginConfig.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.DeleteUserParam;
import com.didi.unifylogin.base.net.pojo.response.DeleteUserResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.driver.proxy.AppInfo2;
import app.login.config.LoginConfig;
import app.loginstore.AppContexts;
import app.login.view.IVerifyCodeView;
import login.service.ServiceFactory;
import login.ui.EventTracker2;

public class DeleteAccountPresenter2 extends BaseLoginPresenter {

    public DeleteAccountPresenter2(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void submit() {
        view.showLoading(null);
        final List<String> selectedReasons = messenger.getDeleteReasons();
        // When no reasons were stored, an empty list is sent instead of null.
        List<String> reasonList = selectedReasons == null ? new ArrayList<String>() : selectedReasons;
        DeleteUserParam param = new DeleteUserParam(context, getSceneNum2())
                .setTicket(AppContexts.getInstance().getToken())
                .setCode(view.getInputCode())
                .setRegion(AppInfo2.getInstance().getRegion())
                .setExtraInfo(AppContexts.getInstance().getExtraInfo())
                .setReasons(reasonList);
        ServiceFactory.getService(context).deleteUser(param, new RpcCallback<DeleteUserResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                // Only a toast follows a network failure; no result is set, unlike the manual and
                // reason pages, which cancel on failure.
                super.onFailure(request, e);
                view.hideLoading();
                view.showToast(R.string.login_unify_network_error);
                e.printStackTrace();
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

                switch (response.errno) {
                    case 0: {
                        view.setResult(Activity.RESULT_OK);
                        // The result is set first, then the stored cell is replaced with the empty
                        // string and the success event is sent.
                        AppContexts.getInstance().setCell("");
                        EventTracker2.trace("ibt_delete_account_success_sw");
                        break;
                    }
                    case 41006: {
                        // Only the title, description and items are forwarded; the reply's error
                        // text is not shown in this case.
                        showDeleteFailure(response.getTitle(), response.getDescription(), response.getDeleteContents());
                        break;
                    }

                    default: {
                        // The server's error text is shown when present, otherwise the generic
                        // network error string, and retry is offered as well.
                        view.showError(StringUtils2.isEmpty(response.error) ? context.getString(R.string.login_unify_network_error) : response.error);
                        view.showRetry();
                        break;
                    }
                }
            }
        });
    }

    /**
     * The flow's data is filled before switching scene and applying state, because the failure page
     * reads its title, subtitle and items from it.
     */
    private void showDeleteFailure(String title, String deleteDescription, List<DeleteUserResponse.DeleteContent> itemList) {
        messenger.setDeleteTitle(title);
        messenger.setDeleteSubtitle(deleteDescription);
        messenger.setDeleteContents(itemList);
        switchScene(FragmentMessenger.obtain());

        // 根据开关选择注销失败页的样式
        if (LoginConfig.useTextStyleDeletePage()) {
            applyState(LoginState.STATE_DELETE_ACCOUNT_FAILED_TEXT_STYLE);
        } else {
            applyState(LoginState.STATE_DELETE_ACCOUNT_FAILED);
        }
    }
}
