/*
 * Abstract bottom popup in which subclasses supply a layout id and an initView hook that runs
 * right after the layout is inflated into mRootView. The dialog has no title, a transparent
 * background and a fixed window animation. onStart stretches it to the full display width, wraps
 * its height, dims what is behind it by 0.4 and pins it to the bottom. Both show overloads return
 * early while the fragment is already added, visible or being removed, before BaseDialogFragment's
 * deferred show runs.
 */
package com.didi.sdk.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class SimplePopupBase extends BaseDialogFragment {

    protected abstract int getLayout();

    protected abstract void initView();

    /**
     * Assigned in onCreateView just before initView, so subclasses can look up views from it only
     * from initView onward.
     */
    protected View mRootView;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation is set again in onStart, so it is still applied after the window has been
        // created.
        dialog.getWindow().getAttributes().windowAnimations = 2131887545;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(getLayout(), container);
        initView();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().windowAnimations = 2131887545;
        DisplayMetrics dm = new DisplayMetrics();
        // The width comes from the host activity's display metrics, so the fragment must be
        // attached when onStart runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.4f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    // 避免重复添加
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {

        // isAdded stays false until the posted add in BaseDialogFragment runs, so two quick calls
        // can both pass this check; the tag lookup there then stops the second add.
        if (isAdded() || isVisible() || isRemoving()){
            return;
        }

        super.show(manager, tag);
    }
    // 避免重复添加
    @Override
    public int show(FragmentTransaction transaction, String tag) {

        if (isAdded() || isVisible() || isRemoving()){
            // Returns 0 instead of a back stack id when the show is skipped.
            return 0;
        }
        return super.show(transaction, tag);
    }

}
