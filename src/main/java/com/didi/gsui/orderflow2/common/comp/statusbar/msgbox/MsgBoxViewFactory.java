/*
 * Builds the message box's MVP pair by creating a MsgBoxView and a MsgBoxPresenter for the same
 * context. bindView links them by handing the presenter to the view. init only delegates to the
 * MvpView base.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.msgbox;

import android.content.Context;
import android.view.ViewGroup;

import com.didichuxing.driver.sdk.mvp.MvpView;

public class MsgBoxViewFactory extends MvpView<MsgBoxContract, MsgBoxPresenter> {
    @Override
    protected void bindView(MsgBoxContract view, MsgBoxPresenter presenter) {
        // If either side is null they stay unlinked, and a click on the view would then find no
        // presenter.
        if (view != null && presenter != null) {
            view.setPresenter(presenter);
        }
    }

    @Override
    public void init(Context context, ViewGroup parentView, String stringTag) {
        super.init(context, parentView, stringTag);
    }

    @Override
    protected MsgBoxContract createView(Context context, ViewGroup parentView, String stringTag) {
        return new MsgBoxView(context);
    }

    @Override
    protected MsgBoxPresenter createPresenter(Context context, String stringTag) {
        return new MsgBoxPresenter(context);
    }
}
