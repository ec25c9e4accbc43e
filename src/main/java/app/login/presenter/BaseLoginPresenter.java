package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.login.view.IVerifyCodeView;
import app.login3.BasePresenter;
import utils.MenuHelper;

/**
 * The base of the presenters behind a code entry screen: the flow's presenter, whose submit sends
 * the entered code on.
 */
public abstract class BaseLoginPresenter extends BasePresenter<IVerifyCodeView> {

    public BaseLoginPresenter(@NonNull IVerifyCodeView view, @NonNull Context context) {
        super(view, context);
    }

    /** The screen's menu, as a presenter builds it; null until then. */
    protected List<MenuHelper.MenuItem> menuItems;

    /** Sends the code that the user entered. */
    public abstract void submit();

    /** The type of the code that the service sent, as the flow keeps it. */
    public int getCodeType() {
        return messenger.getCodeType();
    }

    /** The items of the screen's menu; the base offers none. */
    public List<MenuHelper.MenuItem> getMenuItems() {
        return new ArrayList<>();
    }
}
