/*
 * Binds a DeleteAccountView to a presenter whose deleteAccount sends no request and changes
 * nothing.
 */
package app.login.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import ui.DeleteAccountView;

public class DeleteAccountSkipPresenter extends BaseLoginPresenter {
    public DeleteAccountSkipPresenter(@NonNull DeleteAccountView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void deleteAccount() {
        // do nothing
    }
}
