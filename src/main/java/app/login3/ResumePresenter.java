/*
 * Presenter for screens that can retry. onRetry hands the view's current state to handleState,
 * which then moves to the state the queue gives next.
 */
package app.login3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.loginview.LoginStateView;

public class ResumePresenter<V extends LoginStateView> extends BasePresenter<V> implements LoginPresenter {


    public ResumePresenter(@NonNull V view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void onRetry() {
        handleState(view.getCurrentState());
    }
}
