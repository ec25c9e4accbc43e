/*
 * Builds the status bar's MVP pair by creating a StatusBarView as the contract view and a
 * StatusBarPresenter for the same context. bindView then links them by giving the presenter to the
 * view. init only delegates to the MvpView base.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar;

import android.content.Context;
import android.view.ViewGroup;

import com.didichuxing.driver.sdk.mvp.MvpView;

public class StatusBarViewFactory extends MvpView<StatusBarContract, StatusBarPresenter> {

    @Override
    public void init(Context context, ViewGroup parentView, String stringTag) {
        super.init(context, parentView, stringTag);
    }

    @Override
    protected void bindView(StatusBarContract view, StatusBarPresenter presenter) {
        // If either side is null the two are left unlinked instead of throwing.
        if (view != null && presenter != null) {
            view.setPresenter(presenter);
        }
    }

    @Override
    protected StatusBarContract createView(Context context, ViewGroup parentView, String stringTag) {
        return new StatusBarView(context);
    }

    @Override
    protected StatusBarPresenter createPresenter(Context context, String stringTag) {
        return new StatusBarPresenter(context);
    }
}
