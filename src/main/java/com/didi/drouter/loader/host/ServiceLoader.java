package com.didi.drouter.loader.host;

import java.util.ArrayList;
import java.util.List;

/**
 * The router's service table: each class marked with com.didi.drouter.annotation.Service, under
 * each type of its function and its alias ("" for none), as the annotations give them. Lookups go
 * through routing.RouterWrapper (app.router.RouterFacade.getService).
 */
public final class ServiceLoader {

    private static final class Entry {
        final Class<?> function;
        final Class<?> impl;
        final String alias;

        Entry(Class<?> function, Class<?> impl, String alias) {
            this.function = function;
            this.impl = impl;
            this.alias = alias;
        }
    }

    private static final List<Entry> ENTRIES = new ArrayList<Entry>();

    private ServiceLoader() {
    }

    private static void put(Class<?> function, Class<?> impl, String alias) {
        ENTRIES.add(new Entry(function, impl, alias));
    }

    /** The implementations of function in table order; a null alias takes every alias. */
    @SuppressWarnings("unchecked")
    public static <T> List<Class<? extends T>> getImplementations(Class<T> function, String alias) {
        List<Class<? extends T>> impls = new ArrayList<Class<? extends T>>();
        for (Entry entry : ENTRIES) {
            if (entry.function == function && (alias == null || alias.equals(entry.alias))) {
                impls.add((Class<? extends T>) entry.impl);
            }
        }
        return impls;
    }

    static {
        put(com.didi.payment.base.service.IConsumeService.class, app.consume.ConsumeServiceImpl.class, "");
        put(com.didi.payment.commonsdk.utils.IWebViewStart.class, app.bridge.WebPageOpener.class, "99Pay");
        put(com.didi.payment.base.service.IPaymentService.class, payment.PaymentServiceImpl.class, "");
        put(com.didi.payment.base.service.IUtilitiesService.class, com.didi.payment.utilities.UtilitiesService.class, "");
        put(hostcall.CountryCodeService.class, com.didi.payment.base.flutter.CountryCodeServiceImpl.class, "countryCode");
        put(host.api.CountryListRequester.class, com.didi.payment.base.flutter.CountryListRequesterImpl.class, "walletFlutter");
        put(com.didi.payment.base.service.IKycService.class, com.didi.payment.kycservice.router.WalletKycService.class, "");
        put(com.didi.payment.base.service.IHomeService.class, com.didi.payment.home.WalletHomeService.class, "");
        put(api.TerminalIdSource.class, com.didi.payment.base.provider.TerminalIdProvider.class, "");
        put(host.api.EventTracker2.class, com.didi.payment.base.provider.TrackProvider.class, "");
        put(app.net.config.HttpInterceptor.class, com.didi.payment.base.provider.WalletHttpProviderF.class, "walletFlutter");
        put(host.api.LoginNavigator.class, com.didi.payment.base.provider.JumpLoginProvider.class, "");
        put(host.api.AppVersionProvider.class, com.didi.payment.base.provider.AppVersionProviderImpl.class, "");
        put(com.didi.payment.base.service.ICreditCardService.class, com.didi.payment.creditcard.global.CreditCardService.class, "");
        put(com.didi.payment.base.web.WebLongScreenShotService.class, com.didi.payment.commonsdk.spi.WebLongScreenShotServiceImpl.class, "");
        put(survey.SurveyDialogProvider.class, com.didi.payment.commonsdk.surveydialog.CashierSurveyDialogProvider.class, "cashier_survey_dialog");
        put(survey.SurveyDialogProvider.class, com.didi.payment.commonsdk.surveydialog.KycSurveyDialogProvider.class, "kyc_survey_dialog");
        put(survey.SurveyDialogProvider.class, com.didi.payment.commonsdk.surveydialog.BindCardSurveyDialogProvider.class, "bind_card_survey_dialog");
        put(com.didi.payment.marketing.service.MarketingSceneService.class, com.didi.payment.commonsdk.impl.PayResultSceneServiceImpl.class, "wallet_pay_result_scene");
        put(com.didi.payment.marketing.service.MarketingSceneService.class, com.didi.payment.commonsdk.impl.BoletoSceneServiceImpl.class, "wallet_boleto_scene");
        put(com.didi.payment.marketing.service.MarketingSceneService.class, com.didi.payment.commonsdk.impl.HomeSceneServiceImpl.class, "wallet_home_scene");
        put(com.didi.payment.marketing.service.MarketingSceneService.class, com.didi.payment.commonsdk.impl.PixHomeSceneServiceImpl.class, "wallet_pix_home_scene");
        put(com.didi.payment.base.service.ITransferService.class, com.didi.payment.transfer.TransferService.class, "");
        put(com.didi.payment.base.service.ISkuFreezeService.class, com.didi.payment.wallet.global.router.SkuFreezeService.class, "");
        put(com.didi.payment.wallet_ui.IWalletUI.class, com.didi.payment.diff_driver.DriverUIImpl.class, "");
        put(app.net.config.StringProvider.class, com.didi.payment.diff_driver.WalletServerUrlProvider.class, "");
        put(com.didi.payment.base.service.kyc.IKycServiceBase.class, com.didi.payment.kyccenter.KycCenterService.class, "");
    }
}
