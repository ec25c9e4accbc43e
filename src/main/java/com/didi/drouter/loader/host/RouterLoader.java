package com.didi.drouter.loader.host;

import com.didi.consume.router.MulHomeSwitch;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.didi.gsui.economy.brarinor.BrariNorRouterInterceptor;
import com.didi.gsui.main.singlemap.orderserving.OrderServingFragmentGroup;
import com.didi.gsui.main.singlemap.orderserving.OrderServingPageFragmentInterceptor;
import com.didi.gsui.more.settings.routerInterceptor.MapSettingRouterHandler;
import com.didi.gsui.more.settings.routerInterceptor.PrivacyRouterHandler;
import com.didi.gsui.more.settings.routerInterceptor.ShareChannelRouterHandler;
import com.didi.gsui.orderflow.tripendv2.router.TripEndSecondaryHummerHandler;
import com.didi.gsui.router.interceptor.orderserving.GoPickFragmentHandler;
import com.didi.gsui.router.interceptor.orderserving.OrderBillFragmentHandler;
import com.didi.gsui.router.interceptor.orderserving.TextOrderBillFragmentHandler;
import com.didi.gsui.router.interceptor.orderserving.TollOnlyOrderBillFragmentHandler;
import com.didi.gsui.router.interceptor.orderserving.TravelDetailFragmentHandler;
import com.didi.gsui.router.interceptor.tripend.TripCancelReasonInterceptor;
import com.didi.gsui.router.interceptor.tripend.TripCanceledPageInterceptor;
import com.didi.gsui.router.interceptor.tripend.TripEndActivityInterceptor;
import com.didi.payment.auth.FinAuthActionHandler;
import com.didi.payment.base.sign.backhandler.AliPaySignBackHandler;
import com.didi.payment.base.sign.backhandler.NineNineBalanceSignBackHandler;
import com.didi.payment.base.view.activity.FinTechResourcesDialogHandler;
import com.didi.payment.creditcard.nubank.NubankAuthBackHandler;
import com.didi.payment.diff_driver.DriverDiff;
import com.didi.payment.diff_driver.WalletDriverBalanceHandler;
import com.didi.payment.kycservice.handler.KycChannelHandler;
import com.didi.payment.kycservice.handler.KycCreateAccountHandler;
import com.didi.payment.kycservice.handler.KycServiceHandler;
import com.didi.payment.kycservice.handler.PixKeyListHandler;
import com.didi.payment.kycservice.interceptor.PixKeyManagerInterceptor;
import com.didi.payment.kycservice.interceptor.SignUpInterceptor;
import com.didi.payment.kycservice.kyc.SignUpHandler;
import com.didi.payment.kycservice.router.KycAddressRouterHandler;
import com.didi.payment.kycservice.router.KycCpfUsedHandler;
import com.didi.payment.kycservice.router.PixKeyCreateListHandler;
import com.didi.payment.pix.contacts.PixTransferMainEntranceHandler;
import com.didi.payment.pix.drouter.PixBankAccountRouterHandler;
import com.didi.payment.pix.drouter.PixRouterHandler;
import com.didi.payment.pix.drouter.ScanQRRouterHandler;
import com.didi.payment.pix.home.PixChannelHomeHandler;
import com.didi.payment.pix.orderdetail.PixOrderDetailHandler;
import com.didi.payment.pix.orderhistory.PixOrderHistoryHandler;
import com.didi.payment.pix.qrpayee.QRMainHandler;
import com.didi.payment.pix.refund.PixOrderRefundHandler;
import com.didi.payment.transfer.router.PixBankGuideRouterHandler;
import com.didi.payment.utilities.router.CsBoletoClipboardHandler;
import com.didi.payment.utilities.v2.home.BoletoHomeHandler;
import com.didi.payment.utilities.v2.order.BoletoDetailInterceptor;
import com.didi.payment.wallet.global.prepaidcard.PrepaidCommonHandler;
import com.didi.payment.wallet.global.riskcontrol.RiskControlHandler;
import com.didi.payment.wallet.global.router.FaceVerifyHandler;
import com.didi.payment.wallet.global.router.SkuFreezeHandler;
import com.didi.payment.wallet.global.router.WFastPayHandler;
import com.didi.payment.wallet.global.router.WalletBalanceHandler;
import com.didi.payment.wallet.global.router.WalletHttpHandler;
import com.didi.payment.wallet.global.router.WalletStatusHistoryHandler;
import com.didi.payment.wallet.global.router.WalletTopupAmountHandler;
import com.didi.payment.wallet.global.wallet.penalty.PenaltyHandler;
import com.didi.payment.wallet.global.wallet.view.activity.WalletTedInHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.DriverApplyCardDialogHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.FreezeHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.WalletBindCardHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.WalletCardDetailHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.WalletCardVerification;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.WalletKycHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v2.handler.WalletSideBarHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeFreezeHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeKycPreBlockHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeRiskHandler;
import com.didi.payment.wallet.global.wallet.view.view.home.v3.route.HomeScanHandler;
import com.didi.payment.wallet.open.TopUpAmountHandler;
import com.didi.payment.wallet.open.TopUpChannelHandler;
import com.didi.payment.wallet.open.WalletTopUpRouterHandler;
import com.didi.sdk.onehotpatch.FetchDKeyHandler;
import com.didi.sdk.onehotpatch.SendMCloudHandler;
import com.didiglobal.biz.broadorder.SolteTixFragmentGroup;
import com.didiglobal.biz.broadorder.orderShowV2.OrderShowFragmentV2;
import com.didiglobal.biz.soltetix.orderShowV3.OrderShowFragmentV3;
import com.didiglobal.biz.soltetix.orderrefused.OrderRefusedFragment;
import com.didiglobal.biz.soltetix.orderrefused.taxireject.TaxiRejectFragment;
import com.didiglobal.biz.broadorder.router.interceptor.BroadOrderPageFragmentInterceptor;
import com.didiglobal.biz.broadorder.router.interceptor.OrderRefusedWithoutDutyPageHandler;
import com.didiglobal.biz.soltetix.waitViewShow.OrderWaitViewShowFragment;
import com.didiglobal.biz_flutter.FlutterPageHandler;
import com.didiglobal.biz_flutter.FlutterPageHandlerNew;
import com.didiglobal.driver.comp.velvebex.router.RecordAuthorizeHandler;
import com.didiglobal.driver.comp.velvebex.router.SFCallHandler;
import com.didiglobal.driver.comp.velvebex.router.SFCallPoliceHandler;
import com.didiglobal.driver.comp.velvebex.router.SFContactPageHandler;
import com.didiglobal.driver.comp.velvebex.router.SFDashcamHandler;
import com.didiglobal.driver.comp.velvebex.router.SFDetailDialogHandler;
import com.didiglobal.driver.comp.velvebex.router.SFShareMenuHandler;
import com.didiglobal.driver.comp.velvebex.router.SFTripMonitorHandler;
import com.didiglobal.driver.comp.velvebex.router.SFTripRecordingHandler;
import com.didiglobal.driver.comp.velvebex.router.StartManualRecordHandler;
import com.didiglobal.driver.comp.velvebex.router.StopManualRecordHandler;
import com.didiglobal.driver.comp.velvebex.router.TripShareHandler;
import com.didiglobal.driver.comp.velvebex.router.TripShareSettingsHandler;
import com.didiglobal.driver.comp.velvebex.router.TurnOnTripAutoRecordingHandler;
import com.didiglobal.driver.comp.velvebex.router.TurnOnTripMonitorHandler;
import com.didiglobal.driver.comp.velvebex.router.TurnOnTripRecordingHandler;
import com.didiglobal.driver.core.sdk.hummer.router.GDHmApolloHandler;
import com.didiglobal.driver.core.sdk.hummer.router.GDHmRouterInterceptor;
import com.didiglobal.driver.core.support.router.GlobalCarEndOffRouterHandler;
import com.didiglobal.driver.core.support.router.GlobalFaceRouterHandler;
import com.didiglobal.driver.core.support.router.GlobalWebRouterInterceptor;
import com.didiglobal.driver.gsui.MsgCenterRouterHandler;
import com.didiglobal.driver.gsui.more.settings.NoticeSettingRouterHandler;
import com.didiglobal.driver.gsui.more.settings.routerInterceptor.AboutRouterHandler;
import com.didiglobal.driver.gsui.more.settings.routerInterceptor.PaymentPasswordRouterHandler;
import com.didiglobal.driver.gsui.more.settings.routerInterceptor.PaymentSettingRouterHandler;
import com.didiglobal.driver.gsui.more.settings.routerInterceptor.SetEmailRouterHandler;
import com.didiglobal.driver.gsui.more.settings.routerInterceptor.SettingsRouterInterceptor;
import com.didiglobal.driver.gsui.router.interceptor.HomePageFragmentInterceptor;
import com.didiglobal.driver.gsui.router.interceptor.IncomeCenterRouterHandler;
import com.didiglobal.driver.gsui.router.interceptor.dialog.DialogAudioAuthRequestHandler;
import com.didiglobal.driver.gsui.router.interceptor.dialog.DialogPlayLocalResourceHandler;
import com.didiglobal.driver.gsui.router.interceptor.dialog.DialogRequestHandler;
import com.didiglobal.driver.gsui.router.interceptor.ordersetting.GoHomeSettingHandler;
import com.didiglobal.driver.gsui.router.interceptor.ordersetting.OrderSettingInterceptor;
import com.didiglobal.driver.gsui.router.interceptor.ordersetting.OrderSettingV2Handler;
import com.didiglobal.driver.gsui.router.interceptor.ordersetting.TelteVexSettingHandler;
import com.didiglobal.driver.home.component.bottombar.controlpanelnew.GlobalCarStartOffRouterHandler;
import com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.EditDashboardRouterInterceptor;
import com.didiglobal.driver.home.component.pelretra.routerInterceptor.MapReportHandler;
import com.didiglobal.driver.main.HomePageFragmentHandler;
import com.didiglobal.driver.main.PersonalActivityRouterHandler;
import com.didiglobal.driver.main.soltetix.OrderShowFlutterFragmentHandler;
import com.didiglobal.driver.main.serving.ServingFlutterFragmentHandler;
import com.didiglobal.driver.sdk.zeus.action.TrackHandler;
import com.wallet.flutter.wallet_flutter.router.WalletBoletoRouterHandler;
import com.wallet.flutter.wallet_flutter.router.WalletFlutterRouterHandler;

import java.util.Map;

/**
 * Route table: exact uris go straight into the map, pattern uris are registered through put.
 */
public class RouterLoader extends MetaLoader {
    /**
     * Fills the caller's map with one RouterMeta per route. Each key is built as scheme + "://" +
     * host + path, and the first three arguments to assembleRouter repeat those same parts. A key
     * that disagrees with its own arguments would be looked up by one form and described by the
     * other, so edit both together.
     */
    @Override
    public void load(Map map) {
        // Keys starting with ":///" have an empty scheme and an empty host, so only the path
        // carries meaning. The first two assembleRouter arguments are "" to match.
        map.put(":///broadorder/ordershowv2",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/broadorder/ordershowv2", OrderShowFragmentV2.class, null,
                    0, 0, false)
        );
        map.put(":///broadorder/ordershowv3",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/broadorder/ordershowv3", OrderShowFragmentV3.class, null,
                    0, 0, false)
        );
        map.put(":///soltetix/refused",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/soltetix/refused", OrderRefusedFragment.class, null,
                    0, 0, false)
        );
        // This is a HANDLER entry inside the soltetix group, which is otherwise made of
        // fragments. The target here is a handler class, not a page.
        map.put(":///soltetix/refusedwithoutduty",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/soltetix/refusedwithoutduty", OrderRefusedWithoutDutyPageHandler.class, null,
                    0, 0, false)
        );
        map.put(":///soltetix/taxirefused",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/soltetix/taxirefused", TaxiRejectFragment.class, null,
                    0, 0, false)
        );
        map.put(":///soltetix/waitpaxaccept",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/soltetix/waitpaxaccept", OrderWaitViewShowFragment.class, null,
                    0, 0, false)
        );
        // The interceptor array is passed alongside the target. Routes without interceptors pass
        // null rather than an empty array.
        map.put(":///main/soltetix",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/main/soltetix", SolteTixFragmentGroup.class, new Class[]{BroadOrderPageFragmentInterceptor.class},
                    0, 0, false)
        );
        map.put(":///main/flutter/soltetix",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/main/flutter/soltetix", OrderShowFlutterFragmentHandler.class, null,
                    0, 0, false)
        );
        map.put(":///main/flutter/orderserving",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/main/flutter/orderserving", ServingFlutterFragmentHandler.class, null,
                    0, 0, false)
        );
        // The homepage is routed through a handler with its own interceptor. The activity form is
        // registered separately under /main/homepageactivity.
        map.put(":///main/homepage",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/main/homepage", HomePageFragmentHandler.class, new Class[]{HomePageFragmentInterceptor.class},
                    0, 0, false)
        );
        // The target is given as a class-name String, so the class must keep this exact name and
        // package for the route to resolve.
        map.put(":///main/homepageactivity",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("", "", "/main/homepageactivity", "com.didiglobal.driver.main.HomePageActivity", null,
                    0, 0, false)
        );
        map.put(":///main/orderserving",
            
            RouterMeta.build(RouterMeta.FRAGMENT)
            .assembleRouter("", "", "/main/orderserving", OrderServingFragmentGroup.class, new Class[]{OrderServingPageFragmentInterceptor.class},
                    0, 0, false)
        );
        // Three trip-end routes point at different activities. Only /main/tripend carries an
        // interceptor; v2 and its _fix_28 variant have none.
        map.put(":///main/tripend",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("", "", "/main/tripend", "com.didi.gsui.orderflow.tripend.view.TripEndActivity", new Class[]{TripEndActivityInterceptor.class},
                    0, 0, false)
        );
        map.put(":///main/tripendv2",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("", "", "/main/tripendv2", "com.didi.gsui.orderflow.tripendv2.TripEndV2Activity", null,
                    0, 0, false)
        );
        map.put(":///main/tripendv2_fix_28",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("", "", "/main/tripendv2_fix_28", "com.didi.gsui.orderflow.tripendv2.TripEndV2ActivityFix28", null,
                    0, 0, false)
        );
        map.put(":///orderflow/gopick",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/orderflow/gopick", GoPickFragmentHandler.class, null,
                    0, 0, false)
        );
        map.put(":///orderflow/orderbill",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/orderflow/orderbill", OrderBillFragmentHandler.class, null,
                    0, 0, false)
        );
        map.put(":///orderflow/taxiorderbill",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/orderflow/taxiorderbill", TextOrderBillFragmentHandler.class, null,
                    0, 0, false)
        );
        map.put(":///orderflow/tollonlyorderbill",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/orderflow/tollonlyorderbill", TollOnlyOrderBillFragmentHandler.class, null,
                    0, 0, false)
        );
        map.put(":///orderflow/traveldetail",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("", "", "/orderflow/traveldetail", TravelDetailFragmentHandler.class, null,
                    0, 0, false)
        );
        // Every entry up to the pattern section uses map.put with a literal key. Java Map
        // semantics mean a repeated key silently replaces the earlier entry, so each literal key
        // must stay unique.
        map.put(":///payway/global_pay_method_list",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("", "", "/payway/global_pay_method_list", "com.didi.sdk.global.sign.activity.GlobalPayMethodSelectActivity", null,
                    0, 0, false)
        );
        // From here on, keys carry a real scheme and host. The path argument keeps its leading
        // slash, while the host does not.
        map.put("globalcashier://core/policy",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "core", "/policy", "com.didi.global.fintech.cashier.core.GlobalCashierPolicyActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://core/redirect",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "core", "/redirect", "com.didi.global.fintech.cashier.core.GlobalCashierRedirectActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://core/result",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "core", "/result", "com.didi.global.fintech.cashier.core.GlobalCashierResultActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://one/cvv",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "one", "/cvv", "com.didi.global.fintech.cashier.threeds.cvv.GlobalCashierCVVActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://pix/pix_bank",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "pix", "/pix_bank", "com.didi.global.fintech.cashier.pix.GlobalCashierPixBankActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://pix/pix_confirm",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "pix", "/pix_confirm", "com.didi.global.fintech.cashier.pix.GlobalCashierPixConfirmActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://pix/pix_copy",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "pix", "/pix_copy", "com.didi.global.fintech.cashier.pix.GlobalCashierPixCopyActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://pix/pix_details",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "pix", "/pix_details", "com.didi.global.fintech.cashier.pix.GlobalCashierPixDetailsActivity", null,
                    0, 0, false)
        );
        map.put("globalcashier://pix/pix_search",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("globalcashier", "pix", "/pix_search", "com.didi.global.fintech.cashier.pix.GlobalCashierPixSearchActivity", null,
                    0, 0, false)
        );
        // Unlike almost every other entry, this route passes 1 as the first integer argument. Keep
        // that value when copying the entry.
        map.put("globalonetravel://one/payment_topup_amount",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("globalonetravel", "one", "/payment_topup_amount", TopUpAmountHandler.class, null,
                    1, 0, false)
        );
        // Shares the non-zero first integer with the previous route. A route with the same path
        // but other schemes is registered as a pattern further down with an activity target.
        map.put("globalonetravel://one/payment_topup_channel",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("globalonetravel", "one", "/payment_topup_channel", TopUpChannelHandler.class, null,
                    1, 0, false)
        );
        // These two entries pass 2 as the first integer, the only ones in the table that do.
        map.put("onetravel://mcloud_patch/fetch_dkey",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("onetravel", "mcloud_patch", "/fetch_dkey", FetchDKeyHandler.class, null,
                    2, 0, false)
        );
        map.put("onetravel://mcloud_patch/start_check",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("onetravel", "mcloud_patch", "/start_check", SendMCloudHandler.class, null,
                    2, 0, false)
        );
        map.put("undriver://zeus/track",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("undriver", "zeus", "/track", TrackHandler.class, null,
                    0, 0, false)
        );
        // Routes with no path pass "" as the path, so the key ends right after the host.
        map.put("unidriver://account",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "account", "", "com.didiglobal.driver.gsui.more.settings.AccountActivity", null,
                    0, 0, false)
        );
        map.put("unidriver://assistant",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "assistant", "", "com.didiglobal.driver.home.setting.AssistantActivity", null,
                    0, 0, false)
        );
        map.put("unidriver://business/endoff",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "business", "/endoff", GlobalCarEndOffRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://business/faceverify",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "business", "/faceverify", GlobalFaceRouterHandler.class, null,
                    0, 0, false)
        );
        // The activity is named by String and guarded by an interceptor class, which is referenced
        // by Class and therefore checked at compile time.
        map.put("unidriver://dashboard/edit",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "dashboard", "/edit", "com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.EditDashBoardActivity", new Class[]{EditDashboardRouterInterceptor.class},
                    0, 0, false)
        );
        // Host-only handler route; its path is "" like the account and assistant entries.
        map.put("unidriver://didimsg",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "didimsg", "", MsgCenterRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://economy/brarinor",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "economy", "/brarinor", "com.didi.gsui.economy.brarinor.BrariNorActivity", new Class[]{BrariNorRouterInterceptor.class},
                    0, 0, false)
        );
        map.put("unidriver://future/opportunity",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "future", "/opportunity", "com.didiglobal.driver.main.wallet.jalbenia.JalbeNiaActivity", null,
                    0, 0, false)
        );
        map.put("unidriver://gasstation/map",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "gasstation", "/map", "com.didiglobal.driver.main.gasstationmap.GasStationMapActivity", null,
                    0, 0, false)
        );
        map.put("unidriver://income/center",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "income", "/center", IncomeCenterRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://map/report",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "map", "/report", MapReportHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://menu/gohomesetting",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "menu", "/gohomesetting", GoHomeSettingHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://menu/ordersetting",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "menu", "/ordersetting", "com.didiglobal.driver.component.controlpanel.OrderSettingActivity", new Class[]{OrderSettingInterceptor.class},
                    0, 0, false)
        );
        map.put("unidriver://menu/ordersettingv2",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "menu", "/ordersettingv2", OrderSettingV2Handler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://menu/statedetect",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "menu", "/statedetect", "com.didiglobal.driver.gsui.statedetected.StateDetectActivity", null,
                    0, 0, false)
        );
        map.put("unidriver://menu/stayarea",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "menu", "/stayarea", TelteVexSettingHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://online/setstatus",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "online", "/setstatus", GlobalCarStartOffRouterHandler.class, null,
                    0, 0, false)
        );
        // Host-only handler route, so a link carrying any extra path segment does not match this
        // literal key.
        map.put("unidriver://personalpage",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "personalpage", "", PersonalActivityRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://popup/audioauth_request",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "popup", "/audioauth_request", DialogAudioAuthRequestHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://popup/play_local_resource",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "popup", "/play_local_resource", DialogPlayLocalResourceHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://popup/request",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "popup", "/request", DialogRequestHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://record/privacyauth",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "record", "/privacyauth", RecordAuthorizeHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://record/startaudiorec",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "record", "/startaudiorec", StartManualRecordHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://record/stopaudiorec",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "record", "/stopaudiorec", StopManualRecordHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/call",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/call", SFCallHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/callthepolice",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/callthepolice", SFCallPoliceHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/contactpage",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/contactpage", SFContactPageHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/dashcam",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/dashcam", SFDashcamHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/menupage",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/menupage", SFDetailDialogHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/recording",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/recording", SFTripRecordingHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/sharemenu",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/sharemenu", SFShareMenuHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://velvebex/tripmonitor",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "velvebex", "/tripmonitor", SFTripMonitorHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "setting", "", "com.didiglobal.driver.gsui.more.settings.SettingsActivity", new Class[]{SettingsRouterInterceptor.class},
                    0, 0, false)
        );
        map.put("unidriver://setting/about",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/about", AboutRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/contacts",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/contacts", ShareChannelRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/email",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/email", SetEmailRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/handsfree",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "setting", "/handsfree", "com.didiglobal.driver.gsui.more.settings.VoiceSettingsActivity", null,
                    0, 0, false)
        );
        map.put("unidriver://setting/navigation",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/navigation", MapSettingRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/paymentpassword",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/paymentpassword", PaymentPasswordRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/paytype",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/paytype", PaymentSettingRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/privacy",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/privacy", PrivacyRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://setting/tts",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "setting", "/tts", NoticeSettingRouterHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://share/sharetrip",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "share", "/sharetrip", TripShareHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://share/sharetypesetting",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "share", "/sharetypesetting", TripShareSettingsHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://teltevex/selected",
            
            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("unidriver", "teltevex", "/selected", "com.didiglobal.driver.component.teltevex.TelteVexMapActivity", null,
                    0, 0, false)
        );
        // These two host-only routes register classes named as interceptors under HANDLER type.
        map.put("unidriver://tripcancelledpage",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "tripcancelledpage", "", TripCanceledPageInterceptor.class, null,
                    0, 0, false)
        );
        map.put("unidriver://tripcancelreason",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "tripcancelreason", "", TripCancelReasonInterceptor.class, null,
                    0, 0, false)
        );
        map.put("unidriver://tripend/secondarypagehummer",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "tripend", "/secondarypagehummer", TripEndSecondaryHummerHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://tripserving/autorecording",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "tripserving", "/autorecording", TurnOnTripAutoRecordingHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://tripserving/turnonintripmonitor",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "tripserving", "/turnonintripmonitor", TurnOnTripMonitorHandler.class, null,
                    0, 0, false)
        );
        map.put("unidriver://tripserving/turnonrecording",
            
            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "tripserving", "/turnonrecording", TurnOnTripRecordingHandler.class, null,
                    0, 0, false)
        );
        // Pattern routes start here and go through put(key, meta, map) rather than map.put. The
        // key text is used as a pattern, with ".*" and "|" written into both the key and the
        // assembleRouter parts.
        put("(http|https)://.*.*",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("(http|https)", ".*", ".*", "com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity", new Class[]{GlobalWebRouterInterceptor.class},
                    0, 0, false), map
        );
        // The scheme is ".*", so this matches the landscape/bindbank/alipay host and path under
        // any scheme.
        put(".*://landscape/bindbank/alipay",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "landscape", "/bindbank/alipay", AliPaySignBackHandler.class, null,
                    0, 0, false), map
        );
        // The path part holds two parenthesised alternatives joined by "|". The key repeats that
        // exact text after the host, with no slash between host and path, because the path
        // argument starts with its own "(/".
        put(".*://one(/ddw_scan_auto)|(/home_qr_scan)",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "(/ddw_scan_auto)|(/home_qr_scan)", HomeScanHandler.class, null,
                    0, 0, false), map
        );
        // The path is wrapped in parentheses with no alternative. The key still places it directly
        // after the host so that key and parts stay aligned.
        put(".*://one(/flutter)",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "(/flutter)", WalletBoletoRouterHandler.class, null,
                    0, 0, false), map
        );
        // Both path alternatives reach the same KYC channel handler, and both go through
        // SignUpInterceptor first.
        put(".*://one(/full_kyc_channel)|(/fullkyc)",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "(/full_kyc_channel)|(/fullkyc)", KycChannelHandler.class, new Class[]{SignUpInterceptor.class},
                    0, 0, false), map
        );
        // Two paths open the same limit-result activity.
        put(".*://one(/nightly_limit_result)|(/pix_quota_limits_setting)",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "(/nightly_limit_result)|(/pix_quota_limits_setting)", "com.didi.payment.wallet.global.wallet.view.activity.WalletChangeLimitResultActivity", null,
                    0, 0, false), map
        );
        // Two paths reach the same Pix order detail handler.
        put(".*://one(/pix_order_detail)|(/dw_pix_detail)",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "(/pix_order_detail)|(/dw_pix_detail)", PixOrderDetailHandler.class, null,
                    0, 0, false), map
        );
        // Most wallet routes follow this form: any scheme, host "one", one literal path. When
        // adding a route, copy the shape and keep the key as ".*://one" + path.
        put(".*://one/balance",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/balance", WalletDriverBalanceHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/billinginfo",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/billinginfo", "com.didi.payment.creditcard.global.v2.activity.CreditCardBillingInfoActivity", null,
                    0, 0, false), map
        );
        put(".*://one/bind_card",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/bind_card", WalletBindCardHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/boleto_clipboard_check",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/boleto_clipboard_check", CsBoletoClipboardHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/boleto_history",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/boleto_history", WalletStatusHistoryHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/card_detail",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/card_detail", WalletCardDetailHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/card_verification",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/card_verification", WalletCardVerification.class, null,
                    0, 0, false), map
        );
        put(".*://one/channel_sign_container",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/channel_sign_container", "com.didi.payment.paymethod.sign.base.SignContainerActivity", null,
                    0, 0, false), map
        );
        put(".*://one/consume/enter_boleto",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/consume/enter_boleto", "com.didi.payment.utilities.input.CsManualInputActivity", null,
                    0, 0, false), map
        );
        put(".*://one/consume/scan",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/consume/scan", "com.didi.payment.utilities.scan.CsScanActivity", null,
                    0, 0, false), map
        );
        put(".*://one/credit_card_list",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/credit_card_list", "com.didi.payment.wallet.global.wallet.view.view.home.v2.credit.BankCardListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/cropimage",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/cropimage", "com.didi.payment.base.view.webview.util.image.CropActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_backhome",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_backhome", MulHomeSwitch.class, null,
                    0, 0, false), map
        );
        put(".*://one/ddw_boleto_detail",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_boleto_detail", "com.didi.payment.utilities.v2.order.BoletoDetailActivity", new Class[]{BoletoDetailInterceptor.class},
                    0, 0, false), map
        );
        // The final boolean is true here. Only a few handler routes in this table pass true (this
        // one, ddw_pay_authorization_action, ddw_topup_accinfo, face_verify, kyc_common,
        // prepaycard_banner, risk_control); keep it when copying.
        put(".*://one/ddw_driver_apply_card_dialog",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_driver_apply_card_dialog", DriverApplyCardDialogHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/ddw_error_page",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_error_page", "com.didi.payment.wallet.global.wallet.view.activity.WalletFaultLandingActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_freeze_alert",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_freeze_alert", HomeFreezeHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/ddw_hub_migration_result",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_hub_migration_result", "com.didi.payment.wallet.global.hubMigration.MigrationResultActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_kyc_address",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_kyc_address", KycAddressRouterHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/ddw_kyc_preblock",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_kyc_preblock", HomeKycPreBlockHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/ddw_kyc_setting",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_kyc_setting", "com.didi.payment.wallet.global.wallet.view.activity.WalletCertificationCenterActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_occupy_result",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_occupy_result", "com.didi.payment.kycservice.cpf.ReleaseCpfResultActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_pay_authorization_action",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_pay_authorization_action", FinAuthActionHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/ddw_pay_authorization_home",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_pay_authorization_home", "com.didi.payment.auth.FinAuthMainActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_pay_authorization_manage",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_pay_authorization_manage", "com.didi.payment.auth.FinAuthManageActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_pix_bank_guide",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_pix_bank_guide", PixBankGuideRouterHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/ddw_pix_med_out_report",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_pix_med_out_report", "com.didi.payment.pix.medout.PixMedOutReportActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_pix_recurrence_main_order_detail",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_pix_recurrence_main_order_detail", "com.didi.payment.pix.repeatpay.detail.PixMainOrderTaskDetailActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_pix_scheduled_order_list",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/ddw_pix_scheduled_order_list", "com.didi.payment.pix.repeatpay.manage.PixMainOrderTaskListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/ddw_risk_control",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_risk_control", HomeRiskHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/ddw_sku_freeze_alert",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_sku_freeze_alert", SkuFreezeHandler.class, null,
                    0, 0, false), map
        );
        // Another route with a first integer of 1, the only pattern route that passes a non-zero
        // value there.
        put(".*://one/ddw_top_up",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_top_up", WalletTopUpRouterHandler.class, null,
                    1, 0, false), map
        );
        put(".*://one/ddw_topup_accinfo",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/ddw_topup_accinfo", WalletTedInHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/didipay_mp_preview",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/didipay_mp_preview", "com.didi.wallet.jalvalio.pre.StarBoxDockerActivity", null,
                    0, 0, false), map
        );
        put(".*://one/jalvalio_enter",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/jalvalio_enter", "com.didi.wallet.jalvalio.view.WalletJalvalioActivity", null,
                    0, 0, false), map
        );
        put(".*://one/face_verify",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/face_verify", FaceVerifyHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/fastpay_setting",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/fastpay_setting", WFastPayHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/fintech_resources_page",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/fintech_resources_page", FinTechResourcesDialogHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/fintech_resources_page_activity",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/fintech_resources_page_activity", "com.didi.payment.base.view.activity.FinTechResourcesActivity", null,
                    0, 0, false), map
        );
        put(".*://one/freeze/dialog",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/freeze/dialog", FreezeHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/global_register_sign_page",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/global_register_sign_page", "com.didi.payment.creditcard.registersign.GlobalRegisterSignListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/global_sign_list_page",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/global_sign_list_page", "com.didi.payment.creditcard.global.card.signlist.GlobalSignListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/home_more",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/home_more", "com.didi.payment.wallet.global.wallet.view.activity.WalletMainListSettingActivity", null,
                    0, 0, false), map
        );
        // The kyc_common handler passes true as the final argument but has no interceptor. The
        // sign-up interceptor is attached only to the fullkyc, kyc_status, pix_register and
        // register routes.
        put(".*://one/kyc_common",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/kyc_common", SignUpHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/kyc_cpf_used",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/kyc_cpf_used", KycCpfUsedHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/kyc_platform_result",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/kyc_platform_result", "com.didi.payment.kycservice.platform.KycPlatformResultActivity", null,
                    0, 0, false), map
        );
        // Guarded by SignUpInterceptor, like the other sign-up entry points listed on the
        // kyc_common route.
        put(".*://one/kyc_status",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/kyc_status", WalletKycHandler.class, new Class[]{SignUpInterceptor.class},
                    0, 0, false), map
        );
        put(".*://one/mypix",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/mypix", PixChannelHomeHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/nativewallet",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/nativewallet", WalletSideBarHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/new_pix_key_manager",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/new_pix_key_manager", "com.didi.payment.kycservice.key.list.PixKeyListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/nightly_limit_setting",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/nightly_limit_setting", "com.didi.payment.wallet.global.wallet.view.activity.WalletNightlyLimitActivity", null,
                    0, 0, false), map
        );
        put(".*://one/nubank_guide_page",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/nubank_guide_page", "com.didi.payment.creditcard.nubank.NubankAuthGuideActivity", null,
                    0, 0, false), map
        );
        put(".*://one/payment_statement",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/payment_statement", WalletBalanceHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/penalty_documents",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/penalty_documents", "com.didi.payment.wallet.global.wallet.penalty.PenaltyDocumentActivity", null,
                    0, 0, false), map
        );
        put(".*://one/penalty_error",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/penalty_error", "com.didi.payment.wallet.global.wallet.penalty.PenaltyResultActivity", null,
                    0, 0, false), map
        );
        put(".*://one/penalty_income",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/penalty_income", "com.didi.payment.wallet.global.wallet.penalty.PenaltyIncomeActivity", null,
                    0, 0, false), map
        );
        put(".*://one/penalty_index",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/penalty_index", PenaltyHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/pix_bank_transfer",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_bank_transfer", PixBankAccountRouterHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/pix_contact",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_contact", "com.didi.payment.kycservice.kyc.ContactPermissionActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_detail",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_detail", PixRouterHandler.class, null,
                    0, 0, false), map
        );
        // The only Pix key route with an interceptor. The new_pix_key_manager route opens an
        // activity directly with none.
        put(".*://one/pix_key_manager",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_key_manager", PixKeyListHandler.class, new Class[]{PixKeyManagerInterceptor.class},
                    0, 0, false), map
        );
        put(".*://one/pix_key_register",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_key_register", PixKeyCreateListHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/pix_migrate_detail",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_migrate_detail", "com.didi.payment.pix.manager.migrate.PixMigrateActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_migrate_list",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_migrate_list", "com.didi.payment.pix.manager.migrate.PixMigrateListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_new_manager",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_new_manager", "com.didi.payment.pix.manager.PixManagerListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_order_refund",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_order_refund", PixOrderRefundHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/pix_quota_limits",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_quota_limits", "com.didi.payment.pix.setting.PixSettingListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_quota_limits_list",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_quota_limits_list", "com.didi.payment.pix.setting.PixLimitAmountActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_quota_limits_trust",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_quota_limits_trust", "com.didi.payment.pix.setting.PixTrustListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_receive",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_receive", QRMainHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/pix_register",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_register", KycServiceHandler.class, new Class[]{SignUpInterceptor.class},
                    0, 0, false), map
        );
        put(".*://one/pix_scan",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_scan", "com.didi.payment.pix.qrcode.PixQrChannelActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_scan_auto",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_scan_auto", "com.didi.payment.pix.qrcode.PixQrScanActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_scan_manual",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_scan_manual", "com.didi.payment.pix.qrcode.PixQrInputActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_set_amount",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/pix_set_amount", "com.didi.payment.pix.setting.PixSetAmountActivity", null,
                    0, 0, false), map
        );
        put(".*://one/pix_transfer",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/pix_transfer", PixTransferMainEntranceHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/prepaid_setting",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/prepaid_setting", "com.didi.payment.wallet.global.prepaidcard.PrepaidSettingActivity", null,
                    0, 0, false), map
        );
        put(".*://one/prepaycard_banner",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/prepaycard_banner", PrepaidCommonHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/register",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/register", KycCreateAccountHandler.class, new Class[]{SignUpInterceptor.class},
                    0, 0, false), map
        );
        // "/risk_control" and "/riskcontrol" are different paths with different targets. The first
        // goes to a handler and the second to an activity, so the underscore matters.
        put(".*://one/risk_control",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/risk_control", RiskControlHandler.class, null,
                    0, 0, true), map
        );
        put(".*://one/riskcontrol",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/riskcontrol", "com.didiglobal.pay.rcv.ui.RCVActivity", null,
                    0, 0, false), map
        );
        put(".*://one/topup_amount",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one", "/topup_amount", WalletTopupAmountHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one/topup_banktransfer",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/topup_banktransfer", "com.didi.payment.wallet.global.useraccount.topup.banktransfer.view.activity.WalletBankTransferActivity", null,
                    0, 0, false), map
        );
        put(".*://one/topup_boleto_zipcode",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/topup_boleto_zipcode", "com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.view.activities.WalletBoletoPatchAddressActivity", null,
                    0, 0, false), map
        );
        put(".*://one/transferto99pay",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/transferto99pay", "com.didi.payment.transfer.fillphone.TransTo99AccountActivity", null,
                    0, 0, false), map
        );
        put(".*://one/transfertobank",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/transfertobank", "com.didi.payment.transfer.accounts.TransAccountRecordActivity", null,
                    0, 0, false), map
        );
        put(".*://one/transparent_activity",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/transparent_activity", "com.didi.payment.wallet.password.TransparentActivity", null,
                    0, 0, false), map
        );
        put(".*://one/v0_balance",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/v0_balance", "com.didi.payment.wallet.global.wallet.view.activity.WalletNewBalanceActivity", null,
                    0, 0, false), map
        );
        put(".*://one/wallet_address_list",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/wallet_address_list", "com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.view.activities.WalletAddressListActivity", null,
                    0, 0, false), map
        );
        put(".*://one/wallet_survey_dialog",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/wallet_survey_dialog", "com.didi.payment.commonsdk.commonview.activity.SurveyAndInputActivity", null,
                    0, 0, false), map
        );
        put(".*://one/wallet_topup_amount",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/wallet_topup_amount", "com.didi.payment.wallet.global.wallet.view.activity.WalletTopUpAmountActivity", null,
                    0, 0, false), map
        );
        put(".*://one/zxing_bar_code",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one", "/zxing_bar_code", "com.didi.payment.utilities.zxing.ZXingBarCodeActivity", null,
                    0, 0, false), map
        );
        // Host alternation "one|wallet" lets the same path work under either host. The path is
        // then written in parentheses after it.
        put(".*://one|wallet(/consume/enter_phone)",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "(/consume/enter_phone)", "com.didi.consume.phone.view.activities.CsPhoneRefillActivity", null,
                    0, 0, false), map
        );
        // Host alternation combined with two path alternatives, all opening the same top-up
        // channel activity.
        put(".*://one|wallet(/consume/phone_refill)|(/phonebill)",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "(/consume/phone_refill)|(/phonebill)", "com.didi.consume.channels.view.CsTopUpChannelActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet(/consume/transfer)|(/transfer)",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "(/consume/transfer)|(/transfer)", "com.didi.payment.transfer.channels.TransChannelActivity", null,
                    0, 0, false), map
        );
        // The only entry in the consume/boleto group that resolves to a handler instead of an
        // activity.
        put(".*://one|wallet(/consume/utilities)|(/boleto)",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one|wallet", "(/consume/utilities)|(/boleto)", BoletoHomeHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one|wallet/anti_face",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/anti_face", "com.didi.payment.base.anti.antiFace.AntiFaceActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet/ddw_boleto_result",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/ddw_boleto_result", "com.didi.payment.utilities.v2.result.BoletoOrderResultActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet/ddw_boleto_result_polling",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/ddw_boleto_result_polling", "com.didi.payment.utilities.v2.countdown.CountdownLoadingActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet/ddw_dda_manager",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/ddw_dda_manager", "com.didi.payment.utilities.v2.managerdda.ManagerDdaActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet/diff/index",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one|wallet", "/diff/index", DriverDiff.class, null,
                    0, 0, false), map
        );
        put(".*://one|wallet/pix_add_trust",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/pix_add_trust", "com.didi.payment.pix.newlimit.AddPixTrustActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet/pix_history",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter(".*", "one|wallet", "/pix_history", PixOrderHistoryHandler.class, null,
                    0, 0, false), map
        );
        put(".*://one|wallet/pix_trust_history",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/pix_trust_history", "com.didi.payment.pix.newlimit.PixTrustHistoryActivity", null,
                    0, 0, false), map
        );
        put(".*://one|wallet/topup_channel_old",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "one|wallet", "/topup_channel_old", "com.didi.payment.wallet.global.wallet.view.activity.WalletTopUpChannelActivityOldServer", null,
                    0, 0, false), map
        );
        // The host alternation is written "wallet|one" here, the reverse of the entries above. The
        // key copies that order exactly.
        put(".*://wallet|one/pixkeycreate",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "wallet|one", "/pixkeycreate", "com.didi.payment.kycservice.key.create.PixKeyCreateActivity", null,
                    0, 0, false), map
        );
        put(".*://wallet|one/pixkeydetail",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter(".*", "wallet|one", "/pixkeydetail", "com.didi.payment.kycservice.key.detail.PixKeyDetailActivity", null,
                    0, 0, false), map
        );
        // The scheme part is an alternation written into both the key and the first assembleRouter
        // argument. The host is landscape, sharing the bindbank path prefix with the alipay route
        // above.
        put("cashiernewsdk99|cashiernewsdk99://landscape/bindbank/99balance",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("cashiernewsdk99|cashiernewsdk99", "landscape", "/bindbank/99balance", NineNineBalanceSignBackHandler.class, null,
                    0, 0, false), map
        );
        put("cashiernewsdk99|cashiernewsdk99://landscape/bindbank/nubank",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("cashiernewsdk99|cashiernewsdk99", "landscape", "/bindbank/nubank", NubankAuthBackHandler.class, null,
                    0, 0, false), map
        );
        // Any host and path under the dhttp or dhttps schemes goes to WalletHttpHandler. The plain
        // http and https schemes go to the hybrid activity registered at the top of the pattern
        // section.
        put("dhttp|dhttps://.*.*",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("dhttp|dhttps", ".*", ".*", WalletHttpHandler.class, null,
                    0, 0, false), map
        );
        // Catch-all for the flutter scheme. Any host and path reaches FlutterPageHandler.
        put("flutter://.*.*",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("flutter", ".*", ".*", FlutterPageHandler.class, null,
                    0, 0, false), map
        );
        // Catch-all for the zaldanix scheme, sending every host and path to one handler.
        put("zaldanix://.*.*",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("zaldanix", ".*", ".*", GDHmApolloHandler.class, null,
                    0, 0, false), map
        );
        // The scheme list is an alternation of several scheme names for a single host and path.
        // The key must repeat it exactly as passed to assembleRouter.
        put("guaranaonetravel|globalonetravel|globalonetravel|taxis99onetravel://one/pix_amount",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("guaranaonetravel|globalonetravel|globalonetravel|taxis99onetravel", "one", "/pix_amount", ScanQRRouterHandler.class, null,
                    0, 0, false), map
        );
        // Same host and path as the literal globalonetravel payment_topup_channel key. Under these
        // two schemes, though, the target is an activity and not the TopUpChannelHandler.
        put("guaranaonetravel|taxis99onetravel://one/payment_topup_channel",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("guaranaonetravel|taxis99onetravel", "one", "/payment_topup_channel", "com.didi.payment.wallet.global.wallet.view.activity.WalletTopUpChannelActivity", null,
                    0, 0, false), map
        );
        // Catch-all for the hummer scheme, opening one activity behind GDHmRouterInterceptor.
        put("hummer://.*.*",

            RouterMeta.build(RouterMeta.ACTIVITY)
            .assembleRouter("hummer", ".*", ".*", "com.didiglobal.driver.core.sdk.hummer.GDHmActivity", new Class[]{GDHmRouterInterceptor.class},
                    0, 0, false), map
        );
        put("unidriver://gdflutter.*",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("unidriver", "gdflutter", ".*", FlutterPageHandlerNew.class, null,
                    0, 0, false), map
        );
        put("wallet://flutter.*",

            RouterMeta.build(RouterMeta.HANDLER)
            .assembleRouter("wallet", "flutter", ".*", WalletFlutterRouterHandler.class, null,
                    0, 0, false), map
        );
    }
}
