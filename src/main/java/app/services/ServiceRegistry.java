/*
 * Keeps a registry from service types to the implementation classes that fulfil them, plus one
 * factory per implementation that builds an instance on demand. The static initializer fills both
 * maps once, during class initialization, by calling register for each pair in source order; since
 * register is private, no entry can be added after that. A caller asks getImplementations for a
 * service's classes, which come back in registration order, then passes the chosen class to
 * instantiate, which runs that class's factory. Every factory but the FlagStore one builds a new
 * object on each call. All three methods synchronize on the class, so the two maps are read and
 * written under one lock.
 */
package app.services;

import app.push.handler.ToolkitCommandHandler;

import com.android.didi.bfflib.business.BffParamsSecurityService;
import com.android.didi.bfflib.net.BffIntercepter;
import com.android.didi.bfflib.task.IBffParamsService;
import com.didi.beatles.im.access.IMNetAddHeaderTokenInterceptor;
import com.didi.beatles.im.access.IMNetAddHeaderTokenInterceptorRabbit;
import com.didi.beatles.im.api.url.IMBaseUrlAdmin;
import com.didi.beatles.im.plugin.robot.IMRobotPluginService;
import com.didi.beatles.im.plugin.street.IMGetStreetPluginService;
import com.didi.beatles.im.protocol.host.IMHostService;
import com.didi.beatles.im.protocol.plugin.IMPluginService;
import com.didi.commoninterfacelib.web.AbsPlatformWebPageProxy;
import com.didi.global.fintech.cashier.core.action.IGlobalCashier3DSActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashier3DSV2ActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierAddCardActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierAppToAppRedirectActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierCloseCashierActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierConfirmPayActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierMultiVerifyActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierOpenUrlActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierPasswordActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierPixCopyCodeActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierPixOpenBankActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierPixOpenBankConfirmActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierRandomVerifyActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierSignUpActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierTopUpActionHandler;
import com.didi.global.fintech.cashier.core.action.IGlobalCashierUpdateCardInfoActionHandler;
import com.didi.global.fintech.cashier.core.action.verify.GlobalCashierMultiVerifyActionHandler;
import com.didi.global.fintech.cashier.core.contract.IGlobalCashierMerchantResponseHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierAddCardActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierAppToAppRedirectActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierCloseCashierActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierConfirmPayActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierOpenUrlActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierPasswordActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierProcessorImpl;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierRandomVerifyActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierSignUpActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierTopUpActionHandler;
import com.didi.global.fintech.cashier.core.spi.GlobalCashierUpdateCardInfoActionHandler;
import com.didi.global.fintech.cashier.fastpay.spi.FastPayProcessorImpl;
import com.didi.global.fintech.cashier.merchant.spi.GlobalCashierMerchantResponseHandler;
import com.didi.global.fintech.cashier.merchant.spi.MerchantRequestHandlerImpl;
import com.didi.global.fintech.cashier.pix.spi.GlobalCashierPixCopyCodeHandler;
import com.didi.global.fintech.cashier.pix.spi.GlobalCashierPixOpenBankConfirmHandler;
import com.didi.global.fintech.cashier.pix.spi.GlobalCashierPixOpenBankHandler;
import com.didi.global.fintech.cashier.soda.spi.SodaCashierProcessor;
import com.didi.global.fintech.cashier.threeds.spi.GlobalCashier3DSActionHandler;
import com.didi.global.fintech.cashier.threeds.spi.GlobalCashier3DSV2ActionHandler;
import com.didi.global.fintech.cashier.user.spi.IFastPayProcessor;
import com.didi.global.fintech.cashier.user.spi.IGlobalCashierProcessor;
import com.didi.global.fintech.cashier.user.spi.ISodaCashierProcessor;
import com.didi.gsui.main.singlemap.orderserving.manager.BuyoutServingControlManager;
import com.didi.gsui.main.singlemap.orderserving.manager.InnerNavManager;
import com.didi.gsui.main.singlemap.orderserving.manager.VoipServingManager;
import com.didi.payment.auth.spi.FinAuthService;
import com.didi.payment.base.net.WalletRpcCommonParamInterceptor;
import com.didi.payment.base.router.IWalletDRouterCallBack;
import com.didi.payment.base.service.IFinAuthService;
import com.didi.payment.base.service.IWalletService;
import com.didi.payment.commonsdk.push.WCommonPushListener;
import com.didi.payment.commonsdk.push.WPushMsgListener;
import com.didi.payment.diff_driver.WalletApplicationDelegate;
import com.didi.payment.diff_driver.rpc.WalletHeaderHttpRpcInterceptor;
import com.didi.payment.diff_driver.rpc.WalletParamsHttpRpcInterceptor;
import com.didi.payment.kycservice.guide.rule.AntiGuidesRule;
import com.didi.payment.kycservice.guide.rule.CryptoGuidesRule;
import com.didi.payment.kycservice.guide.rule.FullKycGuidesRule;
import com.didi.payment.kycservice.guide.rule.IKycGuidesRule;
import com.didi.payment.kycservice.guide.rule.PixGuidesRule;
import com.didi.payment.kycservice.guide.rule.PrepaidCardRule;
import com.didi.payment.kycservice.guide.rule.PrimaryKycGuidesRule;
import com.didi.payment.kycservice.guide.rule.PwdGuidesRule;
import com.didi.payment.kycservice.guide.rule.UnBlockGuidesRule;
import com.didi.payment.pix.qrcode.ScanDecodeConfig;
import com.didi.payment.utilities.entrance.CsUtilitiesServiceProvider;
import com.didi.payment.wallet.global.exts.WalletDRouterCallBack;
import com.didi.payment.wallet.global.spi.WalletServiceProvider;
import com.didi.payment.wallet.global.wallet.delegate.PixReceiveScanClickDelegateImpl;
import com.didi.payment.wallet.global.wallet.delegate.ScanClickDelegateImpl;
import com.didi.payment.wallet.global.wallet.delegate.ScanSchemeDelegateImpl;
import com.didi.payment.wallet.password.OpenCertificationManager;
import com.didi.protobuf.RematchOrderImpl;
import com.didi.protobuf.StartPointChangeImpl;
import com.didi.sdk.ms.ad.IAdOperation;
import com.didi.sdk.ms.common.IAnalytics;
import com.didi.sdk.ms.common.ICollector;
import com.didi.sdk.ms.common.account.IAccountChooser;
import com.didi.sdk.ms.common.type.IMSType;
import com.didi.sdk.ms.common.update.IAppUpdateManager;
import com.didi.sdk.ms.gms.ad.GMSAdOperation;
import com.didi.sdk.ms.gms.common.GMSAnalytics;
import com.didi.sdk.ms.gms.common.GMSCollector;
import com.didi.sdk.ms.gms.common.GMSType;
import com.didi.sdk.ms.gms.common.account.GMSAccountChooser;
import com.didi.sdk.ms.gms.common.update.GMSAppUpdateManager;
import com.didi.sdk.ms.gms.push.GMSTokenOperation;
import com.didi.sdk.ms.push.ITokenOperation;
import com.didi.sdk.push.PushDispatcherImpl;
import com.didi.sdk.push.PushConfigImpl;
import com.didi.sdk.push.PushConnectionTracker;
import com.didi.sdk.push.PushTokenListener;
import com.didi.security.wireless.adapter.AuthInterceptor;
import com.didi.security.wireless.adapter.SignInterceptor;
import com.didi.unifiedPay.component.activity.CouponsListWebActivityIntent;
import com.didi.unifiedPay.component.activity.RearEnterprisePayIntent;
import com.didi.unifiedPay.component.activity.WebActivityIntent;
import com.didi.unifiedPay.sdk.bankPay.BankPayIntent;
import com.didi.unifylogin.base.net.LoginNetInterceptor;
import com.didi.wallet.dimina.rpc.DiminaInterceptor;
import com.didichuxing.driver.sdk.app.NotificationServiceProvider;
import com.didichuxing.driver.sdk.ApplicationLifecycleListener;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClientFactory;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.gms.appflyer.DDGmsAppFlyer;
import com.didichuxing.ms.appflyer.IAppFlyer;
import com.didichuxing.security.challenge.DiChallengeInterceptor;
import com.didiglobal.base.FirebaseProviderImpl;
import com.didiglobal.domainprocessor.inteceptor.GlobalDomainInteceptor;
import com.didiglobal.domainservice.IDomainService;
import com.didiglobal.driver.FcmWakeManager;
import com.didiglobal.driver.DriverThemeProvider;
import com.didiglobal.driver.comp.velvebex.MonitorManager;
import com.didiglobal.driver.comp.velvebex.spi.VelveBexServiceProviderImpl;
import com.didiglobal.driver.component.cardviewnew.serviceprovider.XmlDownloadServiceProvider;
import com.didiglobal.driver.core.app.init.base.NetworkInit;
import com.didiglobal.driver.core.sdk.hummer.router.GDHmApolloHandler;
import com.didiglobal.driver.gsui.valmerex.DriverOpenCertificationListener;
import com.didiglobal.driver.gsui.valmerex.ValmeRexRouter;
import com.didiglobal.driver.DriverAppLifecycleListener;
import com.didiglobal.driver.protobuf.SolroViaNoticeImpl;
import com.didiglobal.driver.EventBusIndexProvider;
import com.didiglobal.pay.paysecure.tmx.TMXHttpRpcInterceptor;
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate;
import com.didiglobal.teemo.intercepter.TeemoInterceptor;
import com.didiglobal.teemo.track.TeemoWatcherServiceProvider;
import com.didiglobal.tool.domainmonitor.RPC.DomainMonitorInterceptor;
import com.garvidor.didi.tnet.HttpHeaderReqInterceptor;

import pay.ReportSender;
import pay.PairChecker;
import pay.MapSource;
import pay.VoidAction;
import pay.StringAction;
import pay.CoordinateCollector;
import pay.TokenTransformer;
import pay.SettingsSource;

import app.proxy.EventSource;
import app.proxy.ActivityNavigator;
import app.proxy.FeatureApi;
import app.proxy.LifecycleApi;
import app.proxy.ActivityLauncher2;
import app.proxy.OrderSettingContract;
import app.proxy.FlagReader;
import app.proxy.DialogHost;
import app.proxy.Matcher2;
import app.proxy.StatusSource;

import app.adapter.HostServiceAdapter;
import app.adapter.RemoteConfigAdapter;
import app.adapter.DriverServiceAdapter;

import app.init.WalletInit;
import app.init.MapInit;
import app.init.OrderInit;
import app.init.PushInit;

import global.didi.pay.merchant.processor.MerchantRequestHandler;

import app.driver.proxy.DriverInfoApi;
import app.driver.proxy.LogApi;
import app.driver.proxy.OrderFlowService;
import app.driver.proxy.VoiceApi;
import app.driver.proxy.OrderApi;

import velvebex.ThemeProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import driver.modules.LamboModule;
import driver.modules.MemCollectorModule;
import driver.modules.PasswordSdkModule;

import app.wallet.flutter.WalletChannelHandler;

import driver.home.message.AirportMessagePresenter;

/**
 * ServiceRegistry helps locate service implementations.
 */
public abstract class ServiceRegistry {

  /**
   * Service type to its implementation classes. The outer LinkedHashMap keeps services in the
   * order their first implementation was registered, and each LinkedHashSet keeps classes in the
   * order they were first added. Values are typed Class<?>, so the link between a service and its
   * subtypes is enforced only by register's signature, and getImplementations has to cast to
   * restore it.
   */
  private static final Map<Class<?>, Set<Class<?>>> implementationsByService = new LinkedHashMap<>();
  /**
   * Keyed by implementation class alone, not by the service and class together, so a class
   * registered under two services has exactly one factory: whichever was put last.
   * AppsFlyerAdapter and PushMessageReceiver are each registered under two services and each end
   * up with one entry here.
   */
  private static final Map<Class<?>, Callable<?>> factoriesByImpl = new LinkedHashMap<>();


  // Adds impl to the service's set and keeps the factory that creates it.
  private static synchronized <S> void register(Class<S> service, Class<? extends S> impl, Callable<? extends S> factory) {
    // Null on the first registration for this service; on later ones this is the same set already
    // stored, which is then added to in place.
    Set<Class<?>> impls = implementationsByService.get(service);
    // Only the first implementation for a service reaches the branch below. For RpcInterceptor
    // that is WalletParamsHttpRpcInterceptor; the fourteen later RpcInterceptor registrations all
    // find the set already present.
    if (impls == null) {
      // A LinkedHashSet makes iteration follow registration order. A HashSet here would iterate in
      // hash order, and any caller that walks getImplementations expecting source order would see
      // a different sequence.
      impls = new LinkedHashSet<>();
    }
    // Adding a class that is already present leaves the set unchanged and keeps it in its first
    // position. app.dvm.CommonChannelRegistrar is registered twice under calratro.ChannelCleaner
    // and stays second in that set, just behind app.route3.RouteChannelRegistrar.
    impls.add(impl);
    // Needed only when the set was just created. For an existing set this stores the same object
    // under the same key, and the map keeps that key's original position because LinkedHashMap
    // ordering does not change on re-insertion.
    implementationsByService.put(service, impls);
    // Replaces any earlier factory for this class. The key's insertion position in the map stays
    // where it first appeared, but the Callable is the newest one. Because the factory is chosen
    // by class only, an implementation shared by two services is built the same way whichever
    // service it was looked up under.
    factoriesByImpl.put(impl, factory);
  }

  /**
   * Returns the implementation classes registered for a service, in the order they were
   * registered. Callers then pass one of these classes to instantiate. The result can be iterated
   * but not modified; an add or remove on it throws UnsupportedOperationException.
   */
  public static synchronized <S> Set<Class<? extends S>> getImplementations(Class<S> service) {
    // The service must be the exact Class used as register's first argument. A superinterface or
    // subinterface of that key finds nothing, because the map matches on Class equality and does
    // not walk the type hierarchy.
    Set<Class<?>> impls = implementationsByService.get(service);
    // A service that was never registered, or a null argument (LinkedHashMap allows null keys),
    // reaches this branch instead of failing.
    if (impls == null) {
      // The shared immutable empty set, so callers can loop over the result without a null check.
      // Trying to add to it throws.
      return Collections.emptySet();
    }
    // Set<Class<?>> cannot be cast straight to Set<Class<? extends S>>, so it goes through Set<?>.
    // The unchecked cast matches reality because register only accepted implementation classes
    // typed Class<? extends S> for this key. The wrapper is a view of the live set rather than a
    // copy, but since only the static initializer registers anything, its contents no longer
    // change once the class is initialized.
    return Collections.unmodifiableSet((Set<Class<? extends S>>) (Set<?>) impls);
  }

  /**
   * Builds one instance of a registered implementation by running its stored factory. It is
   * package-private, so only code in app.services can call it. For a class that was never
   * registered, get returns null and the call throws NullPointerException. A checked exception
   * thrown by a constructor passes through unchanged, as the throws clause allows.
   */
  static synchronized <S> S instantiate(Class<? extends S> impl) throws Exception {
    // The cast to S is unchecked: a wrong S at the call site fails later, with ClassCastException
    // at the point the caller uses the result, not here. The factory runs while the class lock is
    // held, so a slow constructor blocks other lookups until it finishes.
    return (S) factoriesByImpl.get(impl).call();
  }

  static {
    // The JVM runs this block once, during class initialization and before any of the static
    // methods above can run, so no caller ever sees a half-filled registry. Each register call
    // stores only a class literal and a Callable; no implementation constructor runs here. Naming
    // a class literal also does not run that class's own static initializer. The first argument
    // chooses the set; the compiler accepts a pair only when the second class is a subtype of the
    // first.
    register(RpcInterceptor.class, WalletParamsHttpRpcInterceptor.class, new Callable<WalletParamsHttpRpcInterceptor>() {
      // Each anonymous Callable returns a new WalletParamsHttpRpcInterceptor per call, so two
      // instantiate calls for this class give two separate objects. Nothing is cached across
      // calls.
      @Override
      public WalletParamsHttpRpcInterceptor call() throws Exception {
        return new WalletParamsHttpRpcInterceptor();
      }
    }); register(RpcInterceptor.class, TMXHttpRpcInterceptor.class, new Callable<TMXHttpRpcInterceptor>() {
      // Second RpcInterceptor entry. After this add the set reads WalletParamsHttpRpcInterceptor,
      // then TMXHttpRpcInterceptor, and every later RpcInterceptor registration lands behind both
      // of them.
      @Override
      public TMXHttpRpcInterceptor call() throws Exception {
        return new TMXHttpRpcInterceptor();
      }
    }); register(RpcInterceptor.class, AuthInterceptor.class, new Callable<AuthInterceptor>() {
      // Third of fifteen RpcInterceptor registrations, which are spread across the whole block.
      // Only source order decides position: the next one, WalletRpcCommonParamInterceptor, appears
      // far below yet still iterates fourth.
      @Override
      public AuthInterceptor call() throws Exception {
        return new AuthInterceptor();
      }
    }); register(ApplicationLifecycleListener.class, DriverAppLifecycleListener.class, new Callable<DriverAppLifecycleListener>() {
      // Opens the ApplicationLifecycleListener set; DriverAppLifecycleListener is first of ten.
      // The bare name ApplicationLifecycleListener here is the imported interface, not the
      // app.startup class of the same simple name registered further down.
      @Override
      public DriverAppLifecycleListener call() throws Exception {
        return new DriverAppLifecycleListener();
      }
    }); register(ThemeProvider.class, DriverThemeProvider.class, new Callable<DriverThemeProvider>() {
      // ThemeProvider resolves through the velvebex.ThemeProvider import; with one implementation,
      // getImplementations returns a one-element set for it.
      @Override
      public DriverThemeProvider call() throws Exception {
        return new DriverThemeProvider();
      }
    }); register(request.AsyncRequester.class, XmlDownloadServiceProvider.class, new Callable<XmlDownloadServiceProvider>() {
      // request.AsyncRequester is not imported, so it is written out in full; the compiler still
      // checks that XmlDownloadServiceProvider is one of its subtypes before this compiles.
      @Override
      public XmlDownloadServiceProvider call() throws Exception {
        return new XmlDownloadServiceProvider();
      }
    }); register(app.flutter4.ChannelHandler.class, WalletChannelHandler.class, new Callable<WalletChannelHandler>() {
      // app.flutter4.ChannelHandler gets WalletChannelHandler as its only entry; the class is
      // imported from app.wallet.flutter, so it appears by simple name.
      @Override
      public WalletChannelHandler call() throws Exception {
        return new WalletChannelHandler();
      }
    }); register(calratro.ChannelCleaner.class, app.route3.RouteChannelRegistrar.class, new Callable<app.route3.RouteChannelRegistrar>() {
      // Opens calratro.ChannelCleaner with app.route3.RouteChannelRegistrar, the first class that
      // set iterates. That set gets far more entries than any other service in this block.
      @Override
      public app.route3.RouteChannelRegistrar call() throws Exception {
        return new app.route3.RouteChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.dvm.CommonChannelRegistrar.class, new Callable<app.dvm.CommonChannelRegistrar>() {
      // Second ChannelCleaner entry. The same class is registered again further down under the
      // same key; that later add does not move it, it only replaces the stored factory with
      // another one that also builds a new CommonChannelRegistrar.
      @Override
      public app.dvm.CommonChannelRegistrar call() throws Exception {
        return new app.dvm.CommonChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.channel5.ChannelRegistrant.class, new Callable<app.channel5.ChannelRegistrant>() {
      // Third ChannelCleaner entry. Its package, app.channel5, matters only to the class literal;
      // the key is set by the first argument alone.
      @Override
      public app.channel5.ChannelRegistrant call() throws Exception {
        return new app.channel5.ChannelRegistrant();
      }
    }); register(calratro.ChannelCleaner.class, feedback.channel.FeedbackChannelRegistrar.class, new Callable<feedback.channel.FeedbackChannelRegistrar>() {
      @Override
      public feedback.channel.FeedbackChannelRegistrar call() throws Exception {
        return new feedback.channel.FeedbackChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, flutter.plugin.ApiRegistrar.class, new Callable<flutter.plugin.ApiRegistrar>() {
      // flutter.plugin.ApiRegistrar and flutter.plugin.ExtraApiRegistrar are two distinct classes,
      // so both remain in the ChannelCleaner set, one after the other.
      @Override
      public flutter.plugin.ApiRegistrar call() throws Exception {
        return new flutter.plugin.ApiRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, flutter.plugin.ExtraApiRegistrar.class, new Callable<flutter.plugin.ExtraApiRegistrar>() {
      @Override
      public flutter.plugin.ExtraApiRegistrar call() throws Exception {
        return new flutter.plugin.ExtraApiRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.channel.ChannelRegistrar.class, new Callable<app.plugin.channel.ChannelRegistrar>() {
      @Override
      public app.plugin.channel.ChannelRegistrar call() throws Exception {
        return new app.plugin.channel.ChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.media.MediaRegistrar.class, new Callable<app.plugin.media.MediaRegistrar>() {
      @Override
      public app.plugin.media.MediaRegistrar call() throws Exception {
        return new app.plugin.media.MediaRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.channelhub.HubChannelRegistrar.class, new Callable<app.channelhub.HubChannelRegistrar>() {
      @Override
      public app.channelhub.HubChannelRegistrar call() throws Exception {
        return new app.channelhub.HubChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.dualchannel.ChannelCleanerPlugin.class, new Callable<app.dualchannel.ChannelCleanerPlugin>() {
      // ChannelCleanerPlugin joins ChannelCleaner, while its neighbour ChannelRegistrarPlugin,
      // registered next, goes to calratro.ChannelRegistrar, a separate key. A lookup by one key
      // never returns the other's classes.
      @Override
      public app.dualchannel.ChannelCleanerPlugin call() throws Exception {
        return new app.dualchannel.ChannelCleanerPlugin();
      }
    }); register(calratro.ChannelRegistrar.class, app.dualchannel.ChannelRegistrarPlugin.class, new Callable<app.dualchannel.ChannelRegistrarPlugin>() {
      // Opens calratro.ChannelRegistrar, first of five entries for that key. The other four are
      // SolteTixEngineRegistry, EnginePlugin, SolteTixFlutterRegistrar and SolteTixFlutterPlugin,
      // in that order.
      @Override
      public app.dualchannel.ChannelRegistrarPlugin call() throws Exception {
        return new app.dualchannel.ChannelRegistrarPlugin();
      }
    }); register(calratro.ChannelCleaner.class, flutter.FlutterPluginRegistrant.class, new Callable<flutter.FlutterPluginRegistrant>() {
      @Override
      public flutter.FlutterPluginRegistrant call() throws Exception {
        return new flutter.FlutterPluginRegistrant();
      }
    }); register(OrderSettingContract.class, com.didiglobal.driver.gsui.ordersettingV2.OrderSettingAccess.class, new Callable<com.didiglobal.driver.gsui.ordersettingV2.OrderSettingAccess>() {
      // OrderSettingContract comes from the app.proxy import; the implementation is written in
      // full because its package is not imported.
      @Override
      public com.didiglobal.driver.gsui.ordersettingV2.OrderSettingAccess call() throws Exception {
        return new com.didiglobal.driver.gsui.ordersettingV2.OrderSettingAccess();
      }
    }); register(calratro.ChannelCleaner.class, channel.register.PluginChannelRegistrar.class, new Callable<channel.register.PluginChannelRegistrar>() {
      @Override
      public channel.register.PluginChannelRegistrar call() throws Exception {
        return new channel.register.PluginChannelRegistrar();
      }
    }); register(login.sdk.CertVerifier.class, DriverOpenCertificationListener.class, new Callable<DriverOpenCertificationListener>() {
      // First of two login.sdk.CertVerifier entries; OpenCertificationManager, registered near the
      // end, is the second.
      @Override
      public DriverOpenCertificationListener call() throws Exception {
        return new DriverOpenCertificationListener();
      }
    }); register(ReportSender.class, ValmeRexRouter.class, new Callable<ValmeRexRouter>() {
      // ReportSender is imported from pay; ValmeRexRouter is its only implementation.
      @Override
      public ValmeRexRouter call() throws Exception {
        return new ValmeRexRouter();
      }
    }); register(home.component.base.HomeComponent.class, app.home.top.TopComponent.class, new Callable<app.home.top.TopComponent>() {
      // Opens home.component.base.HomeComponent with TopComponent, the first HomeComponent class
      // that set iterates. Twenty-six classes are registered under this key, ending with
      // app.home.bottom.BottomComponent.
      @Override
      public app.home.top.TopComponent call() throws Exception {
        return new app.home.top.TopComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.bottomsheet.BottomSheetBarComponent.class, new Callable<app.home.bottomsheet.BottomSheetBarComponent>() {
      @Override
      public app.home.bottomsheet.BottomSheetBarComponent call() throws Exception {
        return new app.home.bottomsheet.BottomSheetBarComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.center.CenterComponent.class, new Callable<app.home.center.CenterComponent>() {
      @Override
      public app.home.center.CenterComponent call() throws Exception {
        return new app.home.center.CenterComponent();
      }
    }); register(calratro.ChannelCleaner.class, app.home.channel.HomeChannelRegistrar.class, new Callable<app.home.channel.HomeChannelRegistrar>() {
      @Override
      public app.home.channel.HomeChannelRegistrar call() throws Exception {
        return new app.home.channel.HomeChannelRegistrar();
      }
    }); register(home.component.base.HomeComponent.class, com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig.class, new Callable<com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig>() {
      // HomepageFlutterConfig is the fourth HomeComponent entry, after TopComponent,
      // BottomSheetBarComponent and CenterComponent.
      @Override
      public com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig call() throws Exception {
        return new com.didiglobal.driver.home.component.main.homepageflutter.HomepageFlutterConfig();
      }
    }); register(home.component.base.HomeComponent.class, app.message4.MessageAreaComponent.class, new Callable<app.message4.MessageAreaComponent>() {
      @Override
      public app.message4.MessageAreaComponent call() throws Exception {
        return new app.message4.MessageAreaComponent();
      }
    }); register(home.component.base.HomeComponent.class, messagecard.MessageCardComponent.class, new Callable<messagecard.MessageCardComponent>() {
      @Override
      public messagecard.MessageCardComponent call() throws Exception {
        return new messagecard.MessageCardComponent();
      }
    }); register(home.component.base.HomeComponent.class, com.didiglobal.driver.home.component.message.hall.MessageHallFactory.class, new Callable<com.didiglobal.driver.home.component.message.hall.MessageHallFactory>() {
      // MessageHallFactory is seventh under HomeComponent; its name has no effect on lookup.
      @Override
      public com.didiglobal.driver.home.component.message.hall.MessageHallFactory call() throws Exception {
        return new com.didiglobal.driver.home.component.message.hall.MessageHallFactory();
      }
    }); register(com.didiglobal.driver.home.component.message.base.MessageCardController.class, AirportMessagePresenter.class, new Callable<AirportMessagePresenter>() {
      // Opens MessageCardController, which gets three adjacent entries: AirportMessagePresenter
      // (imported, so written short), then BanMessagePresenter, then CommonMessagePresenter.
      @Override
      public AirportMessagePresenter call() throws Exception {
        return new AirportMessagePresenter();
      }
    }); register(com.didiglobal.driver.home.component.message.base.MessageCardController.class, driver.home.message.BanMessagePresenter.class, new Callable<driver.home.message.BanMessagePresenter>() {
      @Override
      public driver.home.message.BanMessagePresenter call() throws Exception {
        return new driver.home.message.BanMessagePresenter();
      }
    }); register(com.didiglobal.driver.home.component.message.base.MessageCardController.class, driver.home.message.CommonMessagePresenter.class, new Callable<driver.home.message.CommonMessagePresenter>() {
      // Third and last MessageCardController entry, so it iterates after the airport and ban
      // presenters.
      @Override
      public driver.home.message.CommonMessagePresenter call() throws Exception {
        return new driver.home.message.CommonMessagePresenter();
      }
    }); register(home.component.base.HomeComponent.class, app.home.bottomsheet2.BottomSheetComponentFactory.class, new Callable<app.home.bottomsheet2.BottomSheetComponentFactory>() {
      // Eighth HomeComponent entry; the class sits in app.home.bottomsheet2, a different package
      // from BottomSheetBarComponent, so the two are separate entries.
      @Override
      public app.home.bottomsheet2.BottomSheetComponentFactory call() throws Exception {
        return new app.home.bottomsheet2.BottomSheetComponentFactory();
      }
    }); register(home.component.base.HomeComponent.class, app.home.overlay.OverlayComponent.class, new Callable<app.home.overlay.OverlayComponent>() {
      @Override
      public app.home.overlay.OverlayComponent call() throws Exception {
        return new app.home.overlay.OverlayComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.profile.ProfileEntranceComponent.class, new Callable<app.home.profile.ProfileEntranceComponent>() {
      @Override
      public app.home.profile.ProfileEntranceComponent call() throws Exception {
        return new app.home.profile.ProfileEntranceComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.reset.ResetComponent.class, new Callable<app.home.reset.ResetComponent>() {
      @Override
      public app.home.reset.ResetComponent call() throws Exception {
        return new app.home.reset.ResetComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.safetools.SafeToolsHomeComponent.class, new Callable<app.home.safetools.SafeToolsHomeComponent>() {
      // SafeToolsHomeComponent is twelfth under HomeComponent. The next HomeComponent entry,
      // StatusComponent, appears much further down but still comes thirteenth.
      @Override
      public app.home.safetools.SafeToolsHomeComponent call() throws Exception {
        return new app.home.safetools.SafeToolsHomeComponent();
      }
    }); register(app.startup3.InitJob.class, driver.modules.BomberModule.class, new Callable<driver.modules.BomberModule>() {
      // Opens app.startup3.InitJob with BomberModule. The set records registration order only;
      // nothing in this registry says which job depends on another, so any required run order is
      // left to whoever walks the set.
      @Override
      public driver.modules.BomberModule call() throws Exception {
        return new driver.modules.BomberModule();
      }
    }); register(app.proxy.ResultNotifier.class, app.bridge.BomberLogBridge.class, new Callable<app.bridge.BomberLogBridge>() {
      // app.proxy.ResultNotifier gets BomberLogBridge as its only implementation.
      @Override
      public app.bridge.BomberLogBridge call() throws Exception {
        return new app.bridge.BomberLogBridge();
      }
    }); register(app.startup3.InitJob.class, LamboModule.class, new Callable<LamboModule>() {
      // Second InitJob entry. LamboModule is imported from driver.modules, while BomberModule just
      // above was written in full; both resolve to classes in the same package.
      @Override
      public LamboModule call() throws Exception {
        return new LamboModule();
      }
    }); register(app.startup3.InitJob.class, app.init2.FloatViewInitializer.class, new Callable<app.init2.FloatViewInitializer>() {
      @Override
      public app.init2.FloatViewInitializer call() throws Exception {
        return new app.init2.FloatViewInitializer();
      }
    }); register(app.startup3.InitJob.class, app.init2.VelleTraInitTask.class, new Callable<app.init2.VelleTraInitTask>() {
      // VelleTraInitTask is fourth InitJob, after BomberModule, LamboModule and
      // FloatViewInitializer.
      @Override
      public app.init2.VelleTraInitTask call() throws Exception {
        return new app.init2.VelleTraInitTask();
      }
    }); register(app.startup3.InitJob.class, app.init2.TrackLocationInitializer.class, new Callable<app.init2.TrackLocationInitializer>() {
      @Override
      public app.init2.TrackLocationInitializer call() throws Exception {
        return new app.init2.TrackLocationInitializer();
      }
    }); register(app.startup3.InitJob.class, app.init2.DynamicStringInitializer.class, new Callable<app.init2.DynamicStringInitializer>() {
      @Override
      public app.init2.DynamicStringInitializer call() throws Exception {
        return new app.init2.DynamicStringInitializer();
      }
    }); register(app.startup3.InitJob.class, app.init2.DomainServiceInitializer.class, new Callable<app.init2.DomainServiceInitializer>() {
      @Override
      public app.init2.DomainServiceInitializer call() throws Exception {
        return new app.init2.DomainServiceInitializer();
      }
    }); register(app.startup3.InitJob.class, app.init2.HummerInitializer.class, new Callable<app.init2.HummerInitializer>() {
      @Override
      public app.init2.HummerInitializer call() throws Exception {
        return new app.init2.HummerInitializer();
      }
    }); register(app.logger.Logger.class, app.floating.FloatingCallbackImpl.class, new Callable<app.floating.FloatingCallbackImpl>() {
      // Registered under app.logger.Logger; the compiler checks that FloatingCallbackImpl is a
      // Logger subtype, whatever its name suggests.
      @Override
      public app.floating.FloatingCallbackImpl call() throws Exception {
        return new app.floating.FloatingCallbackImpl();
      }
    }); register(app.startup3.InitJob.class, MemCollectorModule.class, new Callable<MemCollectorModule>() {
      // MemCollectorModule and PasswordSdkModule come from the driver.modules imports and are
      // appended to InitJob after the app.init2 tasks above.
      @Override
      public MemCollectorModule call() throws Exception {
        return new MemCollectorModule();
      }
    }); register(app.startup3.InitJob.class, PasswordSdkModule.class, new Callable<PasswordSdkModule>() {
      @Override
      public PasswordSdkModule call() throws Exception {
        return new PasswordSdkModule();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.SystemMessageHandler.class, new Callable<app.push.handler.SystemMessageHandler>() {
      // Opens app.push2.MessageHandler with SystemMessageHandler. calratro.MessageHandler and
      // message.MessageHandler, used elsewhere, are different interfaces and so different keys,
      // even though the simple names match.
      @Override
      public app.push.handler.SystemMessageHandler call() throws Exception {
        return new app.push.handler.SystemMessageHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.NoticeMessageHandler.class, new Callable<app.push.handler.NoticeMessageHandler>() {
      @Override
      public app.push.handler.NoticeMessageHandler call() throws Exception {
        return new app.push.handler.NoticeMessageHandler();
      }
    }); register(pay.ViewFactory.class, ui.view2.ViewInflaterImpl.class, new Callable<ui.view2.ViewInflaterImpl>() {
      // pay.ViewFactory has ViewInflaterImpl as its only entry.
      @Override
      public ui.view2.ViewInflaterImpl call() throws Exception {
        return new ui.view2.ViewInflaterImpl();
      }
    }); register(pay.GeoReverseApi.class, app.bridge.GeoReverseApi.class, new Callable<app.bridge.GeoReverseApi>() {
      // Service and implementation share the simple name GeoReverseApi, so both are fully
      // qualified. pay.GeoReverseApi and app.bridge.GeoReverseApi are different Class objects, one
      // the key and one the value.
      @Override
      public app.bridge.GeoReverseApi call() throws Exception {
        return new app.bridge.GeoReverseApi();
      }
    }); register(pay.StringRequestApi.class, app.bridge.ConfigFetcher.class, new Callable<app.bridge.ConfigFetcher>() {
      @Override
      public app.bridge.ConfigFetcher call() throws Exception {
        return new app.bridge.ConfigFetcher();
      }
    }); register(StatusSource.class, app.bridge.HomeBackGuard.class, new Callable<app.bridge.HomeBackGuard>() {
      // StatusSource comes from the app.proxy import; HomeBackGuard is its only implementation.
      @Override
      public app.bridge.HomeBackGuard call() throws Exception {
        return new app.bridge.HomeBackGuard();
      }
    }); register(SettingsSource.class, app.bridge.OmegaParamsProvider.class, new Callable<app.bridge.OmegaParamsProvider>() {
      @Override
      public app.bridge.OmegaParamsProvider call() throws Exception {
        return new app.bridge.OmegaParamsProvider();
      }
    }); register(hostapi.HostService.class, HostServiceAdapter.class, new Callable<HostServiceAdapter>() {
      // hostapi.HostService is keyed to HostServiceAdapter, imported from app.adapter.
      @Override
      public HostServiceAdapter call() throws Exception {
        return new HostServiceAdapter();
      }
    }); register(pay.EventBusIndexProvider.class, EventBusIndexProvider.class, new Callable<EventBusIndexProvider>() {
      // The key is pay.EventBusIndexProvider, while the bare name EventBusIndexProvider in the
      // class literal and constructor resolves to the imported class of the same simple name in a
      // different package. This is the first of five pay.EventBusIndexProvider entries.
      @Override
      public EventBusIndexProvider call() throws Exception {
        return new EventBusIndexProvider();
      }
    }); register(StringAction.class, FcmWakeManager.class, new Callable<FcmWakeManager>() {
      // StringAction is imported from pay; FcmWakeManager is its only entry.
      @Override
      public FcmWakeManager call() throws Exception {
        return new FcmWakeManager();
      }
    }); register(appapi.ConfigApi.class, config.ConfigApiImpl.class, new Callable<config.ConfigApiImpl>() {
      @Override
      public config.ConfigApiImpl call() throws Exception {
        return new config.ConfigApiImpl();
      }
    }); register(quarovan.MapRouteApi.class, app.map.MapRouteBridge.class, new Callable<app.map.MapRouteBridge>() {
      // quarovan.MapRouteApi gets app.map.MapRouteBridge as its only implementation.
      @Override
      public app.map.MapRouteBridge call() throws Exception {
        return new app.map.MapRouteBridge();
      }
    }); register(com.didiglobal.driver.core.gsui.main.AppEventService.class, melbeza.HomeSysaRex.class, new Callable<melbeza.HomeSysaRex>() {
      @Override
      public melbeza.HomeSysaRex call() throws Exception {
        return new melbeza.HomeSysaRex();
      }
    }); register(app.driver.proxy.ChangePriceApi.class, driver.order.bridge.ChangePriceNavigator.class, new Callable<driver.order.bridge.ChangePriceNavigator>() {
      // ChangePriceNavigator goes under app.driver.proxy.ChangePriceApi, written in full even
      // though other app.driver.proxy types are imported.
      @Override
      public driver.order.bridge.ChangePriceNavigator call() throws Exception {
        return new driver.order.bridge.ChangePriceNavigator();
      }
    }); register(ActivityLauncher2.class, driver.order.bridge.OrderEventBridge.class, new Callable<driver.order.bridge.OrderEventBridge>() {
      // ActivityLauncher2 is imported from app.proxy; OrderEventBridge is its only implementation.
      @Override
      public driver.order.bridge.OrderEventBridge call() throws Exception {
        return new driver.order.bridge.OrderEventBridge();
      }
    }); register(OrderApi.class, driver.order.bridge.OrderStateProvider.class, new Callable<driver.order.bridge.OrderStateProvider>() {
      @Override
      public driver.order.bridge.OrderStateProvider call() throws Exception {
        return new driver.order.bridge.OrderStateProvider();
      }
    }); register(appapi.StorageApi.class, storage.StorageApiImpl.class, new Callable<storage.StorageApiImpl>() {
      @Override
      public storage.StorageApiImpl call() throws Exception {
        return new storage.StorageApiImpl();
      }
    }); register(panel.PanelService.class, panelimpl.PanelServiceImpl.class, new Callable<panelimpl.PanelServiceImpl>() {
      @Override
      public panelimpl.PanelServiceImpl call() throws Exception {
        return new panelimpl.PanelServiceImpl();
      }
    }); register(OrderFlowService.class, app.torvofen.SolteTixServiceProvider.class, new Callable<app.torvofen.SolteTixServiceProvider>() {
      // OrderFlowService is imported from app.driver.proxy and is keyed to
      // app.torvofen.SolteTixServiceProvider.
      @Override
      public app.torvofen.SolteTixServiceProvider call() throws Exception {
        return new app.torvofen.SolteTixServiceProvider();
      }
    }); register(message.MessageHandler.class, messages.MessageLogger.class, new Callable<messages.MessageLogger>() {
      // message.MessageHandler is a third MessageHandler key, separate from both
      // app.push2.MessageHandler and calratro.MessageHandler.
      @Override
      public messages.MessageLogger call() throws Exception {
        return new messages.MessageLogger();
      }
    }); register(online.bridge.ActivityStateListener.class, app.velletra.VelleTraModule.class, new Callable<app.velletra.VelleTraModule>() {
      // online.bridge.ActivityStateListener gets VelleTraModule.
      @Override
      public app.velletra.VelleTraModule call() throws Exception {
        return new app.velletra.VelleTraModule();
      }
    }); register(pay.FeatureFlag.class, driver.impl.FeatureFlagImpl.class, new Callable<driver.impl.FeatureFlagImpl>() {
      @Override
      public driver.impl.FeatureFlagImpl call() throws Exception {
        return new driver.impl.FeatureFlagImpl();
      }
    }); register(login.LoginListener.class, driver.impl.AppEventHandlerImpl.class, new Callable<driver.impl.AppEventHandlerImpl>() {
      // Opens login.LoginListener with AppEventHandlerImpl. LoginServiceImpl and
      // SolteTixLoginListener follow further down, making three entries.
      @Override
      public driver.impl.AppEventHandlerImpl call() throws Exception {
        return new driver.impl.AppEventHandlerImpl();
      }
    }); register(FeatureApi.class, feature.FeatureApiImpl.class, new Callable<feature.FeatureApiImpl>() {
      @Override
      public feature.FeatureApiImpl call() throws Exception {
        return new feature.FeatureApiImpl();
      }
    }); register(PairChecker.class, driver.impl.PinVerifyImpl.class, new Callable<driver.impl.PinVerifyImpl>() {
      // PairChecker, imported from pay, is keyed to PinVerifyImpl.
      @Override
      public driver.impl.PinVerifyImpl call() throws Exception {
        return new driver.impl.PinVerifyImpl();
      }
    }); register(VoidAction.class, driver.impl.LoginCheckImpl.class, new Callable<driver.impl.LoginCheckImpl>() {
      // VoidAction, imported from pay, is keyed to LoginCheckImpl.
      @Override
      public driver.impl.LoginCheckImpl call() throws Exception {
        return new driver.impl.LoginCheckImpl();
      }
    }); register(home.component.base.HomeComponent.class, app.home.status.StatusComponent.class, new Callable<app.home.status.StatusComponent>() {
      // Thirteenth HomeComponent entry. It appears far below the twelfth, with many other keys in
      // between, which shows that only relative source order among a key's own registrations
      // decides position.
      @Override
      public app.home.status.StatusComponent call() throws Exception {
        return new app.home.status.StatusComponent();
      }
    }); register(app.push2.MessageHandler.class, app.home.push.HomeMessageHandler.class, new Callable<app.home.push.HomeMessageHandler>() {
      // Appended to app.push2.MessageHandler after SystemMessageHandler and NoticeMessageHandler,
      // so it iterates third.
      @Override
      public app.home.push.HomeMessageHandler call() throws Exception {
        return new app.home.push.HomeMessageHandler();
      }
    }); register(home.component.base.HomeComponent.class, com.didiglobal.driver.home.component.common.collisionlogic.CollisionLogicComponent.class, new Callable<com.didiglobal.driver.home.component.common.collisionlogic.CollisionLogicComponent>() {
      @Override
      public com.didiglobal.driver.home.component.common.collisionlogic.CollisionLogicComponent call() throws Exception {
        return new com.didiglobal.driver.home.component.common.collisionlogic.CollisionLogicComponent();
      }
    }); register(home.component.base.HomeComponent.class, dailyincome.component.DailyIncomeComponent.class, new Callable<dailyincome.component.DailyIncomeComponent>() {
      @Override
      public dailyincome.component.DailyIncomeComponent call() throws Exception {
        return new dailyincome.component.DailyIncomeComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.earning.EarningNoticeCardsComponent.class, new Callable<app.home.earning.EarningNoticeCardsComponent>() {
      @Override
      public app.home.earning.EarningNoticeCardsComponent call() throws Exception {
        return new app.home.earning.EarningNoticeCardsComponent();
      }
    }); register(home.component.base.HomeComponent.class, com.didiglobal.driver.home.component.guide.GuideComponent.class, new Callable<com.didiglobal.driver.home.component.guide.GuideComponent>() {
      @Override
      public com.didiglobal.driver.home.component.guide.GuideComponent call() throws Exception {
        return new com.didiglobal.driver.home.component.guide.GuideComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.incomecard.config.IncomeCardComponent.class, new Callable<app.incomecard.config.IncomeCardComponent>() {
      @Override
      public app.incomecard.config.IncomeCardComponent call() throws Exception {
        return new app.incomecard.config.IncomeCardComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.notice.NoticeComponent.class, new Callable<app.home.notice.NoticeComponent>() {
      @Override
      public app.home.notice.NoticeComponent call() throws Exception {
        return new app.home.notice.NoticeComponent();
      }
    }); register(home.component.base.HomeComponent.class, com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent.class, new Callable<com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent>() {
      // Twentieth HomeComponent entry; the right component comes before the left one, registered
      // next, because that is the source order.
      @Override
      public com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent call() throws Exception {
        return new com.didiglobal.driver.home.component.main.landscape.right.HomeMainRightComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.left.HomeMainLeftComponent.class, new Callable<app.home.left.HomeMainLeftComponent>() {
      @Override
      public app.home.left.HomeMainLeftComponent call() throws Exception {
        return new app.home.left.HomeMainLeftComponent();
      }
    }); register(home.component.base.HomeComponent.class, com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent.class, new Callable<com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent>() {
      @Override
      public com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent call() throws Exception {
        return new com.didiglobal.driver.home.component.main.portrait.HomeMainPortraitComponent();
      }
    }); register(home.component.base.HomeComponent.class, pelretra.component.PelreTraComponent.class, new Callable<pelretra.component.PelreTraComponent>() {
      @Override
      public pelretra.component.PelreTraComponent call() throws Exception {
        return new pelretra.component.PelreTraComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.side.SideComponent.class, new Callable<app.home.side.SideComponent>() {
      @Override
      public app.home.side.SideComponent call() throws Exception {
        return new app.home.side.SideComponent();
      }
    }); register(home.component.base.HomeComponent.class, pelretra.RightSideComponent.class, new Callable<pelretra.RightSideComponent>() {
      @Override
      public pelretra.RightSideComponent call() throws Exception {
        return new pelretra.RightSideComponent();
      }
    }); register(home.component.base.HomeComponent.class, app.home.bottom.BottomComponent.class, new Callable<app.home.bottom.BottomComponent>() {
      // Twenty-sixth and last HomeComponent entry, so it is the final class returned for that key.
      @Override
      public app.home.bottom.BottomComponent call() throws Exception {
        return new app.home.bottom.BottomComponent();
      }
    }); register(drawer.DrawerEntry.class, com.didiglobal.driver.home.setting.settingDrawer.SettingDrawerEntry.class, new Callable<com.didiglobal.driver.home.setting.settingDrawer.SettingDrawerEntry>() {
      // drawer.DrawerEntry has SettingDrawerEntry as its only implementation.
      @Override
      public com.didiglobal.driver.home.setting.settingDrawer.SettingDrawerEntry call() throws Exception {
        return new com.didiglobal.driver.home.setting.settingDrawer.SettingDrawerEntry();
      }
    }); register(app.startup3.InitJob.class, driver.modules.StartupModule.class, new Callable<driver.modules.StartupModule>() {
      // StartupModule is appended to InitJob after PasswordSdkModule; a name suggesting startup
      // gives it no earlier slot.
      @Override
      public driver.modules.StartupModule call() throws Exception {
        return new driver.modules.StartupModule();
      }
    }); register(online.bridge.OnlineStateListener.class, online.OnlineStateTracker.class, new Callable<online.OnlineStateTracker>() {
      // online.bridge.OnlineStateListener is a separate key from
      // online.bridge.ActivityStateListener above.
      @Override
      public online.OnlineStateTracker call() throws Exception {
        return new online.OnlineStateTracker();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.BuyoutMessageHandler.class, new Callable<app.push.handler.BuyoutMessageHandler>() {
      // BuyoutMessageHandler joins app.push2.MessageHandler after HomeMessageHandler.
      @Override
      public app.push.handler.BuyoutMessageHandler call() throws Exception {
        return new app.push.handler.BuyoutMessageHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.ToolkitPrimaryHandler.class, new Callable<app.push.handler.ToolkitPrimaryHandler>() {
      @Override
      public app.push.handler.ToolkitPrimaryHandler call() throws Exception {
        return new app.push.handler.ToolkitPrimaryHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.ToolkitSecondaryHandler.class, new Callable<app.push.handler.ToolkitSecondaryHandler>() {
      @Override
      public app.push.handler.ToolkitSecondaryHandler call() throws Exception {
        return new app.push.handler.ToolkitSecondaryHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.MonitorTouchOffHandler.class, new Callable<app.push.handler.MonitorTouchOffHandler>() {
      @Override
      public app.push.handler.MonitorTouchOffHandler call() throws Exception {
        return new app.push.handler.MonitorTouchOffHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.DriverQueueHandler2001.class, new Callable<app.push.handler.DriverQueueHandler2001>() {
      // DriverQueueHandler2001 is registered before 2002 and 2000. The set iterates 2001, 2002,
      // IndexInfoHandler, then 2000, because digits in a class name do not affect order.
      @Override
      public app.push.handler.DriverQueueHandler2001 call() throws Exception {
        return new app.push.handler.DriverQueueHandler2001();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.DriverQueueHandler2002.class, new Callable<app.push.handler.DriverQueueHandler2002>() {
      @Override
      public app.push.handler.DriverQueueHandler2002 call() throws Exception {
        return new app.push.handler.DriverQueueHandler2002();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.IndexInfoHandler.class, new Callable<app.push.handler.IndexInfoHandler>() {
      @Override
      public app.push.handler.IndexInfoHandler call() throws Exception {
        return new app.push.handler.IndexInfoHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.DriverQueueHandler2000.class, new Callable<app.push.handler.DriverQueueHandler2000>() {
      // DriverQueueHandler2000 follows IndexInfoHandler in the push2 set even though its name
      // sorts first.
      @Override
      public app.push.handler.DriverQueueHandler2000 call() throws Exception {
        return new app.push.handler.DriverQueueHandler2000();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.ForceOfflineHandler.class, new Callable<app.push.handler.ForceOfflineHandler>() {
      @Override
      public app.push.handler.ForceOfflineHandler call() throws Exception {
        return new app.push.handler.ForceOfflineHandler();
      }
    }); register(app.push2.MessageHandler.class, SolroViaNoticeImpl.class, new Callable<SolroViaNoticeImpl>() {
      // SolroViaNoticeImpl is imported, so it appears by simple name among the fully qualified
      // app.push.handler classes.
      @Override
      public SolroViaNoticeImpl call() throws Exception {
        return new SolroViaNoticeImpl();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.StateDetectedHandler.class, new Callable<app.push.handler.StateDetectedHandler>() {
      @Override
      public app.push.handler.StateDetectedHandler call() throws Exception {
        return new app.push.handler.StateDetectedHandler();
      }
    }); register(app.push2.MessageHandler.class, app.push.handler.IncomeCardRefreshHandler.class, new Callable<app.push.handler.IncomeCardRefreshHandler>() {
      @Override
      public app.push.handler.IncomeCardRefreshHandler call() throws Exception {
        return new app.push.handler.IncomeCardRefreshHandler();
      }
    }); register(app.push2.MessageHandler.class, ToolkitCommandHandler.class, new Callable<ToolkitCommandHandler>() {
      // ToolkitCommandHandler is imported from app.push.handler, the same package as the handlers
      // written out in full around it; both spellings give the same kind of Class key.
      @Override
      public ToolkitCommandHandler call() throws Exception {
        return new ToolkitCommandHandler();
      }
    }); register(app.proxy.Initializer.class, driver.impl.StateDetectImpl.class, new Callable<driver.impl.StateDetectImpl>() {
      // app.proxy.Initializer gets StateDetectImpl. It is a different key from
      // app.startup3.InitJob, so this class is not among the InitJob entries.
      @Override
      public driver.impl.StateDetectImpl call() throws Exception {
        return new driver.impl.StateDetectImpl();
      }
    }); register(app.proxy.DriverStateApi.class, app.adapter.DriverStateAdapter.class, new Callable<app.adapter.DriverStateAdapter>() {
      @Override
      public app.adapter.DriverStateAdapter call() throws Exception {
        return new app.adapter.DriverStateAdapter();
      }
    }); register(app.proxy.JourneyApi.class, app.adapter.JourneyAdapter.class, new Callable<app.adapter.JourneyAdapter>() {
      @Override
      public app.adapter.JourneyAdapter call() throws Exception {
        return new app.adapter.JourneyAdapter();
      }
    }); register(app.proxy.NavigationApi.class, app.adapter.NavigationAdapter.class, new Callable<app.adapter.NavigationAdapter>() {
      @Override
      public app.adapter.NavigationAdapter call() throws Exception {
        return new app.adapter.NavigationAdapter();
      }
    }); register(pay.ActivityRouter.class, app.adapter.ActivityRouterAdapter.class, new Callable<app.adapter.ActivityRouterAdapter>() {
      // First of two pay.ActivityRouter entries; DriverActivityRouter, registered next, iterates
      // second.
      @Override
      public app.adapter.ActivityRouterAdapter call() throws Exception {
        return new app.adapter.ActivityRouterAdapter();
      }
    }); register(pay.ActivityRouter.class, app.bridge.DriverActivityRouter.class, new Callable<app.bridge.DriverActivityRouter>() {
      // Second ActivityRouter entry. A caller that takes only the first element of
      // getImplementations gets ActivityRouterAdapter, not this class.
      @Override
      public app.bridge.DriverActivityRouter call() throws Exception {
        return new app.bridge.DriverActivityRouter();
      }
    }); register(pay.ProviderInfo2.class, app.bridge.AppInfoProvider.class, new Callable<app.bridge.AppInfoProvider>() {
      @Override
      public app.bridge.AppInfoProvider call() throws Exception {
        return new app.bridge.AppInfoProvider();
      }
    }); register(NotificationServiceProvider.class, app.bridge.NotificationUpdater.class, new Callable<app.bridge.NotificationUpdater>() {
      // NotificationServiceProvider is imported from the driver SDK package and is keyed to
      // NotificationUpdater.
      @Override
      public app.bridge.NotificationUpdater call() throws Exception {
        return new app.bridge.NotificationUpdater();
      }
    }); register(VoiceApi.class, app.bridge.DriverServiceBridge.class, new Callable<app.bridge.DriverServiceBridge>() {
      // VoiceApi is imported from app.driver.proxy; DriverServiceBridge is its only
      // implementation.
      @Override
      public app.bridge.DriverServiceBridge call() throws Exception {
        return new app.bridge.DriverServiceBridge();
      }
    }); register(app.proxy.AccountApi.class, app.adapter.AccountAdapter.class, new Callable<app.adapter.AccountAdapter>() {
      @Override
      public app.adapter.AccountAdapter call() throws Exception {
        return new app.adapter.AccountAdapter();
      }
    }); register(appapi.PermissionApi.class, app.adapter.PermissionAdapter.class, new Callable<app.adapter.PermissionAdapter>() {
      @Override
      public app.adapter.PermissionAdapter call() throws Exception {
        return new app.adapter.PermissionAdapter();
      }
    }); register(app.proxy.TripApi.class, app.adapter.TripAdapter.class, new Callable<app.adapter.TripAdapter>() {
      @Override
      public app.adapter.TripAdapter call() throws Exception {
        return new app.adapter.TripAdapter();
      }
    }); register(MapSource.class, app.bridge.DeviceInfoProvider.class, new Callable<app.bridge.DeviceInfoProvider>() {
      @Override
      public app.bridge.DeviceInfoProvider call() throws Exception {
        return new app.bridge.DeviceInfoProvider();
      }
    }); register(appconfig.RemoteConfig.class, RemoteConfigAdapter.class, new Callable<RemoteConfigAdapter>() {
      // appconfig.RemoteConfig is keyed to RemoteConfigAdapter, imported from app.adapter.
      @Override
      public RemoteConfigAdapter call() throws Exception {
        return new RemoteConfigAdapter();
      }
    }); register(Matcher2.class, app.bridge.PermissionChecker2.class, new Callable<app.bridge.PermissionChecker2>() {
      @Override
      public app.bridge.PermissionChecker2 call() throws Exception {
        return new app.bridge.PermissionChecker2();
      }
    }); register(driverapi.DriverService.class, DriverServiceAdapter.class, new Callable<DriverServiceAdapter>() {
      // driverapi.DriverService is keyed to DriverServiceAdapter, which is also imported from
      // app.adapter.
      @Override
      public DriverServiceAdapter call() throws Exception {
        return new DriverServiceAdapter();
      }
    }); register(calratro.MessageHandler.class, driver.route.RouteGuard.class, new Callable<driver.route.RouteGuard>() {
      // calratro.MessageHandler gets RouteGuard. Looking up app.push2.MessageHandler does not
      // return it.
      @Override
      public driver.route.RouteGuard call() throws Exception {
        return new driver.route.RouteGuard();
      }
    }); register(app.startup3.InitJob.class, driver.setup.CacheSetup.class, new Callable<driver.setup.CacheSetup>() {
      // The driver.setup classes, from CacheSetup to OrderSetup, are appended to InitJob in this
      // source order, after the earlier modules and app.init2 tasks.
      @Override
      public driver.setup.CacheSetup call() throws Exception {
        return new driver.setup.CacheSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.DatabaseSetup.class, new Callable<driver.setup.DatabaseSetup>() {
      @Override
      public driver.setup.DatabaseSetup call() throws Exception {
        return new driver.setup.DatabaseSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.FontSetup.class, new Callable<driver.setup.FontSetup>() {
      @Override
      public driver.setup.FontSetup call() throws Exception {
        return new driver.setup.FontSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.HttpSetup.class, new Callable<driver.setup.HttpSetup>() {
      @Override
      public driver.setup.HttpSetup call() throws Exception {
        return new driver.setup.HttpSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.ImageSetup.class, new Callable<driver.setup.ImageSetup>() {
      @Override
      public driver.setup.ImageSetup call() throws Exception {
        return new driver.setup.ImageSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.KeepAliveSetup.class, new Callable<driver.setup.KeepAliveSetup>() {
      @Override
      public driver.setup.KeepAliveSetup call() throws Exception {
        return new driver.setup.KeepAliveSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.OrderSetup.class, new Callable<driver.setup.OrderSetup>() {
      @Override
      public driver.setup.OrderSetup call() throws Exception {
        return new driver.setup.OrderSetup();
      }
    }); register(FlagReader.class, app.orderflow.DriverOnlineChecker.class, new Callable<app.orderflow.DriverOnlineChecker>() {
      // FlagReader, from the app.proxy import, and app.proxy.FlagReader2, the next key, are
      // separate services with one implementation each.
      @Override
      public app.orderflow.DriverOnlineChecker call() throws Exception {
        return new app.orderflow.DriverOnlineChecker();
      }
    }); register(app.proxy.FlagReader2.class, app.listen.OnlyFemalePassengerFlag.class, new Callable<app.listen.OnlyFemalePassengerFlag>() {
      @Override
      public app.listen.OnlyFemalePassengerFlag call() throws Exception {
        return new app.listen.OnlyFemalePassengerFlag();
      }
    }); register(calratro.ChannelCleaner.class, app.history.HistoryChannelRegistrar.class, new Callable<app.history.HistoryChannelRegistrar>() {
      @Override
      public app.history.HistoryChannelRegistrar call() throws Exception {
        return new app.history.HistoryChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.income.IncomeChannelCleaner.class, new Callable<app.income.IncomeChannelCleaner>() {
      @Override
      public app.income.IncomeChannelCleaner call() throws Exception {
        return new app.income.IncomeChannelCleaner();
      }
    }); register(calratro.ListenerRegistrar.class, app.income.IncomeListenerRegistrar.class, new Callable<app.income.IncomeListenerRegistrar>() {
      // Opens calratro.ListenerRegistrar with IncomeListenerRegistrar; its neighbour
      // IncomeChannelCleaner went to ChannelCleaner.
      @Override
      public app.income.IncomeListenerRegistrar call() throws Exception {
        return new app.income.IncomeListenerRegistrar();
      }
    }); register(ApplicationLifecycleListener.class, com.didiglobal.driver.DriverApplicationLaunchDelegate.class, new Callable<com.didiglobal.driver.DriverApplicationLaunchDelegate>() {
      // Second ApplicationLifecycleListener entry, after DriverAppLifecycleListener.
      @Override
      public com.didiglobal.driver.DriverApplicationLaunchDelegate call() throws Exception {
        return new com.didiglobal.driver.DriverApplicationLaunchDelegate();
      }
    }); register(app.proxy.LifecycleListenerRegistry.class, com.didichuxing.driver.app.SolteTixObserver.class, new Callable<com.didichuxing.driver.app.SolteTixObserver>() {
      // app.proxy.LifecycleListenerRegistry gets SolteTixObserver as its only implementation.
      @Override
      public com.didichuxing.driver.app.SolteTixObserver call() throws Exception {
        return new com.didichuxing.driver.app.SolteTixObserver();
      }
    }); register(app.startup3.InitJob.class, driver.setup.AccountSetup.class, new Callable<driver.setup.AccountSetup>() {
      // AccountSetup through NotificationSetup are a second run of driver.setup jobs. They follow
      // OrderSetup in InitJob's order even though they share its package.
      @Override
      public driver.setup.AccountSetup call() throws Exception {
        return new driver.setup.AccountSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.GeoSetup.class, new Callable<driver.setup.GeoSetup>() {
      @Override
      public driver.setup.GeoSetup call() throws Exception {
        return new driver.setup.GeoSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.JobSetup.class, new Callable<driver.setup.JobSetup>() {
      @Override
      public driver.setup.JobSetup call() throws Exception {
        return new driver.setup.JobSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.LogSetup.class, new Callable<driver.setup.LogSetup>() {
      @Override
      public driver.setup.LogSetup call() throws Exception {
        return new driver.setup.LogSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.MapSetup.class, new Callable<driver.setup.MapSetup>() {
      @Override
      public driver.setup.MapSetup call() throws Exception {
        return new driver.setup.MapSetup();
      }
    }); register(app.startup3.InitJob.class, driver.setup.NotificationSetup.class, new Callable<driver.setup.NotificationSetup>() {
      @Override
      public driver.setup.NotificationSetup call() throws Exception {
        return new driver.setup.NotificationSetup();
      }
    }); register(ApplicationLifecycleListener.class, app.lifecycle.ProcessLifecycleListener.class, new Callable<app.lifecycle.ProcessLifecycleListener>() {
      // Third ApplicationLifecycleListener entry.
      @Override
      public app.lifecycle.ProcessLifecycleListener call() throws Exception {
        return new app.lifecycle.ProcessLifecycleListener();
      }
    }); register(LifecycleApi.class, app.lifecycle.LifecycleApiImpl.class, new Callable<app.lifecycle.LifecycleApiImpl>() {
      @Override
      public app.lifecycle.LifecycleApiImpl call() throws Exception {
        return new app.lifecycle.LifecycleApiImpl();
      }
    }); register(driver.upload.UploadTask.class, app.track3.OrderTrackUploadTask.class, new Callable<app.track3.OrderTrackUploadTask>() {
      // driver.upload.UploadTask gets OrderTrackUploadTask. CoordinateCollector, registered next,
      // is a separate key with its own implementation.
      @Override
      public app.track3.OrderTrackUploadTask call() throws Exception {
        return new app.track3.OrderTrackUploadTask();
      }
    }); register(CoordinateCollector.class, app.track.TrackUploader.class, new Callable<app.track.TrackUploader>() {
      @Override
      public app.track.TrackUploader call() throws Exception {
        return new app.track.TrackUploader();
      }
    }); register(com.didiglobal.api.hybrid.HybridService.class, com.didiglobal.driver.core.sdk.hybrid.HybridRouter.class, new Callable<com.didiglobal.driver.core.sdk.hybrid.HybridRouter>() {
      // com.didiglobal.api.hybrid.HybridService is keyed to HybridRouter; both are fully qualified
      // because neither is imported.
      @Override
      public com.didiglobal.driver.core.sdk.hybrid.HybridRouter call() throws Exception {
        return new com.didiglobal.driver.core.sdk.hybrid.HybridRouter();
      }
    }); register(app.push2.MessageHandler.class, app.listener2.PushTtsHandler.class, new Callable<app.listener2.PushTtsHandler>() {
      @Override
      public app.listener2.PushTtsHandler call() throws Exception {
        return new app.listener2.PushTtsHandler();
      }
    }); register(iy0.FontLoader.class, app.driver2.DynamicFontRepository.class, new Callable<app.driver2.DynamicFontRepository>() {
      // iy0.FontLoader is keyed to DynamicFontRepository.
      @Override
      public app.driver2.DynamicFontRepository call() throws Exception {
        return new app.driver2.DynamicFontRepository();
      }
    }); register(torrilin.LanviDexOptions.class, app.driver2.LanviDexDriverConfig.class, new Callable<app.driver2.LanviDexDriverConfig>() {
      @Override
      public app.driver2.LanviDexDriverConfig call() throws Exception {
        return new app.driver2.LanviDexDriverConfig();
      }
    }); register(pay.TrackingSink.class, app.driver2.WebViewOpener.class, new Callable<app.driver2.WebViewOpener>() {
      @Override
      public app.driver2.WebViewOpener call() throws Exception {
        return new app.driver2.WebViewOpener();
      }
    }); register(pay.TimingStore.class, com.didiglobal.driver.core.support.config.ServerConfigProvider.class, new Callable<com.didiglobal.driver.core.support.config.ServerConfigProvider>() {
      @Override
      public com.didiglobal.driver.core.support.config.ServerConfigProvider call() throws Exception {
        return new com.didiglobal.driver.core.support.config.ServerConfigProvider();
      }
    }); register(app.context2.ContextProvider.class, app.viewfactory.DriverContextProvider.class, new Callable<app.viewfactory.DriverContextProvider>() {
      @Override
      public app.viewfactory.DriverContextProvider call() throws Exception {
        return new app.viewfactory.DriverContextProvider();
      }
    }); register(ui.inflater.ViewCreatedListener.class, app.viewfactory.FontStyleViewInflater.class, new Callable<app.viewfactory.FontStyleViewInflater>() {
      // Opens ui.inflater.ViewCreatedListener with FontStyleViewInflater, the first of three;
      // ViewCreatedLogger and ViewCreatedTracker follow near the end.
      @Override
      public app.viewfactory.FontStyleViewInflater call() throws Exception {
        return new app.viewfactory.FontStyleViewInflater();
      }
    }); register(ApplicationLifecycleListener.class, app.startup.ApplicationLifecycleListener.class, new Callable<app.startup.ApplicationLifecycleListener>() {
      // Fourth ApplicationLifecycleListener entry. The implementation has the same simple name as
      // the service, so it must be spelled app.startup.ApplicationLifecycleListener; the bare name
      // would mean the imported interface and make the class its own implementation.
      @Override
      public app.startup.ApplicationLifecycleListener call() throws Exception {
        return new app.startup.ApplicationLifecycleListener();
      }
    }); register(app.startup3.InitJob.class, app.init.ApmInit.class, new Callable<app.init.ApmInit>() {
      // The app.init jobs begin here, appended to InitJob in source order. Most are written in
      // full, while MapInit, OrderInit, PushInit and WalletInit are imported and written short.
      @Override
      public app.init.ApmInit call() throws Exception {
        return new app.init.ApmInit();
      }
    }); register(app.startup3.InitJob.class, app.init.ApolloConfigInit.class, new Callable<app.init.ApolloConfigInit>() {
      @Override
      public app.init.ApolloConfigInit call() throws Exception {
        return new app.init.ApolloConfigInit();
      }
    }); register(app.startup3.InitJob.class, app.init.AppsFlyerInit.class, new Callable<app.init.AppsFlyerInit>() {
      @Override
      public app.init.AppsFlyerInit call() throws Exception {
        return new app.init.AppsFlyerInit();
      }
    }); register(app.startup3.InitJob.class, app.init.BatteryMonitorInit.class, new Callable<app.init.BatteryMonitorInit>() {
      @Override
      public app.init.BatteryMonitorInit call() throws Exception {
        return new app.init.BatteryMonitorInit();
      }
    }); register(app.startup3.InitJob.class, app.init.CommonStyleInit.class, new Callable<app.init.CommonStyleInit>() {
      @Override
      public app.init.CommonStyleInit call() throws Exception {
        return new app.init.CommonStyleInit();
      }
    }); register(app.startup3.InitJob.class, app.init.ComponentLoaderInit.class, new Callable<app.init.ComponentLoaderInit>() {
      @Override
      public app.init.ComponentLoaderInit call() throws Exception {
        return new app.init.ComponentLoaderInit();
      }
    }); register(app.startup3.InitJob.class, app.init.DAdjustInit.class, new Callable<app.init.DAdjustInit>() {
      @Override
      public app.init.DAdjustInit call() throws Exception {
        return new app.init.DAdjustInit();
      }
    }); register(app.startup3.InitJob.class, app.init.DomainMonitorInit.class, new Callable<app.init.DomainMonitorInit>() {
      @Override
      public app.init.DomainMonitorInit call() throws Exception {
        return new app.init.DomainMonitorInit();
      }
    }); register(app.startup3.InitJob.class, app.init.ElvishInit.class, new Callable<app.init.ElvishInit>() {
      @Override
      public app.init.ElvishInit call() throws Exception {
        return new app.init.ElvishInit();
      }
    }); register(app.startup3.InitJob.class, app.init.EventBusInit.class, new Callable<app.init.EventBusInit>() {
      @Override
      public app.init.EventBusInit call() throws Exception {
        return new app.init.EventBusInit();
      }
    }); register(app.startup3.InitJob.class, app.init.FcmInit.class, new Callable<app.init.FcmInit>() {
      @Override
      public app.init.FcmInit call() throws Exception {
        return new app.init.FcmInit();
      }
    }); register(app.startup3.InitJob.class, app.init.LandscapeInit.class, new Callable<app.init.LandscapeInit>() {
      @Override
      public app.init.LandscapeInit call() throws Exception {
        return new app.init.LandscapeInit();
      }
    }); register(app.startup3.InitJob.class, app.init.LanguageInit.class, new Callable<app.init.LanguageInit>() {
      @Override
      public app.init.LanguageInit call() throws Exception {
        return new app.init.LanguageInit();
      }
    }); register(app.startup3.InitJob.class, app.init.LifecycleInit.class, new Callable<app.init.LifecycleInit>() {
      @Override
      public app.init.LifecycleInit call() throws Exception {
        return new app.init.LifecycleInit();
      }
    }); register(app.startup3.InitJob.class, app.init.LocaleInit.class, new Callable<app.init.LocaleInit>() {
      @Override
      public app.init.LocaleInit call() throws Exception {
        return new app.init.LocaleInit();
      }
    }); register(app.startup3.InitJob.class, app.init.LoginInit.class, new Callable<app.init.LoginInit>() {
      @Override
      public app.init.LoginInit call() throws Exception {
        return new app.init.LoginInit();
      }
    }); register(app.startup3.InitJob.class, MapInit.class, new Callable<MapInit>() {
      // MapInit comes from the app.init.MapInit import and sits between LoginInit and
      // NavigationInit in the set.
      @Override
      public MapInit call() throws Exception {
        return new MapInit();
      }
    }); register(app.startup3.InitJob.class, app.init.NavigationInit.class, new Callable<app.init.NavigationInit>() {
      @Override
      public app.init.NavigationInit call() throws Exception {
        return new app.init.NavigationInit();
      }
    }); register(app.startup3.InitJob.class, OrderInit.class, new Callable<OrderInit>() {
      @Override
      public OrderInit call() throws Exception {
        return new OrderInit();
      }
    }); register(app.startup3.InitJob.class, PushInit.class, new Callable<PushInit>() {
      @Override
      public PushInit call() throws Exception {
        return new PushInit();
      }
    }); register(app.startup3.InitJob.class, app.init.DisclosureInit.class, new Callable<app.init.DisclosureInit>() {
      @Override
      public app.init.DisclosureInit call() throws Exception {
        return new app.init.DisclosureInit();
      }
    }); register(app.startup3.InitJob.class, app.init.SafeModeInit.class, new Callable<app.init.SafeModeInit>() {
      @Override
      public app.init.SafeModeInit call() throws Exception {
        return new app.init.SafeModeInit();
      }
    }); register(app.startup3.InitJob.class, app.init.RouterInit.class, new Callable<app.init.RouterInit>() {
      @Override
      public app.init.RouterInit call() throws Exception {
        return new app.init.RouterInit();
      }
    }); register(app.startup3.InitJob.class, app.init.StorageInit.class, new Callable<app.init.StorageInit>() {
      @Override
      public app.init.StorageInit call() throws Exception {
        return new app.init.StorageInit();
      }
    }); register(app.startup3.InitJob.class, app.init.VmSizeTrimInit.class, new Callable<app.init.VmSizeTrimInit>() {
      @Override
      public app.init.VmSizeTrimInit call() throws Exception {
        return new app.init.VmSizeTrimInit();
      }
    }); register(app.startup3.InitJob.class, WalletInit.class, new Callable<WalletInit>() {
      // WalletInit closes the app.init run of InitJob entries before the base CommonInit group.
      @Override
      public WalletInit call() throws Exception {
        return new WalletInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.CommonInit.class, new Callable<com.didiglobal.driver.core.app.init.base.CommonInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.CommonInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.CommonInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.CrashHandlerInit.class, new Callable<com.didiglobal.driver.core.app.init.base.CrashHandlerInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.CrashHandlerInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.CrashHandlerInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.GlideInit.class, new Callable<com.didiglobal.driver.core.app.init.base.GlideInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.GlideInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.GlideInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.HarmfulAppInit.class, new Callable<com.didiglobal.driver.core.app.init.base.HarmfulAppInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.HarmfulAppInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.HarmfulAppInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.MmkvInit.class, new Callable<com.didiglobal.driver.core.app.init.base.MmkvInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.MmkvInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.MmkvInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.MasInit.class, new Callable<com.didiglobal.driver.core.app.init.base.MasInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.MasInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.MasInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.MasMultiProcessInit.class, new Callable<com.didiglobal.driver.core.app.init.base.MasMultiProcessInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.MasMultiProcessInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.MasMultiProcessInit();
      }
    }); register(app.startup3.InitJob.class, NetworkInit.class, new Callable<NetworkInit>() {
      // NetworkInit is imported from the same base package as the CommonInit and OmegaInit classes
      // written in full around it.
      @Override
      public NetworkInit call() throws Exception {
        return new NetworkInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.OmegaInit.class, new Callable<com.didiglobal.driver.core.app.init.base.OmegaInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.OmegaInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.OmegaInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.OmegaMultiProcessInit.class, new Callable<com.didiglobal.driver.core.app.init.base.OmegaMultiProcessInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.OmegaMultiProcessInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.OmegaMultiProcessInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.SecurityInit.class, new Callable<com.didiglobal.driver.core.app.init.base.SecurityInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.SecurityInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.SecurityInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.SoLoaderInit.class, new Callable<com.didiglobal.driver.core.app.init.base.SoLoaderInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.SoLoaderInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.SoLoaderInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.SystemUtilInit.class, new Callable<com.didiglobal.driver.core.app.init.base.SystemUtilInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.SystemUtilInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.SystemUtilInit();
      }
    }); register(app.startup3.InitJob.class, com.didiglobal.driver.core.app.init.base.TtsInit.class, new Callable<com.didiglobal.driver.core.app.init.base.TtsInit>() {
      @Override
      public com.didiglobal.driver.core.app.init.base.TtsInit call() throws Exception {
        return new com.didiglobal.driver.core.app.init.base.TtsInit();
      }
    }); register(TokenTransformer.class, GDHmApolloHandler.class, new Callable<GDHmApolloHandler>() {
      // TokenTransformer, imported from pay, is keyed to GDHmApolloHandler.
      @Override
      public GDHmApolloHandler call() throws Exception {
        return new GDHmApolloHandler();
      }
    }); register(app.startup3.InitJob.class, hybrid.init.WebViewDataDirInitializer.class, new Callable<hybrid.init.WebViewDataDirInitializer>() {
      @Override
      public hybrid.init.WebViewDataDirInitializer call() throws Exception {
        return new hybrid.init.WebViewDataDirInitializer();
      }
    }); register(app.startup3.InitJob.class, hybrid.init.HybridModuleInitializer.class, new Callable<hybrid.init.HybridModuleInitializer>() {
      @Override
      public hybrid.init.HybridModuleInitializer call() throws Exception {
        return new hybrid.init.HybridModuleInitializer();
      }
    }); register(app.driver.proxy.LoginApi.class, com.didiglobal.driver.core.sdk.login.LoginSdkAdapter.class, new Callable<com.didiglobal.driver.core.sdk.login.LoginSdkAdapter>() {
      @Override
      public com.didiglobal.driver.core.sdk.login.LoginSdkAdapter call() throws Exception {
        return new com.didiglobal.driver.core.sdk.login.LoginSdkAdapter();
      }
    }); register(com.didi.sdk.push.PushEventListener.class, app.net.multicloud.MultiCloudDnsRefresher.class, new Callable<app.net.multicloud.MultiCloudDnsRefresher>() {
      // Opens com.didi.sdk.push.PushEventListener with MultiCloudDnsRefresher; ReconnectMonitor
      // and PushRetryController follow below.
      @Override
      public app.net.multicloud.MultiCloudDnsRefresher call() throws Exception {
        return new app.net.multicloud.MultiCloudDnsRefresher();
      }
    }); register(zeusapi.ZeusCommandApi.class, push.zeus.ZeusCommandHandler.class, new Callable<push.zeus.ZeusCommandHandler>() {
      // zeusapi.ZeusCommandApi gets ZeusCommandHandler, while ZeusPushHandler, registered next,
      // goes under app.push2.MessageHandler.
      @Override
      public push.zeus.ZeusCommandHandler call() throws Exception {
        return new push.zeus.ZeusCommandHandler();
      }
    }); register(app.push2.MessageHandler.class, push.zeus.ZeusPushHandler.class, new Callable<push.zeus.ZeusPushHandler>() {
      @Override
      public push.zeus.ZeusPushHandler call() throws Exception {
        return new push.zeus.ZeusPushHandler();
      }
    }); register(app.driver.proxy.LocaleApi.class, app.driver2.LocaleInfoProvider.class, new Callable<app.driver2.LocaleInfoProvider>() {
      @Override
      public app.driver2.LocaleInfoProvider call() throws Exception {
        return new app.driver2.LocaleInfoProvider();
      }
    }); register(app.driver.proxy.ActivityHandlerApi.class, app.driver2.ActivityOrderFilter.class, new Callable<app.driver2.ActivityOrderFilter>() {
      @Override
      public app.driver2.ActivityOrderFilter call() throws Exception {
        return new app.driver2.ActivityOrderFilter();
      }
    }); register(DriverInfoApi.class, app.driver2.DriverInfoProvider.class, new Callable<app.driver2.DriverInfoProvider>() {
      @Override
      public app.driver2.DriverInfoProvider call() throws Exception {
        return new app.driver2.DriverInfoProvider();
      }
    }); register(app.proxy.ListSource.class, im2.ImServiceImpl.class, new Callable<im2.ImServiceImpl>() {
      // app.proxy.ListSource is keyed to im2.ImServiceImpl.
      @Override
      public im2.ImServiceImpl call() throws Exception {
        return new im2.ImServiceImpl();
      }
    }); register(app.startup3.InitJob.class, app.init2.FaceInitTask.class, new Callable<app.init2.FaceInitTask>() {
      @Override
      public app.init2.FaceInitTask call() throws Exception {
        return new app.init2.FaceInitTask();
      }
    }); register(proxy.Tracker.class, app.face.FaceServiceProviderImpl.class, new Callable<app.face.FaceServiceProviderImpl>() {
      // proxy.Tracker, the key here, and app.tracking.Tracker, used further down, are different
      // interfaces and so different keys.
      @Override
      public app.face.FaceServiceProviderImpl call() throws Exception {
        return new app.face.FaceServiceProviderImpl();
      }
    }); register(app.startup3.InitJob.class, app.init2.IMInitTask.class, new Callable<app.init2.IMInitTask>() {
      @Override
      public app.init2.IMInitTask call() throws Exception {
        return new app.init2.IMInitTask();
      }
    }); register(dialog.DialogManager.class, app.bridge.DialogRepository.class, new Callable<app.bridge.DialogRepository>() {
      @Override
      public app.bridge.DialogRepository call() throws Exception {
        return new app.bridge.DialogRepository();
      }
    }); register(app.push2.MessageHandler.class, com.didiglobal.driver.core.support.manager.SchemeHandler.class, new Callable<com.didiglobal.driver.core.support.manager.SchemeHandler>() {
      @Override
      public com.didiglobal.driver.core.support.manager.SchemeHandler call() throws Exception {
        return new com.didiglobal.driver.core.support.manager.SchemeHandler();
      }
    }); register(com.didi.sdk.push.PushEventListener.class, com.didi.sdk.push.ReconnectMonitor.class, new Callable<com.didi.sdk.push.ReconnectMonitor>() {
      // Second PushEventListener entry.
      @Override
      public com.didi.sdk.push.ReconnectMonitor call() throws Exception {
        return new com.didi.sdk.push.ReconnectMonitor();
      }
    }); register(com.didi.sdk.push.PushEventListener.class, com.didi.sdk.push.PushRetryController.class, new Callable<com.didi.sdk.push.PushRetryController>() {
      // Third and last PushEventListener entry.
      @Override
      public com.didi.sdk.push.PushRetryController call() throws Exception {
        return new com.didi.sdk.push.PushRetryController();
      }
    }); register(app.push2.MessageHandler.class, app.push2.ToastMessageHandler.class, new Callable<app.push2.ToastMessageHandler>() {
      @Override
      public app.push2.ToastMessageHandler call() throws Exception {
        return new app.push2.ToastMessageHandler();
      }
    }); register(appapi.UpdateStarter.class, app.update.AppUpdateStarter.class, new Callable<app.update.AppUpdateStarter>() {
      @Override
      public app.update.AppUpdateStarter call() throws Exception {
        return new app.update.AppUpdateStarter();
      }
    }); register(filter.OrderFilter.class, driver.orderfilter.OrderPullingFilter.class, new Callable<driver.orderfilter.OrderPullingFilter>() {
      // filter.OrderFilter gets OrderPullingFilter; filter.OrderListFilter, registered much later,
      // is a separate key.
      @Override
      public driver.orderfilter.OrderPullingFilter call() throws Exception {
        return new driver.orderfilter.OrderPullingFilter();
      }
    }); register(pay.EventTracker2.class, app.flutter4.NachoRouter.class, new Callable<app.flutter4.NachoRouter>() {
      @Override
      public app.flutter4.NachoRouter call() throws Exception {
        return new app.flutter4.NachoRouter();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.api.MessageApiRegistrar.class, new Callable<app.flutter.api.MessageApiRegistrar>() {
      @Override
      public app.flutter.api.MessageApiRegistrar call() throws Exception {
        return new app.flutter.api.MessageApiRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.channel6.MessengerChannelRegistrar.class, new Callable<app.flutter.channel6.MessengerChannelRegistrar>() {
      @Override
      public app.flutter.channel6.MessengerChannelRegistrar call() throws Exception {
        return new app.flutter.channel6.MessengerChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.channel4.FlutterChannelRegistrar.class, new Callable<app.flutter.channel4.FlutterChannelRegistrar>() {
      @Override
      public app.flutter.channel4.FlutterChannelRegistrar call() throws Exception {
        return new app.flutter.channel4.FlutterChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.messaging.MessageChannelRegistrar.class, new Callable<app.messaging.MessageChannelRegistrar>() {
      @Override
      public app.messaging.MessageChannelRegistrar call() throws Exception {
        return new app.messaging.MessageChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.registry.ChannelRegistrar.class, new Callable<app.registry.ChannelRegistrar>() {
      @Override
      public app.registry.ChannelRegistrar call() throws Exception {
        return new app.registry.ChannelRegistrar();
      }
    }); register(calratro.ChannelRegistrar.class, app.soltetix.flutter.SolteTixEngineRegistry.class, new Callable<app.soltetix.flutter.SolteTixEngineRegistry>() {
      // Second calratro.ChannelRegistrar entry, after ChannelRegistrarPlugin. Its neighbour
      // SolteTixChannelRegistrar goes to ChannelCleaner instead.
      @Override
      public app.soltetix.flutter.SolteTixEngineRegistry call() throws Exception {
        return new app.soltetix.flutter.SolteTixEngineRegistry();
      }
    }); register(calratro.ChannelCleaner.class, app.soltetix.flutter.SolteTixChannelRegistrar.class, new Callable<app.soltetix.flutter.SolteTixChannelRegistrar>() {
      @Override
      public app.soltetix.flutter.SolteTixChannelRegistrar call() throws Exception {
        return new app.soltetix.flutter.SolteTixChannelRegistrar();
      }
    }); register(calratro.ChannelRegistrar.class, app.engine.EnginePlugin.class, new Callable<app.engine.EnginePlugin>() {
      // Third ChannelRegistrar entry. ChannelPlugin from the same package, registered next,
      // belongs to ChannelCleaner.
      @Override
      public app.engine.EnginePlugin call() throws Exception {
        return new app.engine.EnginePlugin();
      }
    }); register(calratro.ChannelCleaner.class, app.engine.ChannelPlugin.class, new Callable<app.engine.ChannelPlugin>() {
      @Override
      public app.engine.ChannelPlugin call() throws Exception {
        return new app.engine.ChannelPlugin();
      }
    }); register(app.inertial2.InertialService.class, app.engine.FlutterOrderGate.class, new Callable<app.engine.FlutterOrderGate>() {
      // app.inertial2.InertialService gets FlutterOrderGate as its only implementation.
      @Override
      public app.engine.FlutterOrderGate call() throws Exception {
        return new app.engine.FlutterOrderGate();
      }
    }); register(calratro.ChannelCleaner.class, app.orderchannel.OrderChannelRegistrar.class, new Callable<app.orderchannel.OrderChannelRegistrar>() {
      @Override
      public app.orderchannel.OrderChannelRegistrar call() throws Exception {
        return new app.orderchannel.OrderChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.channel.MessageChannelPlugin.class, new Callable<app.flutter.channel.MessageChannelPlugin>() {
      @Override
      public app.flutter.channel.MessageChannelPlugin call() throws Exception {
        return new app.flutter.channel.MessageChannelPlugin();
      }
    }); register(calratro.ChannelCleaner.class, app.channel4.ChannelBridgeRegistrar.class, new Callable<app.channel4.ChannelBridgeRegistrar>() {
      @Override
      public app.channel4.ChannelBridgeRegistrar call() throws Exception {
        return new app.channel4.ChannelBridgeRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.PluginChannelRegistrar.class, new Callable<app.plugin.PluginChannelRegistrar>() {
      @Override
      public app.plugin.PluginChannelRegistrar call() throws Exception {
        return new app.plugin.PluginChannelRegistrar();
      }
    }); register(app.driverstate.DriverStateObserver.class, app.dvm.DvmPatchTrigger.class, new Callable<app.dvm.DvmPatchTrigger>() {
      // app.driverstate.DriverStateObserver is keyed to DvmPatchTrigger.
      @Override
      public app.dvm.DvmPatchTrigger call() throws Exception {
        return new app.dvm.DvmPatchTrigger();
      }
    }); register(calratro.ChannelCleaner.class, app.dvm.CommonChannelRegistrar.class, new Callable<app.dvm.CommonChannelRegistrar>() {
      // A repeat registration: the ChannelCleaner set already holds this class, so the add leaves
      // it second in that set. Only the factory map changes, taking this Callable, which also
      // returns a new object.
      @Override
      public app.dvm.CommonChannelRegistrar call() throws Exception {
        return new app.dvm.CommonChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.dvm.ServiceChannelRegistrar.class, new Callable<app.dvm.ServiceChannelRegistrar>() {
      // ServiceChannelRegistrar goes under ListenerRegistrar even though its package peer above is
      // a ChannelCleaner; the first argument alone decides the set.
      @Override
      public app.dvm.ServiceChannelRegistrar call() throws Exception {
        return new app.dvm.ServiceChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.status.StatusChannelCleaner.class, new Callable<app.status.StatusChannelCleaner>() {
      @Override
      public app.status.StatusChannelCleaner call() throws Exception {
        return new app.status.StatusChannelCleaner();
      }
    }); register(calratro.ListenerRegistrar.class, app.status.StatusListenerRegistrar.class, new Callable<app.status.StatusListenerRegistrar>() {
      @Override
      public app.status.StatusListenerRegistrar call() throws Exception {
        return new app.status.StatusListenerRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.notice.NoticeChannelRegistrar.class, new Callable<app.notice.NoticeChannelRegistrar>() {
      @Override
      public app.notice.NoticeChannelRegistrar call() throws Exception {
        return new app.notice.NoticeChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.wallet.channel.WalletChannelCleaner.class, new Callable<app.wallet.channel.WalletChannelCleaner>() {
      @Override
      public app.wallet.channel.WalletChannelCleaner call() throws Exception {
        return new app.wallet.channel.WalletChannelCleaner();
      }
    }); register(calratro.ChannelCleaner.class, app.navigation2.NavigationRegistrar.class, new Callable<app.navigation2.NavigationRegistrar>() {
      @Override
      public app.navigation2.NavigationRegistrar call() throws Exception {
        return new app.navigation2.NavigationRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.wallet.channel.WalletListenerRegistrar.class, new Callable<app.wallet.channel.WalletListenerRegistrar>() {
      @Override
      public app.wallet.channel.WalletListenerRegistrar call() throws Exception {
        return new app.wallet.channel.WalletListenerRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.setup.ChannelApiRegistrar.class, new Callable<app.flutter.setup.ChannelApiRegistrar>() {
      @Override
      public app.flutter.setup.ChannelApiRegistrar call() throws Exception {
        return new app.flutter.setup.ChannelApiRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.flutter.setup.BaseChannelRegistrar.class, new Callable<app.flutter.setup.BaseChannelRegistrar>() {
      @Override
      public app.flutter.setup.BaseChannelRegistrar call() throws Exception {
        return new app.flutter.setup.BaseChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.plugin.PluginRegistrant.class, new Callable<app.flutter.plugin.PluginRegistrant>() {
      @Override
      public app.flutter.plugin.PluginRegistrant call() throws Exception {
        return new app.flutter.plugin.PluginRegistrant();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.registry.AllPluginsRegistrar.class, new Callable<app.plugin.registry.AllPluginsRegistrar>() {
      @Override
      public app.plugin.registry.AllPluginsRegistrar call() throws Exception {
        return new app.plugin.registry.AllPluginsRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.plugin.registry.PluginsRegistrar.class, new Callable<app.plugin.registry.PluginsRegistrar>() {
      @Override
      public app.plugin.registry.PluginsRegistrar call() throws Exception {
        return new app.plugin.registry.PluginsRegistrar();
      }
    }); register(pay.LogSink.class, app.plugin.registry.StorageBridge.class, new Callable<app.plugin.registry.StorageBridge>() {
      // pay.LogSink is keyed to StorageBridge from the plugin registry package.
      @Override
      public app.plugin.registry.StorageBridge call() throws Exception {
        return new app.plugin.registry.StorageBridge();
      }
    }); register(calratro.ChannelCleaner.class, flutter.messenger.MessengerRegistrar.class, new Callable<flutter.messenger.MessengerRegistrar>() {
      @Override
      public flutter.messenger.MessengerRegistrar call() throws Exception {
        return new flutter.messenger.MessengerRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.channels.FlutterChannelRegistrar.class, new Callable<app.flutter.channels.FlutterChannelRegistrar>() {
      @Override
      public app.flutter.channels.FlutterChannelRegistrar call() throws Exception {
        return new app.flutter.channels.FlutterChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.flutter.channels.FlutterCommonChannelRegistrar.class, new Callable<app.flutter.channels.FlutterCommonChannelRegistrar>() {
      @Override
      public app.flutter.channels.FlutterCommonChannelRegistrar call() throws Exception {
        return new app.flutter.channels.FlutterCommonChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.channel2.ServiceChannelPlugin.class, new Callable<app.channel2.ServiceChannelPlugin>() {
      @Override
      public app.channel2.ServiceChannelPlugin call() throws Exception {
        return new app.channel2.ServiceChannelPlugin();
      }
    }); register(calratro.ListenerRegistrar.class, app.channel2.ServiceChannelBinder.class, new Callable<app.channel2.ServiceChannelBinder>() {
      @Override
      public app.channel2.ServiceChannelBinder call() throws Exception {
        return new app.channel2.ServiceChannelBinder();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.plugin2.FlutterChannelInitializer.class, new Callable<app.flutter.plugin2.FlutterChannelInitializer>() {
      @Override
      public app.flutter.plugin2.FlutterChannelInitializer call() throws Exception {
        return new app.flutter.plugin2.FlutterChannelInitializer();
      }
    }); register(calratro.ListenerRegistrar.class, app.flutter.plugin2.FlutterChannelBinder.class, new Callable<app.flutter.plugin2.FlutterChannelBinder>() {
      @Override
      public app.flutter.plugin2.FlutterChannelBinder call() throws Exception {
        return new app.flutter.plugin2.FlutterChannelBinder();
      }
    }); register(login.LoginListener.class, app.flutter2.LoginServiceImpl.class, new Callable<app.flutter2.LoginServiceImpl>() {
      // Second login.LoginListener entry, after AppEventHandlerImpl.
      @Override
      public app.flutter2.LoginServiceImpl call() throws Exception {
        return new app.flutter2.LoginServiceImpl();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter2.FlutterPlugin2.class, new Callable<app.flutter2.FlutterPlugin2>() {
      @Override
      public app.flutter2.FlutterPlugin2 call() throws Exception {
        return new app.flutter2.FlutterPlugin2();
      }
    }); register(calratro.ChannelCleaner.class, app.gate.ChannelRegistrar.class, new Callable<app.gate.ChannelRegistrar>() {
      @Override
      public app.gate.ChannelRegistrar call() throws Exception {
        return new app.gate.ChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.gate.SecondaryChannelRegistrar.class, new Callable<app.gate.SecondaryChannelRegistrar>() {
      @Override
      public app.gate.SecondaryChannelRegistrar call() throws Exception {
        return new app.gate.SecondaryChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.message3.MessageChannelRegistrar.class, new Callable<app.message3.MessageChannelRegistrar>() {
      @Override
      public app.message3.MessageChannelRegistrar call() throws Exception {
        return new app.message3.MessageChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.message3.AltMessageChannelRegistrar.class, new Callable<app.message3.AltMessageChannelRegistrar>() {
      @Override
      public app.message3.AltMessageChannelRegistrar call() throws Exception {
        return new app.message3.AltMessageChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.route.MapRouteChannelRegistrar.class, new Callable<app.plugin.route.MapRouteChannelRegistrar>() {
      @Override
      public app.plugin.route.MapRouteChannelRegistrar call() throws Exception {
        return new app.plugin.route.MapRouteChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.plugin.route.RouteChannelRegistrar.class, new Callable<app.plugin.route.RouteChannelRegistrar>() {
      @Override
      public app.plugin.route.RouteChannelRegistrar call() throws Exception {
        return new app.plugin.route.RouteChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.trip.channel.SecondaryChannelRegistrar.class, new Callable<app.trip.channel.SecondaryChannelRegistrar>() {
      @Override
      public app.trip.channel.SecondaryChannelRegistrar call() throws Exception {
        return new app.trip.channel.SecondaryChannelRegistrar();
      }
    }); register(orderapi.OrderBridgeApi.class, order.bridge.OrderBridgeImpl.class, new Callable<order.bridge.OrderBridgeImpl>() {
      @Override
      public order.bridge.OrderBridgeImpl call() throws Exception {
        return new order.bridge.OrderBridgeImpl();
      }
    }); register(calratro.ChannelCleaner.class, channel.plugin.ChannelRegistrar.class, new Callable<channel.plugin.ChannelRegistrar>() {
      @Override
      public channel.plugin.ChannelRegistrar call() throws Exception {
        return new channel.plugin.ChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, channel.plugin.ChannelRegistrarImpl.class, new Callable<channel.plugin.ChannelRegistrarImpl>() {
      @Override
      public channel.plugin.ChannelRegistrarImpl call() throws Exception {
        return new channel.plugin.ChannelRegistrarImpl();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.channel3.PluginChannelRegistrar.class, new Callable<app.flutter.channel3.PluginChannelRegistrar>() {
      @Override
      public app.flutter.channel3.PluginChannelRegistrar call() throws Exception {
        return new app.flutter.channel3.PluginChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.flutter.channel3.BinaryMessengerRegistrar.class, new Callable<app.flutter.channel3.BinaryMessengerRegistrar>() {
      @Override
      public app.flutter.channel3.BinaryMessengerRegistrar call() throws Exception {
        return new app.flutter.channel3.BinaryMessengerRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.FlutterChannelRegistrar.class, new Callable<app.flutter.FlutterChannelRegistrar>() {
      @Override
      public app.flutter.FlutterChannelRegistrar call() throws Exception {
        return new app.flutter.FlutterChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.bridge.BridgeRegistrar.class, new Callable<app.plugin.bridge.BridgeRegistrar>() {
      @Override
      public app.plugin.bridge.BridgeRegistrar call() throws Exception {
        return new app.plugin.bridge.BridgeRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.plugin.bridge.BridgeRegistrarBase.class, new Callable<app.plugin.bridge.BridgeRegistrarBase>() {
      @Override
      public app.plugin.bridge.BridgeRegistrarBase call() throws Exception {
        return new app.plugin.bridge.BridgeRegistrarBase();
      }
    }); register(calratro.ChannelCleaner.class, flutter.plugin.registry.FlutterChannelRegistrar.class, new Callable<flutter.plugin.registry.FlutterChannelRegistrar>() {
      @Override
      public flutter.plugin.registry.FlutterChannelRegistrar call() throws Exception {
        return new flutter.plugin.registry.FlutterChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, flutter.host.MessengerHostRegistrar.class, new Callable<flutter.host.MessengerHostRegistrar>() {
      @Override
      public flutter.host.MessengerHostRegistrar call() throws Exception {
        return new flutter.host.MessengerHostRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, flutter.host.MessengerHostBase.class, new Callable<flutter.host.MessengerHostBase>() {
      @Override
      public flutter.host.MessengerHostBase call() throws Exception {
        return new flutter.host.MessengerHostBase();
      }
    }); register(calratro.ChannelCleaner.class, driver.flutter.channel.FlutterChannelRegistrar.class, new Callable<driver.flutter.channel.FlutterChannelRegistrar>() {
      @Override
      public driver.flutter.channel.FlutterChannelRegistrar call() throws Exception {
        return new driver.flutter.channel.FlutterChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, driver.flutter.channel.FlutterChannelRegistrarBase.class, new Callable<driver.flutter.channel.FlutterChannelRegistrarBase>() {
      @Override
      public driver.flutter.channel.FlutterChannelRegistrarBase call() throws Exception {
        return new driver.flutter.channel.FlutterChannelRegistrarBase();
      }
    }); register(calratro.ChannelCleaner.class, app.channel3.FlutterChannelRegistrar.class, new Callable<app.channel3.FlutterChannelRegistrar>() {
      @Override
      public app.channel3.FlutterChannelRegistrar call() throws Exception {
        return new app.channel3.FlutterChannelRegistrar();
      }
    }); register(calratro.ListenerRegistrar.class, app.channel3.ChannelRegistrarBase.class, new Callable<app.channel3.ChannelRegistrarBase>() {
      @Override
      public app.channel3.ChannelRegistrarBase call() throws Exception {
        return new app.channel3.ChannelRegistrarBase();
      }
    }); register(calratro.ChannelCleaner.class, app.flutter.nav.NavChannelPlugin.class, new Callable<app.flutter.nav.NavChannelPlugin>() {
      @Override
      public app.flutter.nav.NavChannelPlugin call() throws Exception {
        return new app.flutter.nav.NavChannelPlugin();
      }
    }); register(app.startup3.InitJob.class, app.flutter4.FlutterInit.class, new Callable<app.flutter4.FlutterInit>() {
      @Override
      public app.flutter4.FlutterInit call() throws Exception {
        return new app.flutter4.FlutterInit();
      }
    }); register(calratro.ChannelCleaner.class, app.location.LocationChannelRegistrar.class, new Callable<app.location.LocationChannelRegistrar>() {
      @Override
      public app.location.LocationChannelRegistrar call() throws Exception {
        return new app.location.LocationChannelRegistrar();
      }
    }); register(appapi.NachoPluginApi.class, calratro.NachoPlugin.class, new Callable<calratro.NachoPlugin>() {
      // appapi.NachoPluginApi gets calratro.NachoPlugin; the implementation shares a package with
      // the channel keys but is registered under an appapi service.
      @Override
      public calratro.NachoPlugin call() throws Exception {
        return new calratro.NachoPlugin();
      }
    }); register(app.tracking.Tracker.class, economy.EconomyTracker.class, new Callable<economy.EconomyTracker>() {
      // app.tracking.Tracker gets EconomyTracker.
      @Override
      public economy.EconomyTracker call() throws Exception {
        return new economy.EconomyTracker();
      }
    }); register(control.StriveControl.class, app.push.StriveController.class, new Callable<app.push.StriveController>() {
      @Override
      public app.push.StriveController call() throws Exception {
        return new app.push.StriveController();
      }
    }); register(proxy.ActivityListener.class, app.barcode.BarcodeScanNavigator.class, new Callable<app.barcode.BarcodeScanNavigator>() {
      @Override
      public app.barcode.BarcodeScanNavigator call() throws Exception {
        return new app.barcode.BarcodeScanNavigator();
      }
    }); register(calratro.ChannelCleaner.class, app.push.BrariNorRegistrar.class, new Callable<app.push.BrariNorRegistrar>() {
      @Override
      public app.push.BrariNorRegistrar call() throws Exception {
        return new app.push.BrariNorRegistrar();
      }
    }); register(app.proxy.ReadyCheck.class, com.didi.gsui.economy.brarinor.view.BrariNorReadyCheck.class, new Callable<com.didi.gsui.economy.brarinor.view.BrariNorReadyCheck>() {
      @Override
      public com.didi.gsui.economy.brarinor.view.BrariNorReadyCheck call() throws Exception {
        return new com.didi.gsui.economy.brarinor.view.BrariNorReadyCheck();
      }
    }); register(pay.EventBusIndexProvider.class, economy.EconomyEventBusIndex.class, new Callable<economy.EconomyEventBusIndex>() {
      // Second pay.EventBusIndexProvider entry.
      @Override
      public economy.EconomyEventBusIndex call() throws Exception {
        return new economy.EconomyEventBusIndex();
      }
    }); register(app.push2.MessageHandler.class, app.economy.EconomyOrderImplV2.class, new Callable<app.economy.EconomyOrderImplV2>() {
      // EconomyOrderImplV2 is registered before EconomyOrderImpl, so in the push2 set the V2 class
      // iterates first.
      @Override
      public app.economy.EconomyOrderImplV2 call() throws Exception {
        return new app.economy.EconomyOrderImplV2();
      }
    }); register(app.push2.MessageHandler.class, app.economy.EconomyOrderImpl.class, new Callable<app.economy.EconomyOrderImpl>() {
      @Override
      public app.economy.EconomyOrderImpl call() throws Exception {
        return new app.economy.EconomyOrderImpl();
      }
    }); register(app.proxy2.ModuleLifecycle.class, BuyoutServingControlManager.class, new Callable<BuyoutServingControlManager>() {
      // Opens app.proxy2.ModuleLifecycle with BuyoutServingControlManager; InnerNavManager and
      // VoipServingManager follow, and MonitorManager is the fourth and last.
      @Override
      public BuyoutServingControlManager call() throws Exception {
        return new BuyoutServingControlManager();
      }
    }); register(app.proxy2.ModuleLifecycle.class, InnerNavManager.class, new Callable<InnerNavManager>() {
      @Override
      public InnerNavManager call() throws Exception {
        return new InnerNavManager();
      }
    }); register(app.proxy2.ModuleLifecycle.class, VoipServingManager.class, new Callable<VoipServingManager>() {
      @Override
      public VoipServingManager call() throws Exception {
        return new VoipServingManager();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.channel2.ChannelRegistrar.class, new Callable<app.plugin.channel2.ChannelRegistrar>() {
      @Override
      public app.plugin.channel2.ChannelRegistrar call() throws Exception {
        return new app.plugin.channel2.ChannelRegistrar();
      }
    }); register(orderapi.OrderCardApi.class, ordercard.OrderCardApiImpl.class, new Callable<ordercard.OrderCardApiImpl>() {
      @Override
      public ordercard.OrderCardApiImpl call() throws Exception {
        return new ordercard.OrderCardApiImpl();
      }
    }); register(pay.EventBusIndexProvider.class, app.eventindex2.EventBusIndex.class, new Callable<app.eventindex2.EventBusIndex>() {
      // Third pay.EventBusIndexProvider entry.
      @Override
      public app.eventindex2.EventBusIndex call() throws Exception {
        return new app.eventindex2.EventBusIndex();
      }
    }); register(jump.SchedulingJumpService.class, jump.SchedulingJumpServiceImpl.class, new Callable<jump.SchedulingJumpServiceImpl>() {
      @Override
      public jump.SchedulingJumpServiceImpl call() throws Exception {
        return new jump.SchedulingJumpServiceImpl();
      }
    }); register(ActivityNavigator.class, driver.jump.OrderPageJumper.class, new Callable<driver.jump.OrderPageJumper>() {
      // ActivityNavigator is imported from app.proxy and is keyed to OrderPageJumper.
      @Override
      public driver.jump.OrderPageJumper call() throws Exception {
        return new driver.jump.OrderPageJumper();
      }
    }); register(appapi.ShareApi.class, share.ShareApiImpl.class, new Callable<share.ShareApiImpl>() {
      @Override
      public share.ShareApiImpl call() throws Exception {
        return new share.ShareApiImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.BuyoutServingControlImpl.class, new Callable<com.didi.protobuf.BuyoutServingControlImpl>() {
      // The com.didi.protobuf handler run starts here, every entry appended to
      // app.push2.MessageHandler in source order.
      @Override
      public com.didi.protobuf.BuyoutServingControlImpl call() throws Exception {
        return new com.didi.protobuf.BuyoutServingControlImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.PassengerCancelImpl.class, new Callable<com.didi.protobuf.PassengerCancelImpl>() {
      @Override
      public com.didi.protobuf.PassengerCancelImpl call() throws Exception {
        return new com.didi.protobuf.PassengerCancelImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.DriverAutoArriveImpl.class, new Callable<com.didi.protobuf.DriverAutoArriveImpl>() {
      @Override
      public com.didi.protobuf.DriverAutoArriveImpl call() throws Exception {
        return new com.didi.protobuf.DriverAutoArriveImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.DriverControlImpl.class, new Callable<com.didi.protobuf.DriverControlImpl>() {
      @Override
      public com.didi.protobuf.DriverControlImpl call() throws Exception {
        return new com.didi.protobuf.DriverControlImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.ControlMsgPushImpl.class, new Callable<com.didi.protobuf.ControlMsgPushImpl>() {
      @Override
      public com.didi.protobuf.ControlMsgPushImpl call() throws Exception {
        return new com.didi.protobuf.ControlMsgPushImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.TripCancelControlImpl.class, new Callable<com.didi.protobuf.TripCancelControlImpl>() {
      @Override
      public com.didi.protobuf.TripCancelControlImpl call() throws Exception {
        return new com.didi.protobuf.TripCancelControlImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.CancelControlPushHandler.class, new Callable<com.didi.protobuf.CancelControlPushHandler>() {
      @Override
      public com.didi.protobuf.CancelControlPushHandler call() throws Exception {
        return new com.didi.protobuf.CancelControlPushHandler();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.ReceiveMsgPushHandler.class, new Callable<com.didi.protobuf.ReceiveMsgPushHandler>() {
      @Override
      public com.didi.protobuf.ReceiveMsgPushHandler call() throws Exception {
        return new com.didi.protobuf.ReceiveMsgPushHandler();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.PaymentMethodChangePushHandler.class, new Callable<com.didi.protobuf.PaymentMethodChangePushHandler>() {
      @Override
      public com.didi.protobuf.PaymentMethodChangePushHandler call() throws Exception {
        return new com.didi.protobuf.PaymentMethodChangePushHandler();
      }
    }); register(app.push2.MessageHandler.class, RematchOrderImpl.class, new Callable<RematchOrderImpl>() {
      // RematchOrderImpl and StartPointChangeImpl are imported from the same protobuf package as
      // the fully qualified handlers around them.
      @Override
      public RematchOrderImpl call() throws Exception {
        return new RematchOrderImpl();
      }
    }); register(app.push2.MessageHandler.class, StartPointChangeImpl.class, new Callable<StartPointChangeImpl>() {
      @Override
      public StartPointChangeImpl call() throws Exception {
        return new StartPointChangeImpl();
      }
    }); register(app.push2.MessageHandler.class, com.didi.protobuf.WayPointChangePushHandler.class, new Callable<com.didi.protobuf.WayPointChangePushHandler>() {
      @Override
      public com.didi.protobuf.WayPointChangePushHandler call() throws Exception {
        return new com.didi.protobuf.WayPointChangePushHandler();
      }
    }); register(calratro.ChannelRegistrar.class, app.soltetix.SolteTixFlutterRegistrar.class, new Callable<app.soltetix.SolteTixFlutterRegistrar>() {
      // Fourth calratro.ChannelRegistrar entry.
      @Override
      public app.soltetix.SolteTixFlutterRegistrar call() throws Exception {
        return new app.soltetix.SolteTixFlutterRegistrar();
      }
    }); register(app.proxy.DialogController.class, com.didiglobal.driver.main.soltetix.FlutterOrderWindowHandler.class, new Callable<com.didiglobal.driver.main.soltetix.FlutterOrderWindowHandler>() {
      // app.proxy.DialogController gets FlutterOrderWindowHandler; DialogHost, used further down,
      // is a separate key.
      @Override
      public com.didiglobal.driver.main.soltetix.FlutterOrderWindowHandler call() throws Exception {
        return new com.didiglobal.driver.main.soltetix.FlutterOrderWindowHandler();
      }
    }); register(orderapi.OrderListApi.class, orderpage.OrderListApiImpl.class, new Callable<orderpage.OrderListApiImpl>() {
      @Override
      public orderpage.OrderListApiImpl call() throws Exception {
        return new orderpage.OrderListApiImpl();
      }
    }); register(calratro.ChannelCleaner.class, app.orderdetail.OrderDetailChannelRegistrar.class, new Callable<app.orderdetail.OrderDetailChannelRegistrar>() {
      @Override
      public app.orderdetail.OrderDetailChannelRegistrar call() throws Exception {
        return new app.orderdetail.OrderDetailChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.ordercancel.OrderCancelChannelRegistrar.class, new Callable<app.ordercancel.OrderCancelChannelRegistrar>() {
      @Override
      public app.ordercancel.OrderCancelChannelRegistrar call() throws Exception {
        return new app.ordercancel.OrderCancelChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, flutter.registry.ServiceChannelRegistrar.class, new Callable<flutter.registry.ServiceChannelRegistrar>() {
      @Override
      public flutter.registry.ServiceChannelRegistrar call() throws Exception {
        return new flutter.registry.ServiceChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.orderrate.OrderRateChannelRegistrar.class, new Callable<app.orderrate.OrderRateChannelRegistrar>() {
      @Override
      public app.orderrate.OrderRateChannelRegistrar call() throws Exception {
        return new app.orderrate.OrderRateChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.orderpay.OrderPayChannelRegistrar.class, new Callable<app.orderpay.OrderPayChannelRegistrar>() {
      @Override
      public app.orderpay.OrderPayChannelRegistrar call() throws Exception {
        return new app.orderpay.OrderPayChannelRegistrar();
      }
    }); register(broadorderapi.SolteTixService.class, com.didiglobal.driver.main.soltetix.SolteTixServiceImpl.class, new Callable<com.didiglobal.driver.main.soltetix.SolteTixServiceImpl>() {
      @Override
      public com.didiglobal.driver.main.soltetix.SolteTixServiceImpl call() throws Exception {
        return new com.didiglobal.driver.main.soltetix.SolteTixServiceImpl();
      }
    }); register(app.screen.ScreenListener.class, app.map.scene.SensorBridge.class, new Callable<app.map.scene.SensorBridge>() {
      @Override
      public app.map.scene.SensorBridge call() throws Exception {
        return new app.map.scene.SensorBridge();
      }
    }); register(app.proxy.MapOverlay.class, app.map.nav.MapCallbackImpl.class, new Callable<app.map.nav.MapCallbackImpl>() {
      @Override
      public app.map.nav.MapCallbackImpl call() throws Exception {
        return new app.map.nav.MapCallbackImpl();
      }
    }); register(app.startup3.InitJob.class, app.init2.MapViewInitTask.class, new Callable<app.init2.MapViewInitTask>() {
      @Override
      public app.init2.MapViewInitTask call() throws Exception {
        return new app.init2.MapViewInitTask();
      }
    }); register(broadorderapi.SolteTixCloseListener.class, app.soltetix.SolteTixCloseHandler.class, new Callable<app.soltetix.SolteTixCloseHandler>() {
      @Override
      public app.soltetix.SolteTixCloseHandler call() throws Exception {
        return new app.soltetix.SolteTixCloseHandler();
      }
    }); register(calratro.ChannelRegistrar.class, app.soltetix.SolteTixFlutterPlugin.class, new Callable<app.soltetix.SolteTixFlutterPlugin>() {
      // Fifth and last calratro.ChannelRegistrar entry.
      @Override
      public app.soltetix.SolteTixFlutterPlugin call() throws Exception {
        return new app.soltetix.SolteTixFlutterPlugin();
      }
    }); register(filter.OrderListFilter.class, orderlist.OrderListFilterImpl.class, new Callable<orderlist.OrderListFilterImpl>() {
      @Override
      public orderlist.OrderListFilterImpl call() throws Exception {
        return new orderlist.OrderListFilterImpl();
      }
    }); register(login.LoginListener.class, app.broadlogin.SolteTixLoginListener.class, new Callable<app.broadlogin.SolteTixLoginListener>() {
      // Third and last login.LoginListener entry.
      @Override
      public app.broadlogin.SolteTixLoginListener call() throws Exception {
        return new app.broadlogin.SolteTixLoginListener();
      }
    }); register(DialogHost.class, com.didiglobal.biz.soltetix.view.order.OrderWindowProxy.class, new Callable<com.didiglobal.biz.soltetix.view.order.OrderWindowProxy>() {
      @Override
      public com.didiglobal.biz.soltetix.view.order.OrderWindowProxy call() throws Exception {
        return new com.didiglobal.biz.soltetix.view.order.OrderWindowProxy();
      }
    }); register(pay.EventBusIndexProvider.class, app.galmedor.SubscriberIndexProvider.class, new Callable<app.galmedor.SubscriberIndexProvider>() {
      // Fourth pay.EventBusIndexProvider entry.
      @Override
      public app.galmedor.SubscriberIndexProvider call() throws Exception {
        return new app.galmedor.SubscriberIndexProvider();
      }
    }); register(app.startup3.InitJob.class, app.galmedor.SolteTixModule.class, new Callable<app.galmedor.SolteTixModule>() {
      @Override
      public app.galmedor.SolteTixModule call() throws Exception {
        return new app.galmedor.SolteTixModule();
      }
    }); register(app.proxy.SolteTixHookApi.class, app.galmedor.SolteTixHooks.class, new Callable<app.galmedor.SolteTixHooks>() {
      @Override
      public app.galmedor.SolteTixHooks call() throws Exception {
        return new app.galmedor.SolteTixHooks();
      }
    }); register(calratro.ChannelCleaner.class, app.running.RunningChannelRegistrar.class, new Callable<app.running.RunningChannelRegistrar>() {
      @Override
      public app.running.RunningChannelRegistrar call() throws Exception {
        return new app.running.RunningChannelRegistrar();
      }
    }); register(pay.EventReporter.class, app.order.running.OrderStatusTracker.class, new Callable<app.order.running.OrderStatusTracker>() {
      @Override
      public app.order.running.OrderStatusTracker call() throws Exception {
        return new app.order.running.OrderStatusTracker();
      }
    }); register(calratro.ChannelCleaner.class, com.didiglobal.driver.comp.velvebex.record.RecordChannelRegistrar.class, new Callable<com.didiglobal.driver.comp.velvebex.record.RecordChannelRegistrar>() {
      @Override
      public com.didiglobal.driver.comp.velvebex.record.RecordChannelRegistrar call() throws Exception {
        return new com.didiglobal.driver.comp.velvebex.record.RecordChannelRegistrar();
      }
    }); register(app.proxy2.DriverUiService.class, VelveBexServiceProviderImpl.class, new Callable<VelveBexServiceProviderImpl>() {
      // app.proxy2.DriverUiService is keyed to VelveBexServiceProviderImpl, imported from the
      // velvebex spi package.
      @Override
      public VelveBexServiceProviderImpl call() throws Exception {
        return new VelveBexServiceProviderImpl();
      }
    }); register(velvebex.PluginService.class, com.didiglobal.driver.comp.velvebex.spi.VelveBexPluginBridge.class, new Callable<com.didiglobal.driver.comp.velvebex.spi.VelveBexPluginBridge>() {
      @Override
      public com.didiglobal.driver.comp.velvebex.spi.VelveBexPluginBridge call() throws Exception {
        return new com.didiglobal.driver.comp.velvebex.spi.VelveBexPluginBridge();
      }
    }); register(velvebex.AppService.class, com.didiglobal.driver.comp.velvebex.spi.VelveBexAppBridge.class, new Callable<com.didiglobal.driver.comp.velvebex.spi.VelveBexAppBridge>() {
      @Override
      public com.didiglobal.driver.comp.velvebex.spi.VelveBexAppBridge call() throws Exception {
        return new com.didiglobal.driver.comp.velvebex.spi.VelveBexAppBridge();
      }
    }); register(app.proxy2.TripService.class, com.didiglobal.driver.comp.velvebex.spi.TripRecordingServiceImpl.class, new Callable<com.didiglobal.driver.comp.velvebex.spi.TripRecordingServiceImpl>() {
      // app.proxy2.TripService gets TripRecordingServiceImpl.
      @Override
      public com.didiglobal.driver.comp.velvebex.spi.TripRecordingServiceImpl call() throws Exception {
        return new com.didiglobal.driver.comp.velvebex.spi.TripRecordingServiceImpl();
      }
    }); register(calratro.ChannelCleaner.class, app.plugin.misc.PluginChannelRegistrar.class, new Callable<app.plugin.misc.PluginChannelRegistrar>() {
      @Override
      public app.plugin.misc.PluginChannelRegistrar call() throws Exception {
        return new app.plugin.misc.PluginChannelRegistrar();
      }
    }); register(toolkit.ToolkitService.class, velvebex.adapter.ToolkitServiceImpl.class, new Callable<velvebex.adapter.ToolkitServiceImpl>() {
      @Override
      public velvebex.adapter.ToolkitServiceImpl call() throws Exception {
        return new velvebex.adapter.ToolkitServiceImpl();
      }
    }); register(calratro.ChannelCleaner.class, app.safechannel.SafetyChannelRegistrar.class, new Callable<app.safechannel.SafetyChannelRegistrar>() {
      @Override
      public app.safechannel.SafetyChannelRegistrar call() throws Exception {
        return new app.safechannel.SafetyChannelRegistrar();
      }
    }); register(calratro.ChannelCleaner.class, app.safechannel.SafetyEventChannelRegistrar.class, new Callable<app.safechannel.SafetyEventChannelRegistrar>() {
      @Override
      public app.safechannel.SafetyEventChannelRegistrar call() throws Exception {
        return new app.safechannel.SafetyEventChannelRegistrar();
      }
    }); register(app.proxy2.ModuleLifecycle.class, MonitorManager.class, new Callable<MonitorManager>() {
      // Fourth and last app.proxy2.ModuleLifecycle entry; MonitorManager is imported.
      @Override
      public MonitorManager call() throws Exception {
        return new MonitorManager();
      }
    }); register(pay.EventBusIndexProvider.class, velvebex.events.SafetyEventBusIndex.class, new Callable<velvebex.events.SafetyEventBusIndex>() {
      // Fifth and last pay.EventBusIndexProvider entry.
      @Override
      public velvebex.events.SafetyEventBusIndex call() throws Exception {
        return new velvebex.events.SafetyEventBusIndex();
      }
    }); register(toolkitui.ToolkitUi.class, velvebex.adapter.ToolkitUiImpl.class, new Callable<velvebex.adapter.ToolkitUiImpl>() {
      @Override
      public velvebex.adapter.ToolkitUiImpl call() throws Exception {
        return new velvebex.adapter.ToolkitUiImpl();
      }
    }); register(velvebex.SfOmegaService.class, velvebex.adapter.SfOmegaServiceImpl.class, new Callable<velvebex.adapter.SfOmegaServiceImpl>() {
      @Override
      public velvebex.adapter.SfOmegaServiceImpl call() throws Exception {
        return new velvebex.adapter.SfOmegaServiceImpl();
      }
    }); register(toolkitui.ToolkitConfig.class, velvebex.adapter.ToolkitConfigImpl.class, new Callable<velvebex.adapter.ToolkitConfigImpl>() {
      @Override
      public velvebex.adapter.ToolkitConfigImpl call() throws Exception {
        return new velvebex.adapter.ToolkitConfigImpl();
      }
    }); register(app.proxy.HomeStateApi.class, online.bridge.HomeStateBridge.class, new Callable<online.bridge.HomeStateBridge>() {
      @Override
      public online.bridge.HomeStateBridge call() throws Exception {
        return new online.bridge.HomeStateBridge();
      }
    }); register(app.proxy.OnlineApi.class, online.bridge.OnlineBridge.class, new Callable<online.bridge.OnlineBridge>() {
      @Override
      public online.bridge.OnlineBridge call() throws Exception {
        return new online.bridge.OnlineBridge();
      }
    }); register(app.proxy.EventSink.class, app.eventsink.EventSinkImpl.class, new Callable<app.eventsink.EventSinkImpl>() {
      // app.proxy.EventSink gets EventSinkImpl, while EventSource, two registrations later, gets
      // EventSourceImpl from the same package.
      @Override
      public app.eventsink.EventSinkImpl call() throws Exception {
        return new app.eventsink.EventSinkImpl();
      }
    }); register(app.proxy.Subscriber.class, app.bridge.OrderSettingLoader.class, new Callable<app.bridge.OrderSettingLoader>() {
      @Override
      public app.bridge.OrderSettingLoader call() throws Exception {
        return new app.bridge.OrderSettingLoader();
      }
    }); register(EventSource.class, app.eventsink.EventSourceImpl.class, new Callable<app.eventsink.EventSourceImpl>() {
      @Override
      public app.eventsink.EventSourceImpl call() throws Exception {
        return new app.eventsink.EventSourceImpl();
      }
    }); register(TeemoWatcherServiceProvider.class, app.teemo.watcher.OrderWatchDataEnricher.class, new Callable<app.teemo.watcher.OrderWatchDataEnricher>() {
      // TeemoWatcherServiceProvider, imported, serves as the key here, with OrderWatchDataEnricher
      // as its only implementation.
      @Override
      public app.teemo.watcher.OrderWatchDataEnricher call() throws Exception {
        return new app.teemo.watcher.OrderWatchDataEnricher();
      }
    }); register(callapi.CallService.class, call.CallServiceImpl.class, new Callable<call.CallServiceImpl>() {
      @Override
      public call.CallServiceImpl call() throws Exception {
        return new call.CallServiceImpl();
      }
    }); register(voipapi.VoipComponent.class, voip2.VoipComponentImpl.class, new Callable<voip2.VoipComponentImpl>() {
      @Override
      public voip2.VoipComponentImpl call() throws Exception {
        return new voip2.VoipComponentImpl();
      }
    }); register(unipay.UniPayApi.class, com.didiglobal.unipay.UniPayModule.class, new Callable<com.didiglobal.unipay.UniPayModule>() {
      @Override
      public com.didiglobal.unipay.UniPayModule call() throws Exception {
        return new com.didiglobal.unipay.UniPayModule();
      }
    }); register(app.context2.Marker.class, app.image.EmptyMarker.class, new Callable<app.image.EmptyMarker>() {
      // app.context2.Marker is keyed to EmptyMarker.
      @Override
      public app.image.EmptyMarker call() throws Exception {
        return new app.image.EmptyMarker();
      }
    }); register(LogApi.class, app.log.toast.LogBridge.class, new Callable<app.log.toast.LogBridge>() {
      @Override
      public app.log.toast.LogBridge call() throws Exception {
        return new app.log.toast.LogBridge();
      }
    }); register(ScanSchemeDispatcherDelegate.class, com.didi.wallet.dimina.pre.JalvalioScanSchemeDelegate.class, new Callable<com.didi.wallet.dimina.pre.JalvalioScanSchemeDelegate>() {
      // First of two ScanSchemeDispatcherDelegate entries; ScanSchemeDelegateImpl is added near
      // the end.
      @Override
      public com.didi.wallet.dimina.pre.JalvalioScanSchemeDelegate call() throws Exception {
        return new com.didi.wallet.dimina.pre.JalvalioScanSchemeDelegate();
      }
    }); register(com.didi.zxing.barcodescanner.ScanDecodeConfigProvider.class, ScanDecodeConfig.class, new Callable<ScanDecodeConfig>() {
      @Override
      public ScanDecodeConfig call() throws Exception {
        return new ScanDecodeConfig();
      }
    }); register(IWalletDRouterCallBack.class, WalletDRouterCallBack.class, new Callable<WalletDRouterCallBack>() {
      @Override
      public WalletDRouterCallBack call() throws Exception {
        return new WalletDRouterCallBack();
      }
    }); register(IWalletService.class, WalletServiceProvider.class, new Callable<WalletServiceProvider>() {
      // IWalletService is keyed to WalletServiceProvider.
      @Override
      public WalletServiceProvider call() throws Exception {
        return new WalletServiceProvider();
      }
    }); register(WPushMsgListener.class, WCommonPushListener.class, new Callable<WCommonPushListener>() {
      @Override
      public WCommonPushListener call() throws Exception {
        return new WCommonPushListener();
      }
    }); register(AbsPlatformWebPageProxy.class, CouponsListWebActivityIntent.class, new Callable<CouponsListWebActivityIntent>() {
      // Opens AbsPlatformWebPageProxy, which gets four adjacent entries. The key can be a class as
      // well as an interface, because register only needs the second class to be a subtype.
      @Override
      public CouponsListWebActivityIntent call() throws Exception {
        return new CouponsListWebActivityIntent();
      }
    }); register(AbsPlatformWebPageProxy.class, RearEnterprisePayIntent.class, new Callable<RearEnterprisePayIntent>() {
      @Override
      public RearEnterprisePayIntent call() throws Exception {
        return new RearEnterprisePayIntent();
      }
    }); register(AbsPlatformWebPageProxy.class, WebActivityIntent.class, new Callable<WebActivityIntent>() {
      @Override
      public WebActivityIntent call() throws Exception {
        return new WebActivityIntent();
      }
    }); register(AbsPlatformWebPageProxy.class, BankPayIntent.class, new Callable<BankPayIntent>() {
      // Fourth and last AbsPlatformWebPageProxy entry.
      @Override
      public BankPayIntent call() throws Exception {
        return new BankPayIntent();
      }
    }); register(ApplicationLifecycleListener.class, WalletApplicationDelegate.class, new Callable<WalletApplicationDelegate>() {
      // Fifth ApplicationLifecycleListener entry.
      @Override
      public WalletApplicationDelegate call() throws Exception {
        return new WalletApplicationDelegate();
      }
    }); register(IGlobalCashierPixCopyCodeActionHandler.class, GlobalCashierPixCopyCodeHandler.class, new Callable<GlobalCashierPixCopyCodeHandler>() {
      // The cashier action handlers that follow each pair one IGlobalCashier interface with one
      // implementation, so each of those keys maps to a one-element set.
      @Override
      public GlobalCashierPixCopyCodeHandler call() throws Exception {
        return new GlobalCashierPixCopyCodeHandler();
      }
    }); register(IGlobalCashierPixOpenBankConfirmActionHandler.class, GlobalCashierPixOpenBankConfirmHandler.class, new Callable<GlobalCashierPixOpenBankConfirmHandler>() {
      @Override
      public GlobalCashierPixOpenBankConfirmHandler call() throws Exception {
        return new GlobalCashierPixOpenBankConfirmHandler();
      }
    }); register(IGlobalCashierPixOpenBankActionHandler.class, GlobalCashierPixOpenBankHandler.class, new Callable<GlobalCashierPixOpenBankHandler>() {
      @Override
      public GlobalCashierPixOpenBankHandler call() throws Exception {
        return new GlobalCashierPixOpenBankHandler();
      }
    }); register(IGlobalCashier3DSActionHandler.class, GlobalCashier3DSActionHandler.class, new Callable<GlobalCashier3DSActionHandler>() {
      @Override
      public GlobalCashier3DSActionHandler call() throws Exception {
        return new GlobalCashier3DSActionHandler();
      }
    }); register(IGlobalCashier3DSV2ActionHandler.class, GlobalCashier3DSV2ActionHandler.class, new Callable<GlobalCashier3DSV2ActionHandler>() {
      @Override
      public GlobalCashier3DSV2ActionHandler call() throws Exception {
        return new GlobalCashier3DSV2ActionHandler();
      }
    }); register(IGlobalCashierMerchantResponseHandler.class, GlobalCashierMerchantResponseHandler.class, new Callable<GlobalCashierMerchantResponseHandler>() {
      @Override
      public GlobalCashierMerchantResponseHandler call() throws Exception {
        return new GlobalCashierMerchantResponseHandler();
      }
    }); register(MerchantRequestHandler.class, MerchantRequestHandlerImpl.class, new Callable<MerchantRequestHandlerImpl>() {
      // MerchantRequestHandler is imported from global.didi.pay.merchant.processor and paired with
      // MerchantRequestHandlerImpl.
      @Override
      public MerchantRequestHandlerImpl call() throws Exception {
        return new MerchantRequestHandlerImpl();
      }
    }); register(IFastPayProcessor.class, FastPayProcessorImpl.class, new Callable<FastPayProcessorImpl>() {
      @Override
      public FastPayProcessorImpl call() throws Exception {
        return new FastPayProcessorImpl();
      }
    }); register(ISodaCashierProcessor.class, SodaCashierProcessor.class, new Callable<SodaCashierProcessor>() {
      @Override
      public SodaCashierProcessor call() throws Exception {
        return new SodaCashierProcessor();
      }
    }); register(IGlobalCashierMultiVerifyActionHandler.class, GlobalCashierMultiVerifyActionHandler.class, new Callable<GlobalCashierMultiVerifyActionHandler>() {
      // GlobalCashierMultiVerifyActionHandler is imported from the verify subpackage, unlike the
      // other core handlers, which come from the spi package.
      @Override
      public GlobalCashierMultiVerifyActionHandler call() throws Exception {
        return new GlobalCashierMultiVerifyActionHandler();
      }
    }); register(IGlobalCashierAddCardActionHandler.class, GlobalCashierAddCardActionHandler.class, new Callable<GlobalCashierAddCardActionHandler>() {
      @Override
      public GlobalCashierAddCardActionHandler call() throws Exception {
        return new GlobalCashierAddCardActionHandler();
      }
    }); register(IGlobalCashierAppToAppRedirectActionHandler.class, GlobalCashierAppToAppRedirectActionHandler.class, new Callable<GlobalCashierAppToAppRedirectActionHandler>() {
      @Override
      public GlobalCashierAppToAppRedirectActionHandler call() throws Exception {
        return new GlobalCashierAppToAppRedirectActionHandler();
      }
    }); register(IGlobalCashierCloseCashierActionHandler.class, GlobalCashierCloseCashierActionHandler.class, new Callable<GlobalCashierCloseCashierActionHandler>() {
      @Override
      public GlobalCashierCloseCashierActionHandler call() throws Exception {
        return new GlobalCashierCloseCashierActionHandler();
      }
    }); register(IGlobalCashierConfirmPayActionHandler.class, GlobalCashierConfirmPayActionHandler.class, new Callable<GlobalCashierConfirmPayActionHandler>() {
      @Override
      public GlobalCashierConfirmPayActionHandler call() throws Exception {
        return new GlobalCashierConfirmPayActionHandler();
      }
    }); register(IGlobalCashierOpenUrlActionHandler.class, GlobalCashierOpenUrlActionHandler.class, new Callable<GlobalCashierOpenUrlActionHandler>() {
      @Override
      public GlobalCashierOpenUrlActionHandler call() throws Exception {
        return new GlobalCashierOpenUrlActionHandler();
      }
    }); register(IGlobalCashierPasswordActionHandler.class, GlobalCashierPasswordActionHandler.class, new Callable<GlobalCashierPasswordActionHandler>() {
      @Override
      public GlobalCashierPasswordActionHandler call() throws Exception {
        return new GlobalCashierPasswordActionHandler();
      }
    }); register(IGlobalCashierProcessor.class, GlobalCashierProcessorImpl.class, new Callable<GlobalCashierProcessorImpl>() {
      // IGlobalCashierProcessor is keyed to GlobalCashierProcessorImpl.
      @Override
      public GlobalCashierProcessorImpl call() throws Exception {
        return new GlobalCashierProcessorImpl();
      }
    }); register(IGlobalCashierRandomVerifyActionHandler.class, GlobalCashierRandomVerifyActionHandler.class, new Callable<GlobalCashierRandomVerifyActionHandler>() {
      @Override
      public GlobalCashierRandomVerifyActionHandler call() throws Exception {
        return new GlobalCashierRandomVerifyActionHandler();
      }
    }); register(IGlobalCashierSignUpActionHandler.class, GlobalCashierSignUpActionHandler.class, new Callable<GlobalCashierSignUpActionHandler>() {
      @Override
      public GlobalCashierSignUpActionHandler call() throws Exception {
        return new GlobalCashierSignUpActionHandler();
      }
    }); register(IGlobalCashierTopUpActionHandler.class, GlobalCashierTopUpActionHandler.class, new Callable<GlobalCashierTopUpActionHandler>() {
      @Override
      public GlobalCashierTopUpActionHandler call() throws Exception {
        return new GlobalCashierTopUpActionHandler();
      }
    }); register(IGlobalCashierUpdateCardInfoActionHandler.class, GlobalCashierUpdateCardInfoActionHandler.class, new Callable<GlobalCashierUpdateCardInfoActionHandler>() {
      @Override
      public GlobalCashierUpdateCardInfoActionHandler call() throws Exception {
        return new GlobalCashierUpdateCardInfoActionHandler();
      }
    }); register(IMBaseUrlAdmin.class, com.didiglobal.driver.core.sdk.im.IMApiUrlGlobal.class, new Callable<com.didiglobal.driver.core.sdk.im.IMApiUrlGlobal>() {
      // IMBaseUrlAdmin gets IMApiUrlGlobal.
      @Override
      public com.didiglobal.driver.core.sdk.im.IMApiUrlGlobal call() throws Exception {
        return new com.didiglobal.driver.core.sdk.im.IMApiUrlGlobal();
      }
    }); register(app.proxy.SchedulerApi.class, scheduler.SchedulerApiImpl.class, new Callable<scheduler.SchedulerApiImpl>() {
      @Override
      public scheduler.SchedulerApiImpl call() throws Exception {
        return new scheduler.SchedulerApiImpl();
      }
    }); register(shareplatform.SharePlatform.class, shareplatform.LinkSharePlatform.class, new Callable<shareplatform.LinkSharePlatform>() {
      // Opens shareplatform.SharePlatform. It gets seven adjacent entries: Link, Message,
      // WrappedSharePlatform, Email, Sms, Social and System, in that order.
      @Override
      public shareplatform.LinkSharePlatform call() throws Exception {
        return new shareplatform.LinkSharePlatform();
      }
    }); register(shareplatform.SharePlatform.class, shareplatform.MessageSharePlatform.class, new Callable<shareplatform.MessageSharePlatform>() {
      @Override
      public shareplatform.MessageSharePlatform call() throws Exception {
        return new shareplatform.MessageSharePlatform();
      }
    }); register(shareplatform.SharePlatform.class, com.didi.onekeyshare.wrapper.WrappedSharePlatform.class, new Callable<com.didi.onekeyshare.wrapper.WrappedSharePlatform>() {
      @Override
      public com.didi.onekeyshare.wrapper.WrappedSharePlatform call() throws Exception {
        return new com.didi.onekeyshare.wrapper.WrappedSharePlatform();
      }
    }); register(shareplatform.SharePlatform.class, shareplatform.EmailSharePlatform.class, new Callable<shareplatform.EmailSharePlatform>() {
      @Override
      public shareplatform.EmailSharePlatform call() throws Exception {
        return new shareplatform.EmailSharePlatform();
      }
    }); register(shareplatform.SharePlatform.class, shareplatform.SmsSharePlatform.class, new Callable<shareplatform.SmsSharePlatform>() {
      @Override
      public shareplatform.SmsSharePlatform call() throws Exception {
        return new shareplatform.SmsSharePlatform();
      }
    }); register(shareplatform.SharePlatform.class, shareplatform.SocialSharePlatform.class, new Callable<shareplatform.SocialSharePlatform>() {
      @Override
      public shareplatform.SocialSharePlatform call() throws Exception {
        return new shareplatform.SocialSharePlatform();
      }
    }); register(shareplatform.SharePlatform.class, shareplatform.SystemSharePlatform.class, new Callable<shareplatform.SystemSharePlatform>() {
      // Seventh and last SharePlatform entry.
      @Override
      public shareplatform.SystemSharePlatform call() throws Exception {
        return new shareplatform.SystemSharePlatform();
      }
    }); register(toggleapi.ToggleProvider.class, toggle.ToggleProviderImpl.class, new Callable<toggle.ToggleProviderImpl>() {
      // First of two toggleapi.ToggleProvider entries; ApolloToggleProvider iterates second.
      @Override
      public toggle.ToggleProviderImpl call() throws Exception {
        return new toggle.ToggleProviderImpl();
      }
    }); register(toggleapi.ToggleProvider.class, com.didi.sdk.apollo.ApolloToggleProvider.class, new Callable<com.didi.sdk.apollo.ApolloToggleProvider>() {
      @Override
      public com.didi.sdk.apollo.ApolloToggleProvider call() throws Exception {
        return new com.didi.sdk.apollo.ApolloToggleProvider();
      }
    }); register(netconfig.HostConfig.class, netconfig.impl.HostConfigImpl.class, new Callable<netconfig.impl.HostConfigImpl>() {
      // The three netconfig interfaces each get one implementation from netconfig.impl.
      @Override
      public netconfig.impl.HostConfigImpl call() throws Exception {
        return new netconfig.impl.HostConfigImpl();
      }
    }); register(netconfig.HeaderConfig.class, netconfig.impl.HeaderConfigImpl.class, new Callable<netconfig.impl.HeaderConfigImpl>() {
      @Override
      public netconfig.impl.HeaderConfigImpl call() throws Exception {
        return new netconfig.impl.HeaderConfigImpl();
      }
    }); register(netconfig.RetryConfig.class, netconfig.impl.RetryConfigImpl.class, new Callable<netconfig.impl.RetryConfigImpl>() {
      @Override
      public netconfig.impl.RetryConfigImpl call() throws Exception {
        return new netconfig.impl.RetryConfigImpl();
      }
    }); register(RpcInterceptor.class, WalletRpcCommonParamInterceptor.class, new Callable<WalletRpcCommonParamInterceptor>() {
      // Fourth RpcInterceptor entry, after WalletParamsHttpRpcInterceptor, TMXHttpRpcInterceptor
      // and AuthInterceptor.
      @Override
      public WalletRpcCommonParamInterceptor call() throws Exception {
        return new WalletRpcCommonParamInterceptor();
      }
    }); register(maprouterapi.VendorApi.class, com.didichuxing.map.quarovan.sdk.VendorProvider.class, new Callable<com.didichuxing.map.quarovan.sdk.VendorProvider>() {
      @Override
      public com.didichuxing.map.quarovan.sdk.VendorProvider call() throws Exception {
        return new com.didichuxing.map.quarovan.sdk.VendorProvider();
      }
    }); register(hostplugin.HostPlugin.class, hostapi.PrimaryHostPlugin.class, new Callable<hostapi.PrimaryHostPlugin>() {
      // First of two hostplugin.HostPlugin entries; SecondaryHostPlugin follows.
      @Override
      public hostapi.PrimaryHostPlugin call() throws Exception {
        return new hostapi.PrimaryHostPlugin();
      }
    }); register(hostplugin.HostPlugin.class, hostapi.SecondaryHostPlugin.class, new Callable<hostapi.SecondaryHostPlugin>() {
      @Override
      public hostapi.SecondaryHostPlugin call() throws Exception {
        return new hostapi.SecondaryHostPlugin();
      }
    }); register(IKycGuidesRule.class, AntiGuidesRule.class, new Callable<AntiGuidesRule>() {
      // Opens IKycGuidesRule. It gets eight adjacent rules: Anti, Crypto, FullKyc, Pix,
      // PrepaidCard, PrimaryKyc, Pwd and UnBlock, in that order.
      @Override
      public AntiGuidesRule call() throws Exception {
        return new AntiGuidesRule();
      }
    }); register(IKycGuidesRule.class, CryptoGuidesRule.class, new Callable<CryptoGuidesRule>() {
      @Override
      public CryptoGuidesRule call() throws Exception {
        return new CryptoGuidesRule();
      }
    }); register(IKycGuidesRule.class, FullKycGuidesRule.class, new Callable<FullKycGuidesRule>() {
      @Override
      public FullKycGuidesRule call() throws Exception {
        return new FullKycGuidesRule();
      }
    }); register(IKycGuidesRule.class, PixGuidesRule.class, new Callable<PixGuidesRule>() {
      @Override
      public PixGuidesRule call() throws Exception {
        return new PixGuidesRule();
      }
    }); register(IKycGuidesRule.class, PrepaidCardRule.class, new Callable<PrepaidCardRule>() {
      @Override
      public PrepaidCardRule call() throws Exception {
        return new PrepaidCardRule();
      }
    }); register(IKycGuidesRule.class, PrimaryKycGuidesRule.class, new Callable<PrimaryKycGuidesRule>() {
      @Override
      public PrimaryKycGuidesRule call() throws Exception {
        return new PrimaryKycGuidesRule();
      }
    }); register(IKycGuidesRule.class, PwdGuidesRule.class, new Callable<PwdGuidesRule>() {
      @Override
      public PwdGuidesRule call() throws Exception {
        return new PwdGuidesRule();
      }
    }); register(IKycGuidesRule.class, UnBlockGuidesRule.class, new Callable<UnBlockGuidesRule>() {
      // Eighth and last IKycGuidesRule entry.
      @Override
      public UnBlockGuidesRule call() throws Exception {
        return new UnBlockGuidesRule();
      }
    }); register(RpcInterceptor.class, DomainMonitorInterceptor.class, new Callable<DomainMonitorInterceptor>() {
      // Fifth RpcInterceptor entry.
      @Override
      public DomainMonitorInterceptor call() throws Exception {
        return new DomainMonitorInterceptor();
      }
    }); register(zenledor.RequestListener2.class, zenledor.FilteredTracker.class, new Callable<zenledor.FilteredTracker>() {
      // zenledor.RequestListener2 and zenledor.RequestFinishListener are separate keys, each with
      // one implementation from the same package.
      @Override
      public zenledor.FilteredTracker call() throws Exception {
        return new zenledor.FilteredTracker();
      }
    }); register(zenledor.RequestFinishListener.class, zenledor.NetworkParamsLogger.class, new Callable<zenledor.NetworkParamsLogger>() {
      @Override
      public zenledor.NetworkParamsLogger call() throws Exception {
        return new zenledor.NetworkParamsLogger();
      }
    }); register(IAnalytics.class, GMSAnalytics.class, new Callable<GMSAnalytics>() {
      // The IAnalytics, ICollector, IMSType, IAccountChooser, IAppUpdateManager, ITokenOperation
      // and IAdOperation keys that follow each get exactly one GMS-prefixed implementation.
      @Override
      public GMSAnalytics call() throws Exception {
        return new GMSAnalytics();
      }
    }); register(ICollector.class, GMSCollector.class, new Callable<GMSCollector>() {
      @Override
      public GMSCollector call() throws Exception {
        return new GMSCollector();
      }
    }); register(IMSType.class, GMSType.class, new Callable<GMSType>() {
      @Override
      public GMSType call() throws Exception {
        return new GMSType();
      }
    }); register(IAccountChooser.class, GMSAccountChooser.class, new Callable<GMSAccountChooser>() {
      @Override
      public GMSAccountChooser call() throws Exception {
        return new GMSAccountChooser();
      }
    }); register(IAppUpdateManager.class, GMSAppUpdateManager.class, new Callable<GMSAppUpdateManager>() {
      @Override
      public GMSAppUpdateManager call() throws Exception {
        return new GMSAppUpdateManager();
      }
    }); register(ITokenOperation.class, GMSTokenOperation.class, new Callable<GMSTokenOperation>() {
      @Override
      public GMSTokenOperation call() throws Exception {
        return new GMSTokenOperation();
      }
    }); register(IAdOperation.class, GMSAdOperation.class, new Callable<GMSAdOperation>() {
      @Override
      public GMSAdOperation call() throws Exception {
        return new GMSAdOperation();
      }
    }); register(compassapi.CompassCallback.class, compass.CompassBridge.class, new Callable<compass.CompassBridge>() {
      // compassapi.CompassCallback gets CompassBridge.
      @Override
      public compass.CompassBridge call() throws Exception {
        return new compass.CompassBridge();
      }
    }); register(compass.FlagStore.class, compass.FlagStore.class, new Callable<compass.FlagStore>() {
      // The store's constructor is private and its flags live in the instance: every lookup gets
      // the one store made here, so a flag put by one caller is read by the next.
      private compass.FlagStore store;

      // Unlike the other factories, this Callable keeps the object it built in its own field, so
      // the first instantiate call creates the store and every later call returns that same
      // object.
      @Override
      public compass.FlagStore call() throws Exception {
        // instantiate holds the class lock while it runs this factory, and it is the only path to
        // this Callable, so two threads cannot both see null here and build two stores.
        if (store == null) {
          // Finds the no-argument constructor whatever its access level. If the class had none,
          // NoSuchMethodException would pass out through instantiate.
          java.lang.reflect.Constructor<compass.FlagStore> constructor = compass.FlagStore.class.getDeclaredConstructor();
          // Without this, newInstance on a private constructor throws IllegalAccessException.
          constructor.setAccessible(true);
          // If the constructor throws, newInstance wraps the exception in
          // InvocationTargetException, nothing is assigned, and the field stays null, so the next
          // call tries again.
          store = constructor.newInstance();
        }
        // Same object on every call, so state set on the store through one lookup is visible to
        // the next one.
        return store;
      }
    }); register(RpcInterceptor.class, GlobalDomainInteceptor.class, new Callable<GlobalDomainInteceptor>() {
      // Sixth RpcInterceptor entry; the class name is spelled as its declaration spells it.
      @Override
      public GlobalDomainInteceptor call() throws Exception {
        return new GlobalDomainInteceptor();
      }
    }); register(omegatrack.EventTrackApi.class, omegatrack.EventTracker.class, new Callable<omegatrack.EventTracker>() {
      // The five omegatrack APIs that follow each get a matching tracker class from the same
      // package, one implementation per key.
      @Override
      public omegatrack.EventTracker call() throws Exception {
        return new omegatrack.EventTracker();
      }
    }); register(omegatrack.PageTrackApi.class, omegatrack.PageTracker.class, new Callable<omegatrack.PageTracker>() {
      @Override
      public omegatrack.PageTracker call() throws Exception {
        return new omegatrack.PageTracker();
      }
    }); register(omegatrack.ErrorTrackApi.class, omegatrack.ErrorTracker.class, new Callable<omegatrack.ErrorTracker>() {
      @Override
      public omegatrack.ErrorTracker call() throws Exception {
        return new omegatrack.ErrorTracker();
      }
    }); register(omegatrack.NetTrackApi.class, omegatrack.NetTracker.class, new Callable<omegatrack.NetTracker>() {
      @Override
      public omegatrack.NetTracker call() throws Exception {
        return new omegatrack.NetTracker();
      }
    }); register(omegatrack.UserTrackApi.class, omegatrack.UserTracker.class, new Callable<omegatrack.UserTracker>() {
      @Override
      public omegatrack.UserTracker call() throws Exception {
        return new omegatrack.UserTracker();
      }
    }); register(RpcInterceptor.class, LoginNetInterceptor.class, new Callable<LoginNetInterceptor>() {
      // Seventh RpcInterceptor entry.
      @Override
      public LoginNetInterceptor call() throws Exception {
        return new LoginNetInterceptor();
      }
    }); register(pay.BundleDispatcher.class, FirebaseProviderImpl.class, new Callable<FirebaseProviderImpl>() {
      // pay.BundleDispatcher is keyed to FirebaseProviderImpl.
      @Override
      public FirebaseProviderImpl call() throws Exception {
        return new FirebaseProviderImpl();
      }
    }); register(pay.LocationReporter.class, mas.sdk.bridge.MasSdkBridge.class, new Callable<mas.sdk.bridge.MasSdkBridge>() {
      // pay.LocationReporter gets MasSdkBridge.
      @Override
      public mas.sdk.bridge.MasSdkBridge call() throws Exception {
        return new mas.sdk.bridge.MasSdkBridge();
      }
    }); register(IAppFlyer.class, DDGmsAppFlyer.class, new Callable<DDGmsAppFlyer>() {
      @Override
      public DDGmsAppFlyer call() throws Exception {
        return new DDGmsAppFlyer();
      }
    }); register(app.driver.proxy.LocationApi.class, j00.LocationServiceImpl.class, new Callable<j00.LocationServiceImpl>() {
      // app.driver.proxy.LocationApi is keyed to j00.LocationServiceImpl.
      @Override
      public j00.LocationServiceImpl call() throws Exception {
        return new j00.LocationServiceImpl();
      }
    }); register(ApplicationLifecycleListener.class, app.pushsetup.PushAppLifecycleListener.class, new Callable<app.pushsetup.PushAppLifecycleListener>() {
      // Sixth ApplicationLifecycleListener entry.
      @Override
      public app.pushsetup.PushAppLifecycleListener call() throws Exception {
        return new app.pushsetup.PushAppLifecycleListener();
      }
    }); register(PushTokenListener.class, app.pushsetup.PushTokenHandler.class, new Callable<app.pushsetup.PushTokenHandler>() {
      // PushTokenListener is imported from com.didi.sdk.push and gets PushTokenHandler.
      @Override
      public app.pushsetup.PushTokenHandler call() throws Exception {
        return new app.pushsetup.PushTokenHandler();
      }
    }); register(RpcInterceptor.class, HttpHeaderReqInterceptor.class, new Callable<HttpHeaderReqInterceptor>() {
      // Eighth RpcInterceptor entry.
      @Override
      public HttpHeaderReqInterceptor call() throws Exception {
        return new HttpHeaderReqInterceptor();
      }
    }); register(IBffParamsService.class, BffParamsSecurityService.class, new Callable<BffParamsSecurityService>() {
      // IBffParamsService is keyed to BffParamsSecurityService.
      @Override
      public BffParamsSecurityService call() throws Exception {
        return new BffParamsSecurityService();
      }
    }); register(RpcInterceptor.class, BffIntercepter.class, new Callable<BffIntercepter>() {
      // Ninth RpcInterceptor entry.
      @Override
      public BffIntercepter call() throws Exception {
        return new BffIntercepter();
      }
    }); register(okhttp3.Interceptor.class, com.didi.security.wireless.adapter.OkHttpAuthInterceptor.class, new Callable<com.didi.security.wireless.adapter.OkHttpAuthInterceptor>() {
      // Opens okhttp3.Interceptor, which is a separate key from RpcInterceptor. Each lookup
      // returns only its own list; this one gets four entries in all.
      @Override
      public com.didi.security.wireless.adapter.OkHttpAuthInterceptor call() throws Exception {
        return new com.didi.security.wireless.adapter.OkHttpAuthInterceptor();
      }
    }); register(okhttp3.Interceptor.class, com.didi.security.wireless.adapter.OkHttpSecurityInterceptor.class, new Callable<com.didi.security.wireless.adapter.OkHttpSecurityInterceptor>() {
      // Second okhttp3.Interceptor entry.
      @Override
      public com.didi.security.wireless.adapter.OkHttpSecurityInterceptor call() throws Exception {
        return new com.didi.security.wireless.adapter.OkHttpSecurityInterceptor();
      }
    }); register(com.didichuxing.bigdata.dp.locsdk.LocationConfigProvider.class, locconfig.LocationConfigProviderImpl.class, new Callable<locconfig.LocationConfigProviderImpl>() {
      @Override
      public locconfig.LocationConfigProviderImpl call() throws Exception {
        return new locconfig.LocationConfigProviderImpl();
      }
    }); register(trackapi.TrackConfig.class, locconfig.TrackConfigImpl.class, new Callable<locconfig.TrackConfigImpl>() {
      // trackapi.TrackConfig and geofenceapi.GeofenceConfig, registered next, both take
      // implementations from the locconfig package, one each.
      @Override
      public locconfig.TrackConfigImpl call() throws Exception {
        return new locconfig.TrackConfigImpl();
      }
    }); register(geofenceapi.GeofenceConfig.class, locconfig.GeofenceConfigImpl.class, new Callable<locconfig.GeofenceConfigImpl>() {
      @Override
      public locconfig.GeofenceConfigImpl call() throws Exception {
        return new locconfig.GeofenceConfigImpl();
      }
    }); register(mapapi.MapConfig.class, mapconfig.MapConfigImpl.class, new Callable<mapconfig.MapConfigImpl>() {
      @Override
      public mapconfig.MapConfigImpl call() throws Exception {
        return new mapconfig.MapConfigImpl();
      }
    }); register(RpcInterceptor.class, IMNetAddHeaderTokenInterceptor.class, new Callable<IMNetAddHeaderTokenInterceptor>() {
      // Tenth RpcInterceptor entry. Its Rabbit sibling, registered next, goes into the
      // okhttp3.Interceptor set as that set's third entry.
      @Override
      public IMNetAddHeaderTokenInterceptor call() throws Exception {
        return new IMNetAddHeaderTokenInterceptor();
      }
    }); register(okhttp3.Interceptor.class, IMNetAddHeaderTokenInterceptorRabbit.class, new Callable<IMNetAddHeaderTokenInterceptorRabbit>() {
      @Override
      public IMNetAddHeaderTokenInterceptorRabbit call() throws Exception {
        return new IMNetAddHeaderTokenInterceptorRabbit();
      }
    }); register(IMHostService.class, imhost.IMHostServiceImpl.class, new Callable<imhost.IMHostServiceImpl>() {
      // IMHostService is keyed to imhost.IMHostServiceImpl.
      @Override
      public imhost.IMHostServiceImpl call() throws Exception {
        return new imhost.IMHostServiceImpl();
      }
    }); register(imapi.IMUtilApi.class, com.didi.beatles.im.utils.IMUtilImpl.class, new Callable<com.didi.beatles.im.utils.IMUtilImpl>() {
      @Override
      public com.didi.beatles.im.utils.IMUtilImpl call() throws Exception {
        return new com.didi.beatles.im.utils.IMUtilImpl();
      }
    }); register(improtocol.IMSessionApi.class, imsession.IMSessionApiImpl.class, new Callable<imsession.IMSessionApiImpl>() {
      @Override
      public imsession.IMSessionApiImpl call() throws Exception {
        return new imsession.IMSessionApiImpl();
      }
    }); register(RpcInterceptor.class, TeemoInterceptor.class, new Callable<TeemoInterceptor>() {
      // Eleventh RpcInterceptor entry.
      @Override
      public TeemoInterceptor call() throws Exception {
        return new TeemoInterceptor();
      }
    }); register(IMPluginService.class, IMRobotPluginService.class, new Callable<IMRobotPluginService>() {
      // First of two IMPluginService entries; IMGetStreetPluginService follows.
      @Override
      public IMRobotPluginService call() throws Exception {
        return new IMRobotPluginService();
      }
    }); register(IMPluginService.class, IMGetStreetPluginService.class, new Callable<IMGetStreetPluginService>() {
      @Override
      public IMGetStreetPluginService call() throws Exception {
        return new IMGetStreetPluginService();
      }
    }); register(okhttp3.Interceptor.class, com.didichuxing.security.challenge.ChallengeOkHttpInterceptor.class, new Callable<com.didichuxing.security.challenge.ChallengeOkHttpInterceptor>() {
      // Fourth and last okhttp3.Interceptor entry.
      @Override
      public com.didichuxing.security.challenge.ChallengeOkHttpInterceptor call() throws Exception {
        return new com.didichuxing.security.challenge.ChallengeOkHttpInterceptor();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.AboutRoute.class, new Callable<deeplink.AboutRoute>() {
      // Opens deeplink.DeepLinkRoute, which gets twenty-one adjacent routes. They iterate
      // alphabetically only because they were written in that order; the set itself never sorts.
      @Override
      public deeplink.AboutRoute call() throws Exception {
        return new deeplink.AboutRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.BalanceRoute.class, new Callable<deeplink.BalanceRoute>() {
      @Override
      public deeplink.BalanceRoute call() throws Exception {
        return new deeplink.BalanceRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.CardRoute.class, new Callable<deeplink.CardRoute>() {
      @Override
      public deeplink.CardRoute call() throws Exception {
        return new deeplink.CardRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.DocumentRoute.class, new Callable<deeplink.DocumentRoute>() {
      @Override
      public deeplink.DocumentRoute call() throws Exception {
        return new deeplink.DocumentRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.EarningsRoute.class, new Callable<deeplink.EarningsRoute>() {
      @Override
      public deeplink.EarningsRoute call() throws Exception {
        return new deeplink.EarningsRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.FeedbackRoute.class, new Callable<deeplink.FeedbackRoute>() {
      @Override
      public deeplink.FeedbackRoute call() throws Exception {
        return new deeplink.FeedbackRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.GuideRoute.class, new Callable<deeplink.GuideRoute>() {
      @Override
      public deeplink.GuideRoute call() throws Exception {
        return new deeplink.GuideRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.HelpRoute.class, new Callable<deeplink.HelpRoute>() {
      @Override
      public deeplink.HelpRoute call() throws Exception {
        return new deeplink.HelpRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.IncomeRoute.class, new Callable<deeplink.IncomeRoute>() {
      @Override
      public deeplink.IncomeRoute call() throws Exception {
        return new deeplink.IncomeRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.JobRoute.class, new Callable<deeplink.JobRoute>() {
      @Override
      public deeplink.JobRoute call() throws Exception {
        return new deeplink.JobRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.KycRoute.class, new Callable<deeplink.KycRoute>() {
      @Override
      public deeplink.KycRoute call() throws Exception {
        return new deeplink.KycRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.LoginRoute.class, new Callable<deeplink.LoginRoute>() {
      @Override
      public deeplink.LoginRoute call() throws Exception {
        return new deeplink.LoginRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.MessageRoute.class, new Callable<deeplink.MessageRoute>() {
      @Override
      public deeplink.MessageRoute call() throws Exception {
        return new deeplink.MessageRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.OrderRoute.class, new Callable<deeplink.OrderRoute>() {
      @Override
      public deeplink.OrderRoute call() throws Exception {
        return new deeplink.OrderRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.ProfileRoute.class, new Callable<deeplink.ProfileRoute>() {
      @Override
      public deeplink.ProfileRoute call() throws Exception {
        return new deeplink.ProfileRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.QueueRoute.class, new Callable<deeplink.QueueRoute>() {
      @Override
      public deeplink.QueueRoute call() throws Exception {
        return new deeplink.QueueRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.RatingRoute.class, new Callable<deeplink.RatingRoute>() {
      @Override
      public deeplink.RatingRoute call() throws Exception {
        return new deeplink.RatingRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.SettingRoute.class, new Callable<deeplink.SettingRoute>() {
      @Override
      public deeplink.SettingRoute call() throws Exception {
        return new deeplink.SettingRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.TripRoute.class, new Callable<deeplink.TripRoute>() {
      @Override
      public deeplink.TripRoute call() throws Exception {
        return new deeplink.TripRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.UpdateRoute.class, new Callable<deeplink.UpdateRoute>() {
      @Override
      public deeplink.UpdateRoute call() throws Exception {
        return new deeplink.UpdateRoute();
      }
    }); register(deeplink.DeepLinkRoute.class, deeplink.VehicleRoute.class, new Callable<deeplink.VehicleRoute>() {
      // Twenty-first and last DeepLinkRoute entry.
      @Override
      public deeplink.VehicleRoute call() throws Exception {
        return new deeplink.VehicleRoute();
      }
    }); register(IDomainService.class, domainconfig.DomainServiceImpl.class, new Callable<domainconfig.DomainServiceImpl>() {
      // First of three IDomainService entries; OmegaDomainService follows, and AppDomainService
      // comes later as the third.
      @Override
      public domainconfig.DomainServiceImpl call() throws Exception {
        return new domainconfig.DomainServiceImpl();
      }
    }); register(IDomainService.class, com.didichuxing.omega.sdk.common.OmegaDomainService.class, new Callable<com.didichuxing.omega.sdk.common.OmegaDomainService>() {
      @Override
      public com.didichuxing.omega.sdk.common.OmegaDomainService call() throws Exception {
        return new com.didichuxing.omega.sdk.common.OmegaDomainService();
      }
    }); register(pushapi.PushReceiverApi.class, com.didi.sdk.push.PushReceiver.class, new Callable<com.didi.sdk.push.PushReceiver>() {
      // First of three pushapi.PushReceiverApi entries.
      @Override
      public com.didi.sdk.push.PushReceiver call() throws Exception {
        return new com.didi.sdk.push.PushReceiver();
      }
    }); register(pushapi.PushReceiverApi.class, com.didi.sdk.push.PushMessageReceiver.class, new Callable<com.didi.sdk.push.PushMessageReceiver>() {
      // Second PushReceiverApi entry. The same class is registered again right after, under
      // pushext.PushExtensionApi.
      @Override
      public com.didi.sdk.push.PushMessageReceiver call() throws Exception {
        return new com.didi.sdk.push.PushMessageReceiver();
      }
    }); register(pushext.PushExtensionApi.class, com.didi.sdk.push.PushMessageReceiver.class, new Callable<com.didi.sdk.push.PushMessageReceiver>() {
      // PushMessageReceiver now belongs to two services but has one factory: this Callable
      // replaces the previous one. Each instantiate call still returns a new object, so the two
      // services never share an instance through this registry.
      @Override
      public com.didi.sdk.push.PushMessageReceiver call() throws Exception {
        return new com.didi.sdk.push.PushMessageReceiver();
      }
    }); register(com.didi.sdk.push.PushConnectionListener.class, com.didi.sdk.push.PushConnectionLogger.class, new Callable<com.didi.sdk.push.PushConnectionLogger>() {
      // Opens com.didi.sdk.push.PushConnectionListener with PushConnectionLogger; Monitor, Tracker
      // and Reporter follow, making four entries.
      @Override
      public com.didi.sdk.push.PushConnectionLogger call() throws Exception {
        return new com.didi.sdk.push.PushConnectionLogger();
      }
    }); register(com.didi.sdk.push.PushConnectionListener.class, com.didi.sdk.push.PushConnectionMonitor.class, new Callable<com.didi.sdk.push.PushConnectionMonitor>() {
      @Override
      public com.didi.sdk.push.PushConnectionMonitor call() throws Exception {
        return new com.didi.sdk.push.PushConnectionMonitor();
      }
    }); register(com.didi.sdk.push.PushConfig.class, PushConfigImpl.class, new Callable<PushConfigImpl>() {
      // com.didi.sdk.push.PushConfig gets PushConfigImpl, which is imported.
      @Override
      public PushConfigImpl call() throws Exception {
        return new PushConfigImpl();
      }
    }); register(com.didi.sdk.push.PushConnectionListener.class, PushConnectionTracker.class, new Callable<PushConnectionTracker>() {
      // Third PushConnectionListener entry; PushConnectionTracker is imported.
      @Override
      public PushConnectionTracker call() throws Exception {
        return new PushConnectionTracker();
      }
    }); register(com.didi.sdk.push.PushDispatcher.class, PushDispatcherImpl.class, new Callable<PushDispatcherImpl>() {
      // com.didi.sdk.push.PushDispatcher is keyed to PushDispatcherImpl.
      @Override
      public PushDispatcherImpl call() throws Exception {
        return new PushDispatcherImpl();
      }
    }); register(utilitiesapi.UtilitiesService.class, CsUtilitiesServiceProvider.class, new Callable<CsUtilitiesServiceProvider>() {
      @Override
      public CsUtilitiesServiceProvider call() throws Exception {
        return new CsUtilitiesServiceProvider();
      }
    }); register(pushapi.PushReceiverApi.class, com.didi.sdk.push.ui.PushUiReceiver.class, new Callable<com.didi.sdk.push.ui.PushUiReceiver>() {
      // Third and last PushReceiverApi entry.
      @Override
      public com.didi.sdk.push.ui.PushUiReceiver call() throws Exception {
        return new com.didi.sdk.push.ui.PushUiReceiver();
      }
    }); register(IDomainService.class, app.domain.AppDomainService.class, new Callable<app.domain.AppDomainService>() {
      // Third and last IDomainService entry.
      @Override
      public app.domain.AppDomainService call() throws Exception {
        return new app.domain.AppDomainService();
      }
    }); register(com.didi.sdk.push.PushConnectionListener.class, com.didi.sdk.push.PushConnectionReporter.class, new Callable<com.didi.sdk.push.PushConnectionReporter>() {
      // Fourth and last PushConnectionListener entry.
      @Override
      public com.didi.sdk.push.PushConnectionReporter call() throws Exception {
        return new com.didi.sdk.push.PushConnectionReporter();
      }
    }); register(com.didichuxing.foundation.util.ProviderComponent.class, com.didichuxing.foundation.net.rpc.http.HttpRequestComponent.class, new Callable<com.didichuxing.foundation.net.rpc.http.HttpRequestComponent>() {
      // ProviderComponent gets two entries, HttpRequestComponent and then HttpResponseComponent.
      @Override
      public com.didichuxing.foundation.net.rpc.http.HttpRequestComponent call() throws Exception {
        return new com.didichuxing.foundation.net.rpc.http.HttpRequestComponent();
      }
    }); register(com.didichuxing.foundation.util.ProviderComponent.class, com.didichuxing.foundation.net.rpc.http.HttpResponseComponent.class, new Callable<com.didichuxing.foundation.net.rpc.http.HttpResponseComponent>() {
      @Override
      public com.didichuxing.foundation.net.rpc.http.HttpResponseComponent call() throws Exception {
        return new com.didichuxing.foundation.net.rpc.http.HttpResponseComponent();
      }
    }); register(com.didichuxing.foundation.rpc.RpcClientFactory.class, HttpRpcClientFactory.class, new Callable<HttpRpcClientFactory>() {
      // RpcClientFactory is keyed to HttpRpcClientFactory, which is imported.
      @Override
      public HttpRpcClientFactory call() throws Exception {
        return new HttpRpcClientFactory();
      }
    }); register(IFinAuthService.class, FinAuthService.class, new Callable<FinAuthService>() {
      @Override
      public FinAuthService call() throws Exception {
        return new FinAuthService();
      }
    }); register(pin.ui.PinEnterListener.class, PixReceiveScanClickDelegateImpl.class, new Callable<PixReceiveScanClickDelegateImpl>() {
      // First of two pin.ui.PinEnterListener entries; ScanClickDelegateImpl follows.
      @Override
      public PixReceiveScanClickDelegateImpl call() throws Exception {
        return new PixReceiveScanClickDelegateImpl();
      }
    }); register(pin.ui.PinEnterListener.class, ScanClickDelegateImpl.class, new Callable<ScanClickDelegateImpl>() {
      @Override
      public ScanClickDelegateImpl call() throws Exception {
        return new ScanClickDelegateImpl();
      }
    }); register(ScanSchemeDispatcherDelegate.class, ScanSchemeDelegateImpl.class, new Callable<ScanSchemeDelegateImpl>() {
      // Second and last ScanSchemeDispatcherDelegate entry.
      @Override
      public ScanSchemeDelegateImpl call() throws Exception {
        return new ScanSchemeDelegateImpl();
      }
    }); register(pay.AnalyticsApi.class, com.didiglobal.driver.AppsFlyerAdapter.class, new Callable<com.didiglobal.driver.AppsFlyerAdapter>() {
      // AppsFlyerAdapter is registered under pay.AnalyticsApi here and under
      // app.driver.proxy.AppsFlyerApi next. It appears in both sets but keeps one factory.
      @Override
      public com.didiglobal.driver.AppsFlyerAdapter call() throws Exception {
        return new com.didiglobal.driver.AppsFlyerAdapter();
      }
    }); register(app.driver.proxy.AppsFlyerApi.class, com.didiglobal.driver.AppsFlyerAdapter.class, new Callable<com.didiglobal.driver.AppsFlyerAdapter>() {
      // This Callable replaces the one just stored for AppsFlyerAdapter. Both build a new object,
      // so instantiate behaves the same under either service.
      @Override
      public com.didiglobal.driver.AppsFlyerAdapter call() throws Exception {
        return new com.didiglobal.driver.AppsFlyerAdapter();
      }
    }); register(pay.ServiceLifecycle.class, com.didiglobal.driver.GmsPlayServicesChecker.class, new Callable<com.didiglobal.driver.GmsPlayServicesChecker>() {
      @Override
      public com.didiglobal.driver.GmsPlayServicesChecker call() throws Exception {
        return new com.didiglobal.driver.GmsPlayServicesChecker();
      }
    }); register(tabletapi.TabletModeApi.class, tablet.TabletModeImpl.class, new Callable<tablet.TabletModeImpl>() {
      // tabletapi.TabletModeApi, app.landscape.TabletWhitelist and
      // landscape.TabletLandscapeListeners each get one implementation from the tablet package.
      @Override
      public tablet.TabletModeImpl call() throws Exception {
        return new tablet.TabletModeImpl();
      }
    }); register(app.landscape.TabletWhitelist.class, tablet.TabletConfigImpl.class, new Callable<tablet.TabletConfigImpl>() {
      @Override
      public tablet.TabletConfigImpl call() throws Exception {
        return new tablet.TabletConfigImpl();
      }
    }); register(landscape.TabletLandscapeListeners.class, tablet.TabletLandscapeImpl.class, new Callable<tablet.TabletLandscapeImpl>() {
      @Override
      public tablet.TabletLandscapeImpl call() throws Exception {
        return new tablet.TabletLandscapeImpl();
      }
    }); register(db.NavChecker.class, com.didiglobal.driver.GoogleNavChecker.class, new Callable<com.didiglobal.driver.GoogleNavChecker>() {
      // db.NavChecker is keyed to GoogleNavChecker.
      @Override
      public com.didiglobal.driver.GoogleNavChecker call() throws Exception {
        return new com.didiglobal.driver.GoogleNavChecker();
      }
    }); register(pay.UriResolver.class, com.didiglobal.driver.StoreUriProvider.class, new Callable<com.didiglobal.driver.StoreUriProvider>() {
      @Override
      public com.didiglobal.driver.StoreUriProvider call() throws Exception {
        return new com.didiglobal.driver.StoreUriProvider();
      }
    }); register(app.map.scene.QuaroVanViewFactory.class, com.didiglobal.driver.QuaroVanViewProvider.class, new Callable<com.didiglobal.driver.QuaroVanViewProvider>() {
      @Override
      public com.didiglobal.driver.QuaroVanViewProvider call() throws Exception {
        return new com.didiglobal.driver.QuaroVanViewProvider();
      }
    }); register(app.startup3.InitJob.class, driver.modules.FeatureModule.class, new Callable<driver.modules.FeatureModule>() {
      // FeatureModule, ExtensionModule and ServiceModule are the last three InitJob registrations
      // in the block.
      @Override
      public driver.modules.FeatureModule call() throws Exception {
        return new driver.modules.FeatureModule();
      }
    }); register(app.startup3.InitJob.class, driver.modules.ExtensionModule.class, new Callable<driver.modules.ExtensionModule>() {
      @Override
      public driver.modules.ExtensionModule call() throws Exception {
        return new driver.modules.ExtensionModule();
      }
    }); register(app.startup3.InitJob.class, driver.modules.ServiceModule.class, new Callable<driver.modules.ServiceModule>() {
      // Last InitJob entry, so it iterates after every other job.
      @Override
      public driver.modules.ServiceModule call() throws Exception {
        return new driver.modules.ServiceModule();
      }
    }); register(app.driver.proxy.UserInfoApi.class, com.didiglobal.driver.ServerUrlProvider.class, new Callable<com.didiglobal.driver.ServerUrlProvider>() {
      @Override
      public com.didiglobal.driver.ServerUrlProvider call() throws Exception {
        return new com.didiglobal.driver.ServerUrlProvider();
      }
    }); register(ApplicationLifecycleListener.class, com.didiglobal.driver.MainApplicationLifecycleListener.class, new Callable<com.didiglobal.driver.MainApplicationLifecycleListener>() {
      // Seventh ApplicationLifecycleListener entry.
      @Override
      public com.didiglobal.driver.MainApplicationLifecycleListener call() throws Exception {
        return new com.didiglobal.driver.MainApplicationLifecycleListener();
      }
    }); register(pay.AppInfo2.class, com.didiglobal.driver.ThirdPartyConfig.class, new Callable<com.didiglobal.driver.ThirdPartyConfig>() {
      @Override
      public com.didiglobal.driver.ThirdPartyConfig call() throws Exception {
        return new com.didiglobal.driver.ThirdPartyConfig();
      }
    }); register(app.driver.proxy.AppConfigApi.class, com.didiglobal.driver.DriverAppConfig.class, new Callable<com.didiglobal.driver.DriverAppConfig>() {
      @Override
      public com.didiglobal.driver.DriverAppConfig call() throws Exception {
        return new com.didiglobal.driver.DriverAppConfig();
      }
    }); register(ui.inflater.ViewCreatedListener.class, app.viewfactory.ViewCreatedLogger.class, new Callable<app.viewfactory.ViewCreatedLogger>() {
      // Second ViewCreatedListener entry.
      @Override
      public app.viewfactory.ViewCreatedLogger call() throws Exception {
        return new app.viewfactory.ViewCreatedLogger();
      }
    }); register(ApplicationLifecycleListener.class, app.galmedor.SolteTixAppListener.class, new Callable<app.galmedor.SolteTixAppListener>() {
      // Eighth ApplicationLifecycleListener entry.
      @Override
      public app.galmedor.SolteTixAppListener call() throws Exception {
        return new app.galmedor.SolteTixAppListener();
      }
    }); register(login.sdk.CertVerifier.class, OpenCertificationManager.class, new Callable<OpenCertificationManager>() {
      // Second and last login.sdk.CertVerifier entry; OpenCertificationManager is imported.
      @Override
      public OpenCertificationManager call() throws Exception {
        return new OpenCertificationManager();
      }
    }); register(RpcInterceptor.class, WalletHeaderHttpRpcInterceptor.class, new Callable<WalletHeaderHttpRpcInterceptor>() {
      // Twelfth RpcInterceptor entry.
      @Override
      public WalletHeaderHttpRpcInterceptor call() throws Exception {
        return new WalletHeaderHttpRpcInterceptor();
      }
    }); register(ApplicationLifecycleListener.class, com.didiglobal.driver.core.sdk.hybrid.HybridAppLifecycleListener.class, new Callable<com.didiglobal.driver.core.sdk.hybrid.HybridAppLifecycleListener>() {
      // Ninth ApplicationLifecycleListener entry.
      @Override
      public com.didiglobal.driver.core.sdk.hybrid.HybridAppLifecycleListener call() throws Exception {
        return new com.didiglobal.driver.core.sdk.hybrid.HybridAppLifecycleListener();
      }
    }); register(ApplicationLifecycleListener.class, app.flutter4.FlutterInitializer.class, new Callable<app.flutter4.FlutterInitializer>() {
      // Tenth and last ApplicationLifecycleListener entry. The class sits under this key and not
      // under InitJob, because the first argument alone decides the set.
      @Override
      public app.flutter4.FlutterInitializer call() throws Exception {
        return new app.flutter4.FlutterInitializer();
      }
    }); register(RpcInterceptor.class, DiChallengeInterceptor.class, new Callable<DiChallengeInterceptor>() {
      // Thirteenth RpcInterceptor entry.
      @Override
      public DiChallengeInterceptor call() throws Exception {
        return new DiChallengeInterceptor();
      }
    }); register(safetyapi.ContactsServerService.class, safetyapi.BffContactsServerService.class, new Callable<safetyapi.BffContactsServerService>() {
      // safetyapi.ContactsServerService gets BffContactsServerService from the same package.
      @Override
      public safetyapi.BffContactsServerService call() throws Exception {
        return new safetyapi.BffContactsServerService();
      }
    }); register(app.proxy2.FeatureFlags.class, com.didiglobal.driver.comp.velvebex.spi.VelveBexFeatureFlags.class, new Callable<com.didiglobal.driver.comp.velvebex.spi.VelveBexFeatureFlags>() {
      // app.proxy2.FeatureFlags is keyed to VelveBexFeatureFlags.
      @Override
      public com.didiglobal.driver.comp.velvebex.spi.VelveBexFeatureFlags call() throws Exception {
        return new com.didiglobal.driver.comp.velvebex.spi.VelveBexFeatureFlags();
      }
    }); register(ui.inflater.ViewCreatedListener.class, ui.listener.ViewCreatedTracker.class, new Callable<ui.listener.ViewCreatedTracker>() {
      // Third and last ViewCreatedListener entry.
      @Override
      public ui.listener.ViewCreatedTracker call() throws Exception {
        return new ui.listener.ViewCreatedTracker();
      }
    }); register(RpcInterceptor.class, SignInterceptor.class, new Callable<SignInterceptor>() {
      // Fourteenth RpcInterceptor entry.
      @Override
      public SignInterceptor call() throws Exception {
        return new SignInterceptor();
      }
    }); register(RpcInterceptor.class, DiminaInterceptor.class, new Callable<DiminaInterceptor>() {
      // Fifteenth and last RpcInterceptor entry, and the final registration in the block, so it
      // iterates last among RpcInterceptor classes.
      @Override
      public DiminaInterceptor call() throws Exception {
        // When this Callable returns, the static initializer is done and both maps hold their
        // final contents.
        return new DiminaInterceptor();
      }
    });

  }

}
