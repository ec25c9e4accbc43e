/*
 * Signs a user in by face. signInByFace shows loading, hands the view's face data to the
 * messenger, and builds a SignInByFaceParam from the context, the scene number and four messenger
 * values. It then sends that param through the login service. The response callback splits on
 * errno: zero goes to the shared login-success handling, anything else to the face view's failure
 * hook.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.callback.LoadingResponseCallback;
import app.login.view.FaceLoginView;
import com.didi.unifylogin.base.net.pojo.request.SignInByFaceParam;
import com.didi.unifylogin.base.net.pojo.response.SignInByFaceResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import login.service.ServiceFactory;

public class FaceLoginPresenter extends BaseLoginPresenter {

    @Override
    public void signInByFace() {
        view.showLoading(null);
        messenger.w0(view.getFaceData());
        SignInByFaceParam param = new SignInByFaceParam(context,
                getSceneNum2())
                .n(messenger.n0())
                .k(messenger.i())
                .m(messenger.p())
                .l(messenger.l());

        view.showLoading(null);
        ServiceFactory.getService(context).signInByFace(param,
                new LoadingResponseCallback<SignInByFaceResponse>(view) {
                    @Override
                    protected boolean handleResponse(SignInByFaceResponse response, int code, String msg) {
                        // Any nonzero errno, negative ones included, counts as failure. The cast
                        // to FaceLoginView relies on the constructor taking only that view type.
                        if(response.errno != 0) {
                            //人脸失败流程
                            ((FaceLoginView)view).onFaceLoginFailed();
                            return false;
                        } else {
                            //人脸成功流程
                            handleLoginSuccess(response);
                            return true;
                        }
                    }

                    @Override
                    protected void onRequestFailed(RpcRequest request) {

                    }
                });
    }

    public FaceLoginPresenter(@NonNull FaceLoginView viewChild, @NonNull Context context) {
        super(viewChild, context);

    }

}
