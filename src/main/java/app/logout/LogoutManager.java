/*
 * Signs the current driver out. All three public entry points go through signOff, with flags that
 * choose whether login listeners are notified and which event is reported. signOff does nothing
 * unless DriverSession reports a login. Otherwise it sends a sign-off RPC with the stored token
 * and the optional constructor token, clears AppContexts, and calls every LoginHub success
 * listener unless the logout is hidden. None of that waits for the RPC. The RPC callbacks report
 * the outcome through reportLogout.
 */
package app.logout;

import android.content.Context;
import android.text.TextUtils;

import app.login.LoginHub;
import app.login.SuccessListener;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.RpcCallback;
import com.didi.unifylogin.base.net.pojo.request.SignOffParam;
import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import login.ui.EventTracker2;

import session.DriverSession;

import app.loginstore.AppContexts;

import login.service.ServiceFactory;

public class LogoutManager {

    private final Context context;
    private String url;
    private String trace;
    /**
     * When non-empty it is added to the sign-off request, and it is always reported as the event's
     * reason.
     */
    private final String token;

    public LogoutManager(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    /**
     * isHidden suppresses the listener loop, and isPositive selects the positive or kick event in
     * reportLogout.
     */
    private void signOff(final boolean isHidden, final boolean isPositive) {
        if (!DriverSession.getInstance().isLoggedIn()) {
            return;
        }
        SignOffParam signOffParam = new SignOffParam(context, LoginScene.SCENE_LOGINOUT.getSceneNum())
                .l(AppContexts.getInstance().getToken());
        if (!TextUtils.isEmpty(token)) {
            signOffParam.k(token);
        }
        ServiceFactory.getService(context).signOff(signOffParam, new RpcCallback<BaseResponse>() {
            @Override
            public void onFailure(RpcRequest request, IOException e) {
                super.onFailure(request, e);
                reportLogout(-1, isPositive);
            }

            @Override
            public void onSuccess(RpcResponse<BaseResponse> response) {
                super.onSuccess(response);
                BaseResponse signOffResponse = response.a();
                reportLogout(signOffResponse != null ? signOffResponse.errno : -1, isPositive);
            }
        });
        // Clearing sits outside the callbacks, so it runs whatever the RPC outcome. The stored
        // token was already read into the request above.
        AppContexts.getInstance().clear();
        if (!isHidden) {
            for (SuccessListener listener : LoginHub.getSuccessListeners()) {
                listener.onSuccess();
            }
        }
    }

    /**
     * errno is -1 on transport failure or when the response body is null, otherwise the server's
     * errno.
     */
    private void reportLogout(int errno, boolean isPositive) {
        EventTracker2 component;
        if (isPositive) {
            component = new EventTracker2("tech_passport_logout_positive");
        } else {
            // Only the kick event carries url and trace, which kickOut sets before signing off.
            component = new EventTracker2("tech_passport_logout_kick");
            component.add("url", url);
            component.add("trace", trace);
        }
        component.add("errno", errno);
        component.add("reason", token);
        component.send();
    }

    /**
     * 踢出登出
     */
    public void kickOut(String url, String trace) {
        // Stored before signOff because the kick report reads these fields later, from the RPC
        // callback.
        this.url = url;
        this.trace = trace;
        signOff(false, false);
    }

    /**
     * 主动登出
     */
    public void logout() {
        signOff(false, true);
    }

    /**
     * 静默登出，不通知登出监听
     */
    public void logoutSilently() {
        signOff(true, true);
    }
}
