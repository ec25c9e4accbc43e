// Stand-in for the sign-in SDK's (com.didi.unifylogin) base of its login screens. A screen builds
// its view (createView, or onCreateView with two arguments), its presenter (createPresenter) and
// its listeners (initListener), then fills its views (updateView). The back key leaves a screen
// unless it is not backable (isBackable), which then handles it (onBackBlocked). It reads the flow's data from
// the flow's messenger and reports loading, errors and the end of the flow to its activity.
package com.didi.unifylogin.base.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginNextButton;

import app.login3.LoginView;
import app.loginview.LoadingView2;

public abstract class AbsLoginBaseFragment<P extends LoginView> extends Fragment implements LoadingView2 {

    protected final String logTag = getClass().getSimpleName();
    protected final String tag = logTag;

    protected Context context;
    protected P presenter;
    /** The flow's messenger; messageBean and loginModel name the same object. */
    protected FragmentMessenger messenger;
    protected FragmentMessenger messageBean;
    protected FragmentMessenger loginModel;

    protected TextView titleTv;
    protected TextView subTitleTv;
    protected TextView pageTitleView;
    /** The screen's own title and subtitle views, when its layout has them. */
    protected TextView titleView;
    protected TextView subtitleView;
    /** The screen's tip line, when its layout has one. */
    protected View tipView;

    /** The screen's view, as onCreateView built it. */
    protected View rootView;

    private boolean sceneAddable = true;
    private boolean stateChanged;
    private ProgressDialog loading;

    /** Builds the screen's view; a screen overrides this or the two-argument onCreateView. */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return createView(inflater, container);
    }

    protected abstract P createPresenter();

    public abstract void initListener();

    /** The screen's state in the flow; a screen overrides this or getNowState. */
    public LoginState getLoginState() {
        return getNowState();
    }

    public LoginState getNowState() {
        return null;
    }

    protected void updateView() {
    }

    protected void adjustScroll(ScrollView scrollView) {
    }

    public boolean isHomeBackEnabled() {
        return true;
    }

    public boolean shouldShowKeyboard() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        context = requireContext();
        messenger = FragmentMessenger.getCurrent();
        if (messenger == null) {
            messenger = new FragmentMessenger(LoginScene.SCENE_LOGIN);
            FragmentMessenger.setCurrent(messenger);
        }
        messageBean = messenger;
        loginModel = messenger;
        View view = onCreateView(inflater, container);
        rootView = view;
        presenter = createPresenter();
        return view;
    }

    /** The screen's presenter loads what it shows each time the screen starts. */
    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    /** Whether the back key leaves the screen; a screen that asks first answers false. */
    public boolean isBackable() {
        return true;
    }

    /** Shows the text in the activity's title bar. */
    public void setTitleBarText(String text) {
        if (getActivity() != null) {
            getActivity().setTitle(text);
        }
    }

    /** Shows or hides the activity's action bar, when it has one. */
    public void setTitleBarVisible(boolean visible) {
        Activity activity = getActivity();
        if (activity != null && activity.getActionBar() != null) {
            if (visible) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
        }
    }

    /** Ends the flow's activity without setting a result. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isBackable()) {
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                    new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            onBackBlocked();
                        }
                    });
        }
        initListener();
        updateView();
    }

    /** The back key on a screen that is not backable: it stays; a screen that asks first asks here. */
    protected void onBackBlocked() {
    }

    /** The confirm of a prompt screen: the prompt is read, the screen before it comes back. */
    protected void handleConfirm() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public boolean isSceneAddable() {
        return sceneAddable;
    }

    public void setSceneAddable(boolean sceneAddable) {
        this.sceneAddable = sceneAddable;
    }

    @Override
    public LoginState getCurrentState() {
        return getLoginState();
    }

    @Override
    public FragmentMessenger getMessenger() {
        return messenger;
    }

    @Override
    public void markStateChanged(boolean changed) {
        stateChanged = changed;
    }

    @Override
    public boolean shouldRequestActions() {
        return false;
    }

    @Override
    public void finishWithResult(int resultCode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading(String message) {
        if (loading == null && getActivity() != null) {
            loading = ProgressDialog.show(getActivity(), null, message);
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    public void showError(int messageRes) {
        showErrorMessage(context.getString(messageRes));
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        showErrorMessage(message);
    }

    /** Sets the result that the flow's activity ends with. */
    public void setResult(int resultCode) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode);
        }
    }

    public void showToast(String message) {
        showErrorMessage(message);
    }

    public void showToast(int messageRes) {
        showError(messageRes);
    }

    public void showToastRes(int messageRes) {
        showError(messageRes);
    }

    public void setResultAndFinish(int resultCode) {
        finishWithResult(resultCode);
    }

    /** A tip on what the last answer said of the account, shown as a toast. */
    public void showTip(String tip) {
        showErrorMessage(tip);
    }

    /** Leaves the screen: the screen before it comes back. */
    public void close() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** Shows or hides the screen's next button (its LoginNextButton). */
    public void showNextButton(boolean visible) {
        View button = findNextButton(rootView);
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setNextButtonText(String text) {
        View button = findNextButton(rootView);
        if (button instanceof TextView) {
            ((TextView) button).setText(text);
        }
    }

    private static View findNextButton(View view) {
        if (view instanceof LoginNextButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findNextButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the title in the screen's title view, or as the activity's title when it has none. */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setSubTitle(String subTitle) {
        if (subtitleView != null) {
            subtitleView.setText(subTitle);
        }
    }

    /** Shows or hides the up arrow of the activity's action bar, when it has one. */
    public void setBackVisible(boolean visible) {
        Activity activity = getActivity();
        if (activity != null && activity.getActionBar() != null) {
            activity.getActionBar().setDisplayHomeAsUpEnabled(visible);
        }
    }

    /** A dialog that tells the account has no identity on record; its one button runs listener. */
    public void showNoIdentityDialog(String title, String message, String button,
                                     View.OnClickListener listener) {
        showInfoDialog(title, message, button, listener);
    }

    /** A dialog with a title, a message and one button, which runs listener. */
    public void showInfoDialog(String title, String message, String button,
                               View.OnClickListener listener) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, (dialog, which) ->
                        listener.onClick(((AlertDialog) dialog).getButton(which)))
                .show();
    }
}
