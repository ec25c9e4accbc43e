/*
 * Fills the name editing page from the stored first name, last name and name hint when it starts,
 * and sets RESULT_CANCELED on back.
 */
package app.login.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import app.login.contract.INameEditPresenter;
import app.login.view.INameEditView;
import app.login3.BasePresenter;

public class NameEditPresenter extends BasePresenter<INameEditView> implements INameEditPresenter {

    public NameEditPresenter(@NonNull INameEditView view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void onBackPressed() {
        view.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onStart() {
        super.onStart();
        String firstName = store.getFirstName();
        String lastName = store.getLastName();
        // Null names become empty strings before reaching the view; the hint is passed as stored,
        // without that replacement.
        firstName = firstName == null ? "" : firstName;
        lastName = lastName == null ? "" : lastName;
        view.setLastName(lastName);
        view.setFirstName(firstName);
        view.setNameHint(store.getNameHint());

    }

}
