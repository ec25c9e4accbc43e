package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.sdk.util.p_2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.f;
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
import app.login.format.AccountFormatter;
import app.login.net.LoginNetService;
import app.login.view.IDeleteAccountManualView;
import app.login3.BasePresenter;

/**
 * Loads the manual deletion info when the page starts, then moves to the reason page or the code
 * page depending on the experiment and the user's choice.
 */
public class DeleteAccountManualPresenter extends BasePresenter<IDeleteAccountManualView> implements IDeleteAccountManualPresenter {
    List<GetDeleteAccountManualResponse.DeleteContent> deleteContents;
    /**
     * Cleared only when the info loads successfully. Nothing in this class sets it to true.
     */
    boolean manualPending = false;

    public DeleteAccountManualPresenter(@NonNull IDeleteAccountManualView view, @NonNull Context context) {
        super(view, context);
    }

    private void requestManualDeleteInfo() {
        view.showLoading(null);
        GetDeleteAccountManualParam param = new GetDeleteAccountManualParam(context, getSceneNum2())
                .k(AppContexts.getInstance().getExtraInfo());
        LoginNetService.get(context).getDeleteAccountManual(param, new f<GetDeleteAccountManualResponse>() {
            @Override
            public void onFailure(RpcRequest rpcError, IOException e) {
                super.onFailure(rpcError, e);
                view.hideLoading();
                view.showToast(R.string.login_unify_network_error);
                // A transport failure closes the page with a cancelled result. A null body only
                // shows a toast and leaves the page open.
                view.setResult(Activity.RESULT_CANCELED);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<GetDeleteAccountManualResponse> rpcResponse) {
                super.onSuccess(rpcResponse);
                GetDeleteAccountManualResponse response = rpcResponse.a();
                view.hideLoading();
                if (response == null) {
                    view.showToast(R.string.login_unify_network_error);
                    return;
                }

                // The server title takes priority. Otherwise the title is built from the formatted
                // token, and if both are empty no title is set.
                if (!p_2.c(response.i())) {
                    view.setTitle(response.i());
                } else if (!p_2.c(store.getToken())) {
                    String lastFour = AccountFormatter.format(store.getToken());
                    view.setTitle(context.getString(R.string.login_unify_try_delete_account_new_title, lastFour));
                }

                if (response.errno == 0) {
                    manualPending = false;
                    if (!p_2.c(response.h())) {
                        view.setSubtitle(response.h());
                    } else {
                        // An empty server subtitle falls back to the built-in processing text.
                        view.setSubtitle(context.getString(R.string.login_unify_delete_account_processing_title_en));
                    }
                    view.setDescription(response.f());
                    deleteContents = response.d();
                    view.showDeleteContents(deleteContents);
                } else {
                    // Any nonzero errno closes the page as cancelled, after the title has already
                    // been set above.
                    view.showError(p_2.c(response.error) ? context.getString(R.string.login_unify_network_error) : response.error);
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
            view.finish();
        }
    }

    @Override
    public void onSkip() {
        // Skipping stores an empty reason list, so the deletion request sends no reasons and not a
        // leftover earlier selection.
        store.setDeleteReasons(new ArrayList<String>());
        switchScene(FragmentMessenger.X());
        applyState(LoginState.STATE_CODE);
    }

    public void openDeleteReasonPage() {
        switchScene(FragmentMessenger.X());
        applyState(LoginState.STATE_DELETE_ACCOUNT_REASON);
    }

    private boolean isReasonEnabled() {
        // The experiment defaults to off when it is absent, so by default the page simply
        // finishes.
        return ExperimentManager.getExperiment("delete_reason", false).isEnabled();
    }
}
