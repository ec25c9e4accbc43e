/*
 * Base activity for the rating screens that wraps each subclass layout in a shared frame with a
 * content container and a lazily inflated empty view, and runs under the language held in
 * LocaleConfig.defaultLocale. Subclasses call setContentView after onCreate, which inflates into
 * the container, and switch between content and empty views; tapping the empty view calls
 * loadContentView(null) as a retry. It also owns one progress dialog fragment, guarded by
 * progressShowing against double shows, and a single reusable toast.
 */
package com.didi.gsui.orderflow.rating.base.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.didi.gsui.orderflow.rating.base.view.dialog.ProgressDialogFragment;
import com.didi.sdk.login.view.CommonDialog;

import java.lang.reflect.Field;
import java.util.Locale;

import app.annotation.FieldMarker;
import app.locale2.LocaleConfig;
import ui.BaseView;

public abstract class BaseActivity<P> extends InstanceStateActivity implements BaseView {
    private ProgressDialogFragment progressDialog = null;
    private boolean progressShowing = false;
    private Toast toast = null;
    private CommonDialog mommonDialog = null;
    private ViewGroup contentContainer = null;
    private ViewStub emptyStub = null;
    private ViewGroup emptyView = null;
    private @FieldMarker boolean emptyShown = false;

    /**
     * Turns a tag like "pt-BR" into Locale("pt", "BR") and a bare "fr" into Locale("fr"); an empty
     * country part, as in "zh--TW", gives en_US, and an empty string gives null.
     */
    private Locale toLocale(String strLocale) {
        if (TextUtils.isEmpty(strLocale)) {
            return null;
        }

        if (strLocale.indexOf("-") > 0) {
            String[] arr = strLocale.split("-");
            String language = arr[0];
            String country = arr[1];
            if (!TextUtils.isEmpty(country)) {
                return new Locale(language, country);
            }

            return new Locale("en", "US");
        }

        return new Locale(strLocale);
    }

    private Context createLocaleContext(Context context, String locale) {
        if (context == null) {
            return null;
        }
        // The locale is applied only on API 24 and above; older versions return null and keep the
        // original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources localeRes = context.getResources();
            Locale localeObj = toLocale(locale);
            Configuration config = new Configuration(localeRes.getConfiguration());
            config.setLocale(localeObj);
            config.setLocales(new LocaleList(localeObj));
            return context.createConfigurationContext(config);
        }
        return null;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the locale covers every resource this activity loads; a null
        // result falls back to the unchanged base context.
        Context context = createLocaleContext(newBase, LocaleConfig.defaultLocale);
        if (context == null) {
            context = newBase;
        }
        super.attachBaseContext(context);
    }

    @Override
    public void dismissProgressDialog() {
        // Clears the flag before dismissing, so a failed dismiss, which is swallowed, still allows
        // the next show.
        try {
            progressShowing = false;
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the superclass directly to load the shared frame, since this class's own
        // setContentView inflates into the container instead.
        super.setContentView(R.layout.shop_dispatch_activity_base);
        super.setTitle("");

        // After recreation the fragment manager may still hold a progress dialog under this tag;
        // it is dismissed because the field below refers to a new instance that does not track it.
        if (savedInstanceState != null && getSupportFragmentManager() != null) {
            ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getSimpleName());
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
        }
        // Stays null until this point, so setContentView and the show methods skip the container
        // when called earlier.
        contentContainer = (ViewGroup) findViewById(R.id.layout_base_content_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toast = null;
    }

    // 初始化内容视图
    public abstract void loadContentView(Bundle savedInstanceState);

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies whichever of the content or empty view the emptyShown flag last recorded.
        if (emptyShown) {
            // 显示为空视图
            showEmptyView();
        } else {
            // 显示为内容视图
            showContentView();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        if (contentContainer != null) {
            LayoutInflater.from(this).inflate(layoutResID, contentContainer);
        }
    }

    @Override
    public void showContentView() {
        emptyShown = false;
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {
        emptyShown = true;
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }
        // The stub is looked up and inflated only on the first call; later calls reuse emptyView.
        if (emptyStub == null) {
            emptyStub = (ViewStub) findViewById(R.id.layout_base_empty_stub);
            emptyStub.inflate();
            emptyView = (ViewGroup) findViewById(R.id.layout_base_empty_container);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重试
                    loadContentView(null);
                }
            });
        }
    }

    public void showProgressDialog(String text, boolean cancelable) {
        try {
            progressDialog.setContent(text, cancelable);
            // Text and cancel flag are updated even when already shown, so a second call only
            // changes the content of the open dialog.
            if (progressShowing == true) {
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // 添加新的DialogFragment
            if (!progressDialog.isAdded()) {
                // Set before show so a repeated call does not add the dialog twice; the cancel
                // listener clears it again through dismissProgressDialog.
                progressShowing = true;
                progressDialog.show(fragmentManager, ProgressDialogFragment.class.getSimpleName());
                progressDialog.setmCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissProgressDialog();
                    }
                });
            }

        } catch (Exception e) {
            // When showing throws, for example after state has been saved, this path clears the
            // manager's mStateSaved field by reflection and shows again, dropping any further
            // exception.
            try {
                FragmentManager fm = getSupportFragmentManager();
                Class c = Class.forName("android.support.v4.app.FragmentManagerImpl");
                Field fs = c.getDeclaredField("mStateSaved");
                fs.setAccessible(true);
                fs.set(fm, Boolean.FALSE);

                progressDialog.setContent(text, cancelable);

                progressDialog.show(fm, progressDialog.getClass().getSimpleName());
            } catch (Exception e1) {

            }
        }
    }

    @Override
    @Deprecated
    public void showToast(String toastStr) {
        if (!TextUtils.isEmpty(toastStr)) {
            int duration = Toast.LENGTH_SHORT;
            // Messages over 20 characters get the long duration; the previous toast is cancelled
            // so only the latest one is visible.
            if (toastStr.length() > 20) {
                duration = Toast.LENGTH_LONG;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, toastStr, duration);
            toast.show();
        }
    }

    @Override
    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(getString(R.string.shop_dispatch_loading), cancelable);
    }
}
