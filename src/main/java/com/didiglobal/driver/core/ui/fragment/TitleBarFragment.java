/*
 * Base screen that shows a title bar with a back button above a content fragment supplied by a
 * subclass. onCreateContentView inflates a layout, optionally pads its top by 24dp, makes the back
 * view call the activity's back handling, and then adds the fragment from createContentFragment
 * only if the container is empty. The content fragment gets this fragment's arguments. The
 * presenter is an OrderPresenterGroup built from the host activity and the same arguments.
 */
package com.didiglobal.driver.core.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.didichuxing.driver.sdk.mvp.BaseFragment;
import com.didichuxing.driver.sdk.widget.titlebar.TitleBar;
import com.didiglobal.driver.R;

import app.image.DimensionUtil;

import app.presenter.OrderPresenterGroup;

public abstract class TitleBarFragment<T extends Fragment> extends BaseFragment<OrderPresenterGroup> {

    /**
     * False by default and set by the one-argument constructor; when true, the inflated view gets
     * 24dp of top padding.
     */
    boolean needsTopPadding = false;

    public TitleBarFragment() {
    }

    public TitleBarFragment(boolean needsTopPadding) {
        this.needsTopPadding = needsTopPadding;
    }

    @Override
    @Nullable
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = View.inflate(getContext(), R.layout.fragment_task_with_title_bar, null);
        if (needsTopPadding) {
            parent.setPadding(0, DimensionUtil.dpToPx(getContext(), 24f), 0, 0);
        }

        // set title bar
        final TitleBar titleBar = (TitleBar) parent.findViewById(R.id.id_title_bar);
        View leftView = View.inflate(getContext(), R.layout.layout_title_bar_back, null);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        titleBar.setLeftView(leftView);
        titleBar.setBarBackgroundColor(Color.parseColor("#FFFFFF"));

        // set fragment content
        if (getChildFragmentManager().findFragmentById(R.id.content_fragment) != null) {
            return parent;
        }
        T contentFragment = createContentFragment();
        contentFragment.setArguments(getArguments());

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        ft.replace(R.id.content_fragment, contentFragment);
        // The commit goes ahead even if state was already saved, at the risk of the transaction
        // being lost when the state is restored.
        ft.commitAllowingStateLoss();

        return parent;
    }

    @Override
    protected OrderPresenterGroup createPresenter() {
        return new OrderPresenterGroup(requireActivity(), getArguments());
    }

    public abstract T createContentFragment();
}
