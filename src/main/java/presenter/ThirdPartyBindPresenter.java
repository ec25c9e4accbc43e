package presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import app.login.presenter.LoginPresenter;
import ui.InputPhoneView;

/**
 * The phone entry's presenter on the page that links a phone to an account signed in through a
 * third-party channel: the phone entry's, holding the channel's parameters that go with the
 * number.
 */
public class ThirdPartyBindPresenter extends LoginPresenter {

    private final boolean bind;
    private final Map<String, Object> thirdPartyParam;

    public ThirdPartyBindPresenter(@NonNull InputPhoneView view, @NonNull Context context, boolean bind,
                                   Map<String, Object> thirdPartyParam) {
        super(view, context);
        this.bind = bind;
        this.thirdPartyParam = thirdPartyParam;
    }
}
