package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.model.FragmentMessenger;

import app.login.view.IPasswordLoginView;
import app.login3.BasePresenter;
import presenterapi.EmailLoginPasswordPresenter;

/**
 * The base of the sign-in presenters of the password page: the flow's data is their store.
 */
public abstract class BaseSignInPresenter extends BasePresenter<IPasswordLoginView>
        implements EmailLoginPasswordPresenter {

    protected final FragmentMessenger store;

    public BaseSignInPresenter(@NonNull IPasswordLoginView view, @NonNull Context context) {
        super(view, context);
        store = messenger;
    }
}
