package com.android.didi.safetoolkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the safety toolkit's dialogs: its layout is inflated from getLayoutRes(); then, in this
 * order, the arguments are read and the objects made (on create), and the views found, their
 * listeners set and the data shown (once the view exists).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseBundle(getArguments());
        initObjects();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutRes(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        setListener();
        initData();
    }

    /** A view of the dialog's layout, or null before the layout is made. */
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.<T>findViewById(id);
    }

    /** Places the dialog's window (a Gravity value). */
    protected void setDialogGravity(int gravity) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /** Whether the dialog is on screen. */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Sizes the dialog's window to the given share of the screen's width. */
    protected void setDialogSizePercent(float percent) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * percent);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initObjects();

    protected abstract void initData();

    protected abstract void parseBundle(Bundle bundle);

    protected abstract void findViews();

    protected abstract void setListener();
}
