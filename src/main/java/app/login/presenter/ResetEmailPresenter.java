/*
 * Sends a new email address for the account. submit2 saves the typed email into the flow data,
 * sends it with the global token and extra info, and maps the reply: errno 0 stores the server's
 * email and sets an OK result; errno 41000 moves to the code-entry state, where BindEmailPresenter
 * later reads the same saved email; errno 51002 only adds a tracking event.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.request.ResetEmailParam;
import com.didi.unifylogin.base.net.pojo.response.SetEmailResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.login.callback.LoadingResponseCallback;
import app.loginstore.AppContexts;
import app.login.contract.IResetEmailPresenter;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import app.login.view.IResetEmailView;
import app.login3.BasePresenter;

/**
 * 修改邮箱
 */
public class ResetEmailPresenter extends BasePresenter<IResetEmailView> implements IResetEmailPresenter {

    public ResetEmailPresenter(@NonNull IResetEmailView view, @NonNull Context context) {
        super(view, context);
    }
    @Override
    public void submit2() {
        view.showLoading(null);
        // Saved before the request is built, since the request and the later code step both read
        // getNewEmail from the flow data.
        messenger.setNewEmail(view.getEmail());
        ResetEmailParam resetEmailParam = new ResetEmailParam(context, getSceneNum2())
                .n(messenger.getNewEmail())
                .k(AppContexts.getInstance().getToken())
                .o(AppContexts.getInstance().getExtraInfo());
        ServiceFactory.getService(context).resetEmail(resetEmailParam, new LoadingResponseCallback<SetEmailResponse>(view) {

            @Override
            protected boolean handleResponse(SetEmailResponse response, int oNo, String error) {
                // This check runs apart from the switch, so 51002 is tracked and then, matching no
                // case, returns false.
                if (response.errno == 51002) {
                    new EventTracker2("tone_p_x_email_reg").send();
                }
                switch (response.errno){
                    case 0:{
                        AppContexts.getInstance().setEmail(response.email);
                        // Unlike the 41000 case, errno 0 breaks out of the switch and returns
                        // false after setting the result.
                        view.setResult(Activity.RESULT_OK);
                        break;
                    }
                    case 41000:{
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_CODE);
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected void onRequestFailed(RpcRequest request) {

            }
        });
    }

}
