package loginservice;

import com.didiglobal.service_api.model.NLoginResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.services.ServiceLocator;
import login.LoginListener;

/**
 * The back end's sign-in call, made by the sign-in listener that the service registry serves
 * ({@link LoginListener#login}). With none registered the call fails at once, as a service that
 * cannot be reached (errno -1).
 */
public final class LoginRequest {

    private static final LoginRequest INSTANCE = new LoginRequest();

    private LoginRequest() {
    }

    public static LoginRequest getInstance() {
        return INSTANCE;
    }

    public void login(String ticket, String phone, int pullCar, String pullCarExtData, int loginBusinessPartner,
                      ResponseCallback<NLoginResponse> callback) {
        LoginListener service = ServiceLocator.load(LoginListener.class).get();
        if (service != null) {
            service.login(ticket, phone, pullCar, pullCarExtData, loginBusinessPartner, callback);
            return;
        }
        if (callback != null) {
            NBaseResponse failure = new NBaseResponse();
            failure.setErrno(-1);
            callback.onFailure("dLogin", failure);
        }
    }
}
