/*
 * Base fragment for the rating pages that manages a loading dialog as a child fragment and
 * forwards content and empty view switching to its activity. The dialog is created in
 * onViewCreated, and progressShowing keeps it from being shown twice until it is dismissed or
 * detaches.
 */
package com.didi.gsui.orderflow.rating.base.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            // Registered once together with the dialog; when the dialog detaches from the child
            // manager the flag resets, so a later show works.
            getChildFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            if (f == progressDialog) {
                                progressShowing = false;
                            }
                        }
                    }, false);
        }
    }

    @Override
    public void showToast(String toastStr) {
        if (!TextUtils.isEmpty(toastStr) && getActivity() != null) {
            Toast.makeText(getActivity(), toastStr, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog(boolean cancelable) {
        // Does nothing before onViewCreated, while the dialog is already up, or when the fragment
        // is not added, since getString and the child manager need an attached fragment.
        if (progressDialog == null || progressShowing || !isAdded()) {
            return;
        }
        progressShowing = true;
        progressDialog.setContent(getString(R.string.shop_dispatch_loading), cancelable);
        progressDialog.show(getChildFragmentManager(), ProgressDialogFragment.class.getSimpleName());
    }

    @Override
    public void dismissProgressDialog() {
        progressShowing = false;
        if (progressDialog != null && progressDialog.isAdded()) {
            // Dismisses even after state has been saved; the flag is cleared first, so a dialog
            // that was never added still allows the next show.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The page's content and empty views are its activity's (BaseActivity), when the activity has
     * them.
     */
    @Override
    public void showContentView() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showContentView();
        }
    }

    @Override
    public void showEmptyView() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showEmptyView();
        }
    }
}
