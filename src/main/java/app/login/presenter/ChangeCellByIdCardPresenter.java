/*
 * Submits the code the user typed as a change-phone request and acts on the server's reply.
 * onVerified shows loading and builds the request with the change-phone-with-code scene number and
 * the input code. It sends the request through the service that ServiceFactory returns. The
 * response callback reacts in one of three ways: errno 41030 starts a fresh login, errno 62403
 * shows a blocking dialog built from server data, and any other errno makes the callback return
 * false.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.LoginHub;
import app.login.callback.LoadingResponseCallback;
import app.login3.BasePresenter;
import app.ui.dialog.MessageDialog;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.ChangeCellByIdCardParam;
import com.didi.unifylogin.base.net.pojo.response.ChangeCellResponse;
import com.didichuxing.foundation.rpc.RpcRequest;

import app.loginmodel.LoginConfig;
import util.PerfTracker;
import com.didi.unifylogin.base.net.LoginNetService;
import login.service.ServiceFactory;

public class ChangeCellByIdCardPresenter extends BasePresenter<InputCodeView> implements AuthView {
    public ChangeCellByIdCardPresenter(@NonNull InputCodeView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void onVerified() {
        // Starts a PerfTracker span; the matching end call is in the 62403 dialog branch, after
        // the dialog is shown.
        PerfTracker.begin();
        view.showLoading(null);

        ChangeCellByIdCardParam changeCellByIdCardParam = new ChangeCellByIdCardParam(view.getHostActivity(), LoginScene.SCENE_CHANGE_PHONE_WITH_CODE.getSceneNum());
        changeCellByIdCardParam.setCode(view.getInputCode());

        FragmentMessenger messenger = createMessenger();
        messenger.setCode(view.getInputCode());

        LoginNetService api = ServiceFactory.getService(context);

        api.changeCellByIdCard(changeCellByIdCardParam, new LoadingResponseCallback<ChangeCellResponse>(view) {
            @Override
            protected boolean handleResponse(ChangeCellResponse response, int httpCode, String phone) {
                // Loading is hidden before the switch, so every reply path turns the spinner off,
                // including the paths that return false.
                view.hideLoading();
                switch (response.errno) {
                    // errno 41030 closes the host activity and starts a new login with the typed
                    // code and the session id, access token and biz code from the response. The
                    // activity reference can still be used after finish(), because finish only
                    // schedules the close.
                    case 41030:
                        view.getHostActivity().finish();
                        LoginConfig config = new LoginConfig();
                        config.setSessionId(response.sessionId);
                        config.setAccessToken(response.accessToken);
                        config.setBizCode(response.bizCode);
                        LoginHub.getLoginStarter().startLogin(view.getHostActivity(), view.getInputCode(), config);
                        return true;
                    case 62403: {
                        // With no dialog data there is nothing to show, so the callback returns
                        // false.
                        if (response.dialogData == null) {
                            return false;
                        }

                        MessageDialog dialog = new MessageDialog(view.getHostActivity());
                        dialog.setCancelable(false);
                        String title1 = "";
                        String title2 = "";

                        // Button titles come from the operations list. btnType 0 fills title1 and
                        // btnType 1 fills title2, other types are ignored, and a later operation
                        // of the same type overwrites an earlier one. For example, operations
                        // [{0,"A"},{1,"B"}] give title1 "A" and title2 "B".
                        if (response.dialogData.operations != null && response.dialogData.operations.size() > 0) {
                            for (ChangeCellResponse.Operation operation : response.dialogData.operations) {
                                if (operation.btnType == 0) {
                                    title1 = operation.title;
                                } else if (operation.btnType == 1) {
                                    title2 = operation.title;
                                }
                            }
                        }
                        // title2 is passed before title1. Confirm finishes the host activity,
                        // while cancel and close only dismiss the dialog.
                        dialog.show(response.dialogData.title, response.dialogData.text, title2, title1, null, new MessageDialog.DialogListener() {
                            @Override
                            public void onClose(MessageDialog dialog) {
                                super.onClose(dialog);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(MessageDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(MessageDialog dialog) {
                                view.getHostActivity().finish();
                            }
                        });
                        PerfTracker.end();
                        break;
                    }
                    default:
                        return false;
                }
                // Only the 62403 branch reaches this, after its dialog has been shown.
                return true;
            }


            @Override
            protected void onRequestFailed(RpcRequest request) {

            }
        });
    }
}
