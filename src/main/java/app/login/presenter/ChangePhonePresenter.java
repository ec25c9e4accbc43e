/*
 * Drives the change-phone entry screen. updateTitle replaces the base titles with configured texts
 * only when they are non-empty. submitPhone normalizes the entered number and rejects it with a
 * toast if it equals the configured old phone. Otherwise it stores the number as the new cell and
 * moves to the new-code state.
 */
package app.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.util.ToastHelper;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.LoginState;
import app.login3.BasePresenter;
import app.login.config.LoginConfig;
import contract.IChangePhonePresenter;
import login.ui.PhoneUtil;
import ui.IChangePhoneView;

/**
 * 换绑手机
 */
public class ChangePhonePresenter extends BasePresenter<IChangePhoneView> implements IChangePhonePresenter {

    public ChangePhonePresenter(@NonNull IChangePhoneView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void updateTitle() {
        super.updateTitle();
        String titleTxt = LoginConfig.getTexts(messenger).getTitle(context);
        if (!TextUtils.isEmpty(titleTxt)) {
            view.setTitle(titleTxt);
        }
        String subtitleTxt = LoginConfig.getTexts(messenger).getSubTitle(context);
        if (!TextUtils.isEmpty(subtitleTxt)) {
            view.setSubTitle(subtitleTxt);
        }
    }

    @Override
    public void submitPhone() {
        String phone = PhoneUtil.normalize(view.getPhone());
        String oldPhone = LoginConfig.getTexts(messenger).getOldPhone(context);
        // The null check means a missing old phone never blocks submission. The comparison uses
        // the normalized number, so it matches only when PhoneUtil.normalize returns exactly the
        // configured string.
        if (oldPhone != null && oldPhone.equals(phone)) {
            ToastHelper.showShortInfo(context, context.getString(2131824283));
            return;
        }

        createMessenger().setNewCell(phone);
        switchScene(FragmentMessenger.obtain());
        applyState(LoginState.STATE_NEW_CODE);
    }
}
