package presenters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.net.pojo.request.VerifyInfoParam;
import com.didi.unifylogin.base.net.pojo.response.VerifyInfoResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.login.callback.LoadingResponseCallback;
import app.login3.BasePresenter;
import app.loginstore.AppContexts;
import ipresenter.CertificationPresenter;
import iview.CertificationView;
import login.service.ServiceFactory;

/**
 * The identity check of a signed-in account: the name, card number and ID number entered are
 * sent with the account's ticket; once the service accepts them the flow goes on to its next step.
 */
public class VerifyIdentityPresenter extends BasePresenter<CertificationView> implements CertificationPresenter {

    public VerifyIdentityPresenter(@NonNull CertificationView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void verify() {
        view.showLoading(null);
        VerifyInfoParam param = new VerifyInfoParam(context, getSceneNum2())
                .setTicket(AppContexts.getInstance().getToken())
                .setName(view.getName())
                .setCardNumber(view.getCardNumber())
                .setIdNumber(view.getIdNumber());
        ServiceFactory.getService(context).verifyInfo(param, new LoadingResponseCallback<VerifyInfoResponse>(view) {
            @Override
            protected void onRequestFailed(RpcRequest rpcRequest) {
            }

            @Override
            protected boolean handleResponse(VerifyInfoResponse response, int httpCode, String rid) {
                if (response.errno == 0) {
                    handleState(view.getCurrentState());
                    return true;
                }
                return false;
            }
        });
    }
}
