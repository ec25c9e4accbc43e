package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.login.view.IVerifyCodeView;
import app.login3.BasePresenter;

/**
 * The base of the presenters behind a code entry screen: the flow's presenter, whose submit sends
 * the entered code on.
 */
public abstract class BaseLoginPresenter extends BasePresenter<IVerifyCodeView> {

    public BaseLoginPresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    /** Sends the code that the user entered. */
    public abstract void submit();
}
