package app.providers;

import android.os.Bundle;

import app.sdk.callbacks.BundleProvider;

import core.contract.ServiceRegistry;
import core.contract.UserInfoProvider;

import registry.AutoRegistered;

@AutoRegistered
public class LoginParamsProvider implements BundleProvider {
    final UserInfoProvider userSession = ServiceRegistry.getService(UserInfoProvider.class);

    /**
     * Builds a new Bundle on every call, so values reflect the session at that moment.
     */
    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", userSession.getPhone());
        bundle.putString("uid", userSession.getUid());
        bundle.putString("token", userSession.getToken());

        // Always sent as an empty string.
        bundle.putString("phonecountrycode", "");

        return bundle;
    }
}
