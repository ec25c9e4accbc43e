/*
 * Checks whether the phone number the user entered has an identity on record and routes by the
 * answer. requestIdentity saves the phone into the shared messenger and sends it with the
 * messenger's scene number. errno 0 switches to a fresh messenger and the new-phone state. errno
 * 41009 shows a no-identity dialog whose button finishes with RESULT_CANCELED. Other errnos, empty
 * bodies and network failures show a toast and stay on the screen.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.login3.BasePresenter;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.GetIdentityParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import com.didi.sdk.util.StringUtils2;
import contract.GetIdentityContract;
import login.service.ServiceFactory;
import login.ui.EventTracker2;
import ui.GetIdentityView;
import com.didi.unifylogin.base.net.LoginNetService;

public class GetIdentityPresenter extends BasePresenter<GetIdentityView> implements GetIdentityContract {
    public GetIdentityPresenter(@NonNull GetIdentityView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void requestIdentity() {
        view.showLoading(null);

        // The phone is written to the messenger first, so the request and later steps read the
        // same value.
        messenger.setCell(view.getPhone());
        // Uses the messenger's scene number, not getSceneNum2 as the other presenters here do.
        GetIdentityParam getIdentityParam = new GetIdentityParam(context, messenger.getSceneNum()).setCell(messenger.getCell());

        LoginNetService api = ServiceFactory.getService(context);
        api.getIdentity(getIdentityParam, new RpcCallback<BaseResponse>() {

            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                view.hideLoading();
                view.showToast(context.getString(2131824204));
            }

            @Override
            public void onSuccess(@NonNull RpcResponse<BaseResponse> response) {
                super.onSuccess(response);
                BaseResponse t = response.getContent();
                view.hideLoading();
                if (t == null) {
                    view.showToast(context.getString(2131824204));
                    return;
                }

                switch (t.errno) {
                    case 0:
                        // Switches to a newly obtained messenger, then applies STATE_NEW_PHONE.
                        switchScene(FragmentMessenger.obtain());
                        applyState(LoginState.STATE_NEW_PHONE);
                        break;

                    case 41009:
                        // The title, message and button text come from three string resources, and
                        // the click finishes the screen with RESULT_CANCELED.
                        view.showNoIdentityDialog(context.getString(2131824315), context.getString(2131824314), context.getString(2131824313), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.setResultAndFinish(Activity.RESULT_CANCELED);
                            }
                        });
                        // The event is sent when the dialog is shown, not when its button is
                        // clicked.
                        new EventTracker2("tone_p_x_phoecheck_noid_sw").send();
                        break;

                    default:
                        // Shows the server's error text when it is non-empty, otherwise the
                        // generic string resource; the screen stays open.
                        view.showToast(StringUtils2.isEmpty(t.error) ? context.getString(2131824204) : t.error);
                        break;
                }
            }
        });
    }

}
