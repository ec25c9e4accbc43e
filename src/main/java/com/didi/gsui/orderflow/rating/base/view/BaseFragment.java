package com.didi.gsui.orderflow.rating.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.gsui.orderflow.rating.base.view.dialog.ProgressDialogFragment;
import com.didi.sdk.login.view.CommonDialog;

import ui.BaseView;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P> extends InstanceStateFragment implements BaseView {
    private ProgressDialogFragment progressDialog = null;
    private boolean progressShowing = false;
    private CommonDialog mommonDialog = null;

    /**
     * The progress dialog is created once the view exists and kept through view recreation.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
    }
}
