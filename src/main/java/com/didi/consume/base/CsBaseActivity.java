/*
 * Base activity that applies a full status bar theme before creation and wraps its base context
 * with the locale read from the application's configuration. It also shows and hides an animated
 * loading overlay on an anchor view. The anchor is stored by initProgressDialog; until then, or if
 * the lookup fails, showing and dismissing the overlay do nothing. Subclasses can override
 * getLoadingAnchorView to supply a different anchor.
 */
package com.didi.consume.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.loading.Loading;
import com.didi.global.loading.LoadingRenderType;
import com.didi.payment.base.ui.FinBaseActivity;
import com.didi.payment.wallet.global.wallet.contract.WalletLoadingContract;

import java.util.Locale;

import v3.StatusBarUtils;

public class CsBaseActivity extends FinBaseActivity implements WalletLoadingContract {

    private View loadingAnchorView;

    protected void initProgressDialog(FragmentActivity activity, int viewId) {
        // Call after the content view is set, or the lookup returns null and the loading calls
        // become no-ops.
        loadingAnchorView = activity.findViewById(viewId);
    }

    @Override
    public void showLoadingDialog() {
        View anchorView = getLoadingAnchorView();
        if (anchorView != null)
            Loading.make(this, LoadingRenderType.ANIMATION, anchorView, true).show();
    }

    @Override
    public void dismissLoadingDialog() {
        View anchorView = getLoadingAnchorView();
        if (anchorView != null)
            Loading.hide(anchorView);
    }

    protected View getLoadingAnchorView() {
        return loadingAnchorView;
    }

    protected void initStatusBar() {
        setTheme(R.style.CSFullStatusBar);
        StatusBarUtils.setStatusBar(this, true, getResources().getColor(R.color.cs_color_FF4070E1));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is already in place when the base class's
        // creation runs.
        initStatusBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every resource lookup in this activity
        // already sees the wrapped locale.
        Context context = createConfigurationContext(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public Context getContext() {
        return this;
    }

    // Applies the application's configured locale to the given context.
    private Context createConfigurationContext(Context context) {
        Locale locale = getSetLanguageLocale(context.getApplicationContext());
        return (locale != null) ? updateResources(context, locale) : context;
    }

    private Locale getSetLanguageLocale(Context context) {
        // Returns null only when no application context exists; the caller then keeps the base
        // context unchanged.
        return context != null ? context.getResources().getConfiguration().locale : null;
    }

    private Context updateResources(Context context, Locale locale) {
        Context updatedContext = context;
        // Below API 24 the locale is not applied and the original context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            updatedContext = context.createConfigurationContext(configuration);
        }
        return updatedContext;
    }
}
