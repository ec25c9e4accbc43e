/*
 * Login listener wired to the Flutter channels. refreshFunctions does nothing, and login always
 * throws.
 */
package app.flutter2;

import registry.AutoRegistered;
import login.LoginListener;

import com.didiglobal.service_api.model.NLoginResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import kotlin.NotImplementedError;

import org.jetbrains.annotations.Nullable;

@AutoRegistered
public final class LoginServiceImpl implements LoginListener {

    @Override
    public void refreshFunctions(@Nullable String phone) {

    }

    @Override
    public void login(@Nullable String userId, @Nullable String token, int productId, @Nullable String ticket, int from,
            @Nullable ResponseCallback<NLoginResponse> responseCallback) {
        // Every call ends here, so the callback is never invoked.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void clearUserData() {
        // Another account's sign-in resets the channels, while clearing a session (sign-out) tears
        // them down.
        FlutterChannels.INSTANCE.reset();
    }

    @Override
    public void clearSession() {
        FlutterChannels.INSTANCE.teardown();
    }
}
