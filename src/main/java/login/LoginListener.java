package login;

import com.didiglobal.service_api.model.NLoginResponse;
import com.garvidor.didi.tnet.ResponseCallback;

/**
 * The app's side of a sign-in, served through the service registry: the back end's sign-in call,
 * and what is cleared or loaded when the account changes, when the driver signs out and when the
 * driver signs in.
 */
public interface LoginListener {

    /** Clears what the app keeps for an account, when another account signs in. */
    void clearUserData();

    /** Asks the back end to sign the driver in with the sign-in SDK's ticket and phone. */
    void login(String ticket, String phone, int pullCar, String pullCarExtData, int loginBusinessPartner,
               ResponseCallback<NLoginResponse> callback);

    /** Ends what runs for the signed-in driver, when the driver signs out. */
    void clearSession();

    /** Loads the signed-in driver's functions. */
    void refreshFunctions(String phone);
}
