/*
 * Drives the page shown before an account is deleted. onStart fetches the deletion notice from the
 * service and fills the title, subtitle, tip and list of items, while a network failure or a
 * non-zero errno sets a cancelled result. onNext then opens the deletion-reason page when the
 * delete_reason experiment is on, or calls onSkip, which stores an empty reason list and moves to
 * the code-entry state. Each move first switches scene with a fresh FragmentMessenger and then
 * applies the target LoginState.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.GetDeleteAccountManualParam;
import com.didi.unifylogin.base.net.pojo.response.GetDeleteAccountManualResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.loginstore.AppContexts;
import app.login.contract.IDeleteAccountManualPresenter;
import experiment.ExperimentManager;
import app.login.view.IDeleteAccountManualView;
import app.login3.BasePresenter;
import login.service.ServiceFactory;
import textutil.MaskUtil;

public class DeleteAccountManualPresenter extends BasePresenter<IDeleteAccountManualView> implements IDeleteAccountManualPresenter {
    /**
     * Items from the last successful fetch; null until a fetch with errno 0 assigns them.
     */
    List<GetDeleteAccountManualResponse.DeleteContent> deleteContents;
    boolean manualPending = false;

    public DeleteAccountManualPresenter(@NonNull IDeleteAccountManualView view, @NonNull Context context) {
        super(view, context);
    }

    private void requestManualDeleteInfo() {
        view.showLoading(null);
        GetDeleteAccountManualParam param = new GetDeleteAccountManualParam(context, getSceneNum2())
                .setExtraInfo(AppContexts.getInstance().getExtraInfo());
        ServiceFactory.getService(context).getDeleteAccountManual(param, new RpcCallback<GetDeleteAccountManualResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showToast(R.string.login_unify_network_error);
                view.setResult(Activity.RESULT_CANCELED);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<GetDeleteAccountManualResponse> rpcResponse) {
                super.onSuccess(rpcResponse);
                GetDeleteAccountManualResponse response = rpcResponse.getContent();
                view.hideLoading();
                // A null body hides loading and shows a toast but, unlike a failure or an error
                // errno, sets no result.
                if (response == null) {
                    view.showToast(R.string.login_unify_network_error);
                    return;
                }

                // The server title is used when present; otherwise the title is built from the
                // global token passed through MaskUtil.mask, and with neither the view's title is
                // left unchanged. The title is set before errno is checked, so it also applies on
                // an error reply.
                if (!StringUtils2.isEmpty(response.getTitle())) {
                    view.setTitle(response.getTitle());
                } else if (!StringUtils2.isEmpty(AppContexts.getInstance().getToken())) {
                    String lastFour = MaskUtil.mask(AppContexts.getInstance().getToken());
                    view.setTitle(context.getString(R.string.login_unify_try_delete_account_new_title, lastFour));
                }

                if (response.errno == 0) {
                    manualPending = false;
                    // An empty server subtitle falls back to the local processing string, so a
                    // subtitle is set on every errno 0 reply.
                    if (!StringUtils2.isEmpty(response.getSubtitle())) {
                        view.setSubTitle(response.getSubtitle());
                    } else {
                        view.setSubTitle(context.getString(R.string.login_unify_delete_account_processing_title_en));
                    }
                    view.showTip(response.getDescription());
                    deleteContents = response.getDeleteContents();
                    view.showDeleteContents(deleteContents);
                } else {
                    view.showError(StringUtils2.isEmpty(response.error) ? context.getString(R.string.login_unify_network_error) : response.error);
                    view.setResult(Activity.RESULT_CANCELED);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        requestManualDeleteInfo();
    }

    @Override
    public void onNext() {
        // 实验开启时进入选择注销原因页
        if (isReasonEnabled()) {
            openDeleteReasonPage();
        } else {
            onSkip();
        }
    }

    @Override
    public void onSkip() {
        // Replaces any reasons stored on an earlier visit; DeleteAccountPresenter2 reads this list
        // from the messenger when it builds the delete request, so skipping sends no reasons.
        messenger.setDeleteReasons(new ArrayList<String>());
        switchScene(FragmentMessenger.obtain());
        applyState(LoginState.STATE_CODE);
    }

    /**
     * Only switches to the reason page; the reasons are stored later by that page's presenter.
     */
    public void openDeleteReasonPage() {
        switchScene(FragmentMessenger.obtain());
        applyState(LoginState.STATE_DELETE_ACCOUNT_REASON);
    }

    private boolean isReasonEnabled() {
        // The experiment defaults to off when it is absent, so by default the page goes
        // straight to the code step.
        return ExperimentManager.getExperiment("delete_reason", false).isEnabled();
    }
}
