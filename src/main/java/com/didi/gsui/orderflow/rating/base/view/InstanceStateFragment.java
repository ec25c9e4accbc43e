/*
 * Fragment base that saves its state through TimeFormatter.saveState and restores it with
 * TimeFormatter.restoreState. restore is called from onViewCreated, onActivityCreated and
 * onViewStateRestored, so on recreation restoreState can run up to three times with the same
 * bundle; a null bundle, as on first creation, is skipped.
 */
package com.didi.gsui.orderflow.rating.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

// 保存及恢复实例状态的Fragment
public class InstanceStateFragment extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TimeFormatter.saveState(outState, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restore(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restore(savedInstanceState);
    }

    public void restore(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            TimeFormatter.restoreState(savedInstanceState, this);
        }
    }
}
