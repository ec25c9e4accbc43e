/*
 * Configures the NetSdk HTTP stack and HttpDnsManager, then calls BffConfigurer. initDidiNet
 * installs an IPv6 skip policy and initializes NetSdk. It then registers a region code, an A/B
 * provider, event and statistics sinks, a per-request config provider and a push handler, and
 * starts HTTP DNS with a source for the signing interceptor. SignInterceptorGetter searches
 * ServiceLocator Converters for one that turns an RpcInterceptor into an Interceptor and applies
 * it to a new SignInterceptor. When none matches, it falls back to a pass-through interceptor.
 */
package com.didiglobal.driver.core.app.init.base;

import app.net.BffConfigurer;

import proxy.AppInfoProvider;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;
import app.core.log.DriverLogger;
import app.services.ServiceLocator;

import com.didi.sdk.push.PushHandler;
import com.didi.security.wireless.adapter.SignInterceptor;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.DriverApplicationLifecycleListener;
import com.didichuxing.driver.sdk.ExperimentFactory;
import com.didichuxing.driver.sdk.RegionChecker;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.util.Converter;
import com.didichuxing.foundation.util.TypeResolver;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import didihttp.HttpClientContext;
import didihttp.Interceptor;
import didihttp.Response;
import didihttp.StatisticalCallback;
import didihttp.StatisticalContext;

import didihttpdns.HttpDnsManager;

import didinet.EventSink;
import didinet.NetSdk;

import registry.AutoRegistered;

import app.startup3.InitJob;

import dnsconfig.HttpDnsConfig;

import dnshook.HttpDnsCallback;
import dnshook.SignInterceptorProvider;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@AutoRegistered
public class NetworkInit extends InitJob {

    private static void initDidiNet(ApplicationHost host) {
        NetSdk didiNet = NetSdk.getInstance();
        // The skip policy is installed before both NetSdk.init and HttpDnsManager.init. It rereads
        // the whether_to_skip_ipv6 toggle on every call, and a null result means do not skip.
        HttpDnsManager.getInstance().setSkipPolicy(new HttpDnsManager.SkipPolicy() {
            @Override
            public boolean shouldSkip(InetSocketAddress inetSocketAddress) {
                ExperimentResult result = ExperimentManager.queryToggle("whether_to_skip_ipv6", false);
                // The address only goes into the log, so one toggle value decides alike for every
                // address.
                boolean isForbidDidiHttpIpv6Logic = (result != null && result.isAllow());
                DriverLogger.getInstance().debugMessage("isForbidDidiHttpIpv6Logic = " + isForbidDidiHttpIpv6Logic + ", inetSocketAddress = " + inetSocketAddress);
                return isForbidDidiHttpIpv6Logic;
            }
        });
        didiNet.init(host.getApplication());
        // Only these two regions set a region code; any other region leaves NetSdk with whatever
        // default it has.
        if (RegionChecker.isRegion("latin")) {
            didiNet.setRegionCode("LDSJ");
        } else if (RegionChecker.isRegion("australia")) {
            didiNet.setRegionCode("AXSJ");
        }
        didiNet.setAbTestProvider(new ExperimentFactory());
        didiNet.setEventSink(new EventSink() {
            @Override
            public void report(String eventId, String paramsName, Map map) {
                OmegaSDKAdapter.trackEvent(eventId, paramsName, map);
            }
        });
        // Each request's statistics go to the tracker as a raw Map. The url is put first and
        // context.fillData adds its fields after, so a url key written by fillData would replace
        // it.
        didiNet.setStatisticsInterceptor(new StatisticalCallback() {

            @Override
            public void onStatistical(StatisticalContext context) {
                Map params = new HashMap<>();
                params.put("url", context.getRequest().url().toString());
                context.fillData(params);
                DriverApplicationLifecycleListener.analyticsTracker.trackHttpTransactionEvent(params);
            }
        });
        // Each provide call builds a fresh Config from current state instead of reusing one.
        didiNet.setConfigProvider(new NetSdk.ConfigProvider() {
            @Override
            public NetSdk.Config provide() {
                NetSdk.Config paramBuilder = new NetSdk.Config();
                // Scene type is 1 while the app is in the foreground and 2 otherwise.
                paramBuilder.setSceneType(DriverApplication.getInstance().isForeground() ? 1 : 2);
                // A city id that is null or not a number leaves the Config's city unset instead of
                // failing the call.
                try {
                    paramBuilder.setCityId(Integer.parseInt(UserSession.getInstance().getCityId()));
                } catch (NumberFormatException ignored) {
                }
                // Flow mark 1 needs the flow_mark toggle and also either a debuggable build or
                // channel id 20679. For example, toggle on with a release build and channel 20679
                // gives 1, while toggle off never sets it.
                if (ExperimentManager.getToggle("flow_mark").isAllow()) {
                    if (DriverApplication.getInstance().isDebuggable() || "20679".equals(UserSession.getInstance().getChannelId())) {
                        paramBuilder.setFlowMark(1);
                    }
                }
                return paramBuilder;
            }
        });

        // App info, nickname and tags are read once here, at init time.
        HttpDnsConfig httpDnsConfig = new HttpDnsConfig();
        httpDnsConfig.appInfo = AppInfoProvider.getInstance().getAppInfo();
        httpDnsConfig.nickname = UserInfoFacade.getInstance().getNickname();
        // Arrays.asList returns a fixed-size list backed by the tags array, and a null array would
        // throw NullPointerException here.
        httpDnsConfig.tags = Arrays.asList(UserInfoFacade.getInstance().getTags());
        // The anonymous HttpDnsCallback overrides nothing, and a new SignInterceptorGetter
        // supplies the signing interceptor.
        HttpDnsManager.getInstance().init(host.getApplication(), httpDnsConfig, new HttpDnsCallback() {
        }, new NetworkInit.SignInterceptorGetter());

        didiNet.setPushHandler(new PushHandler());
    }

    /**
     * Picks the signing interceptor for HTTP DNS requests from the Converter services found by
     * ServiceLocator.
     */
    private static class SignInterceptorGetter implements SignInterceptorProvider {

        /**
         * Loaded once per getter and walked again on every getSignInterceptor call.
         */
        final ServiceLocator<Converter> providers = ServiceLocator.load(Converter.class);
        /**
         * This anonymous Converter exists only to obtain a Type for RpcInterceptor<HttpRequest,
         * HttpResponse2>, which is compared with each provider's source type. Its convert body
         * just satisfies the interface.
         */
        final Type signInterceptorType
                = TypeResolver.resolveType(new Converter<RpcInterceptor<HttpRequest, HttpResponse2>, Interceptor>() {
            @Override
            public Interceptor convert(RpcInterceptor<HttpRequest, HttpResponse2> call, Object... os) {
                return null;
            }
        });
        /**
         * A single fallback instance that forwards the request unchanged, shared by every call
         * that finds no match.
         */
        final Interceptor passThroughInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };

        @Override
        public Interceptor getSignInterceptor(HttpClientContext requestChain) {
            // The first provider whose source type equals signInterceptorType and whose target is
            // Interceptor wins. Each matching call builds a new SignInterceptor and passes the
            // request context as the extra convert argument.
            for (Converter entry : providers) {
                entry.toString();
                if (signInterceptorType.equals(entry.getSourceType())
                        && Interceptor.class.equals(entry.getTargetType())) {
                    return (Interceptor) entry.convert(
                            new SignInterceptor(), requestChain);
                }
            }
            // With no matching provider, requests pass through this hook unchanged.
            return passThroughInterceptor;
        }
    }

    @Override
    public void init(ApplicationHost host) {
        // The network stack is set up before BffConfigurer.configure runs.
        initDidiNet(host);
        BffConfigurer.configure();
    }

    @Override
    public String getName() {
        return "Network";
    }
}
