package com.didi.global.fintech.cashier.user.facade;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.global.fintech.cashier.base.module.GlobalCashierModuleType;
import com.didi.global.fintech.cashier.core.IPaySyncUICallback;
import com.didi.global.fintech.cashier.core.base.BaseCashierFragment;
import com.didi.global.fintech.cashier.core.contract.IGlobalSyncCashierPresenter;
import com.didi.global.fintech.cashier.core.presenter.sync.GlobalCashierDefaultSyncPresenter;
import com.didi.global.fintech.cashier.core.presenter.sync.GlobalCashierSchedulePayPresenter;

import com.didi.global.fintech.cashier.lib.ui.theme.ThemeEnum;
import com.didi.global.fintech.cashier.lib.ui.theme.ThemeManager;
import com.didi.global.fintech.cashier.user.model.BasePayResult;
import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.cashier.user.model.CashierPayScene;
import com.didi.global.fintech.cashier.user.theme.ThemeType;

/**
 * The cashier's entry for the host app: it keeps the application, the theme and the host's
 * session values given at init.
 */
public final class CashierFacade {

    public static final CashierFacade instance = new CashierFacade();

    private Application application;

    private ThemeType theme = ThemeType.THEME_99;

    private CashierInitConfig initConfig;

    private CashierConfigurationProxy configurationProxy;

    private CashierFacade() {
    }

    public static CashierFacade getInstance() {
        return instance;
    }

    /**
     * Keeps the host's values and sets the cashier screens' theme to the chosen one.
     */
    public void init(Application application, ThemeType theme, CashierInitConfig initConfig) {
        this.application = application;
        this.theme = theme == null ? ThemeType.THEME_99 : theme;
        this.initConfig = initConfig;
        ThemeManager.setCurTheme(ThemeEnum.get(this.theme.getType()));
    }

    /**
     * Stand-in for the cashier's payment sheet, which this program lacks: like the billing
     * stand-ins it takes no payment, and reports the launch as not made.
     */
    public void launchForResult(Activity activity, int requestCode, CashierParam param, CashierLaunchListener listener) {
        if (listener != null) {
            listener.onCashierLaunch(false);
        }
    }

    /** The same stand-in, opened from a fragment. */
    public void launchForResult(Fragment fragment, int requestCode, CashierParam param, CashierLaunchListener listener) {
        if (listener != null) {
            listener.onCashierLaunch(false);
        }
    }

    /**
     * Pays an order without a cashier page, in the caller's activity: a scheduled transfer through
     * the schedule pay presenter, any other scene through the default one. Each prepays at once with
     * the param's "default_payment" and tells the callback how it ended (1 paid, 2 left, 3 failed).
     */
    public void payForCashierResult(FragmentActivity activity, CashierParam param, CashierPayScene scene,
                                    BasePayResultCallbackWithFailPayment callback) {
        IPaySyncUICallback uiCallback = result -> {
            if (callback != null) {
                callback.onPayResultBack(new BasePayResult(result.getStatus()));
            }
        };
        // The presenter runs in a page-less cashier fragment, which hands it the actions' outcomes
        // (a verified password's token...).
        SyncHost host = new SyncHost();
        host.param = param;
        host.presenter = scene == CashierPayScene.SCHEDULE_PAY
                ? new GlobalCashierSchedulePayPresenter(activity, host, activity, null, uiCallback)
                : new GlobalCashierDefaultSyncPresenter(activity, host, activity, null, uiCallback);
        activity.getSupportFragmentManager().beginTransaction().add(host, null).commitNow();
    }

    /** The host of a payment without a page of its own: it binds the presenter once created. */
    public static class SyncHost extends BaseCashierFragment<IGlobalSyncCashierPresenter> {
        IGlobalSyncCashierPresenter presenter;
        CashierParam param;

        @Override
        public void onParamInit() {
            setMCashierParam(param);
        }

        @Override
        public IGlobalSyncCashierPresenter getPresenter() {
            return presenter;
        }
    }

    public void updateConfigurationProxy(CashierConfigurationProxy proxy) {
        this.configurationProxy = proxy;
    }

    public CashierConfigurationProxy getConfigurationProxy() {
        return configurationProxy;
    }

    public Application getApplication() {
        return application;
    }

    public ThemeType getTheme() {
        return theme;
    }

    public CashierInitConfig getInitConfig() {
        return initConfig;
    }

    /**
     * A module's parameter: the core's "package_name" (the host's package) and "meta_data" (the
     * host manifest's meta-data value named by the first argument); null for a parameter that no
     * module here provides.
     */
    public String getParamByModuleSync(GlobalCashierModuleType module, String key, String... args) {
        if (application == null || module != GlobalCashierModuleType.Core || key == null) {
            return null;
        }
        if ("package_name".equals(key)) {
            return application.getPackageName();
        }
        if ("meta_data".equals(key) && args != null && args.length > 0 && args[0] != null) {
            try {
                ApplicationInfo info = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                Object value = metaData == null ? null : metaData.get(args[0]);
                return value == null ? null : String.valueOf(value);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
