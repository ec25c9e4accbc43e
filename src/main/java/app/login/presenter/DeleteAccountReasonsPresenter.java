/*
 * Backs the page where the user picks why the account should be deleted. onStart loads the reasons
 * from the service and turns each into a row for the view's list, then appends one row labelled
 * with the local "other" string; server rows get false as the second argument and that row gets
 * true. A network failure or a non-zero errno sets a cancelled result. onSubmitReasons stores the
 * view's selection in the flow data, where DeleteAccountPresenter2 reads it, and moves to the
 * code-entry state, while onClose just finishes the view.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.sdk.util.StringUtils2;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.ListDeleteAccountReasonsParam;
import com.didi.unifylogin.base.net.pojo.response.ListDeleteAccountReasonsResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.adpter.DeleteAccountReasonsAdapter;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.loginstore.AppContexts;
import app.login.contract.IDeleteAccountReasonsPresenter;
import app.login.view.IDeleteAccountReasonsView;
import app.login3.BasePresenter;
import login.service.ServiceFactory;

public class DeleteAccountReasonsPresenter extends BasePresenter<IDeleteAccountReasonsView> implements IDeleteAccountReasonsPresenter {


    /**
     * Starts empty and after an errno 0 reply holds the fetched reasons, never null.
     */
    private List<String> reasons = new ArrayList<String>();


    public DeleteAccountReasonsPresenter(@NonNull IDeleteAccountReasonsView view, @NonNull Context context) {
        super(view, context);
    }


    private void loadReasons() {
        view.showLoading(null);
        ListDeleteAccountReasonsParam param = new ListDeleteAccountReasonsParam(context, getSceneNum2())
                .setExtraInfo(AppContexts.getInstance().getExtraInfo());
        ServiceFactory.getService(context).listDeleteAccountReasons(param, new RpcCallback<ListDeleteAccountReasonsResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showToast(R.string.login_unify_network_error);
                view.setResult(Activity.RESULT_CANCELED);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(RpcResponse<ListDeleteAccountReasonsResponse> rpcResponse) {
                super.onSuccess(rpcResponse);
                ListDeleteAccountReasonsResponse response = rpcResponse.getContent();
                view.hideLoading();
                if (response == null) {
                    view.showToast(R.string.login_unify_network_error);
                    return;
                }

                if (response.errno == 0) {
                    view.setTitle(response.getTitle());
                    reasons = response.getReasons();
                    // A null list becomes empty, so the loop runs zero times and only the final
                    // row is shown. Example: reasons "A" and "B" give three rows, A and B with
                    // false and the local row with true.
                    if (reasons == null) {
                        reasons = new ArrayList<>();
                    }

                    List<DeleteAccountReasonsAdapter.b_2> reasonViewModels = new ArrayList<DeleteAccountReasonsAdapter.b_2>();
                    for (String reason : reasons) {
                        reasonViewModels.add(new DeleteAccountReasonsAdapter.b_2(reason, false));
                    }
                    // The local row is always added last, after every server reason.
                    reasonViewModels.add(new DeleteAccountReasonsAdapter.b_2(context.getString(R.string.login_unify_delete_account_reasons_other), true));
                    view.setReasonList(reasonViewModels);
                    // An empty description leaves the view's description as it was.
                    if (!StringUtils2.isEmpty(response.getDescription())) {
                        view.setReasonDescription(response.getDescription());
                    }
                } else {
                    view.showError(StringUtils2.isEmpty(response.error) ? context.getString(R.string.login_unify_network_error) : response.error);
                    view.setResult(Activity.RESULT_CANCELED);
                }
            }
        });
    }


    // =============== presenter生命周期 ===============
    @Override
    public void onStart() {
        super.onStart();
        loadReasons();
    }


    @Override
    public void onSubmitReasons() {
        // The stored reasons come from the view's selection, not from the reasons field; the scene
        // is switched before the state is applied, as on the other pages.
        messenger.setDeleteReasons(view.getSelectedReasons());
        switchScene(FragmentMessenger.obtain());
        applyState(LoginState.STATE_CODE);
    }

    @Override
    public void onClose() {
        view.finish();
    }
}
