/*
 * Creates usage-reporting transports that send requests over Cronet to a server URL chosen for
 * each call. The constructor reads a URL override from the app's manifest metadata once. Each
 * createTransport then resolves the URL from that override, the configuration Record and a
 * production default. It passes that URL, together with the shared engine, clock, executor and
 * AppInfo2, to a new UsageCall.
 */
package com.google.android.libraries.navigation.internal.usage3;

import android.content.Context;
import android.content.pm.PackageManager;

import com.didiglobal.driver.core.support.util.hook.AssitHookUtil;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.request4.RequestBuilderImpl;
import com.google.android.libraries.navigation.internal.rpc.RpcOptions;
import com.google.android.libraries.navigation.internal.transport.TransportProvider;
import com.google.android.libraries.navigation.internal.messages6.Record;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.proto.Message;
import com.google.android.libraries.navigation.internal.transport.Launcher;

import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

public class UsageReportingClient implements TransportProvider {
    private static final Logger2 logger = Logger2.getLogger("com/google/android/libraries/navigation/internal/xf/s");
    /**
     * Fixed at construction by resolveMetadata; it becomes an always-empty supplier when the
     * package lookup throws.
     */
    private final Supplier<String> urlOverride;
    private final CronetEngine cronetEngine;
    private final Clock clock;
    private final Executor executor;
    private final AppInfo2 contextService;
    /**
     * Queried lazily in resolveUrl, and only when the override names no known host, so
     * configuration changes reach later calls.
     */
    private final Provider2<Record> configProvider;

    /**
     * Known usage server hosts; EMPTY has an empty url, which resolveUrl treats as no match.
     */
    private enum ServerEndpoint {
        PROD("navigationsdkusage.googleapis.com"),
        STAGING("staging-navigationsdkusage.sandbox.googleapis.com"),
        AUTOPUSH("autopush-navigationsdkusage.sandbox.googleapis.com"),
        EMPTY(""),
        ;

        public final String url;
        private final String host;

        ServerEndpoint(String host2) {
            this.host = host2;
            // Prefixes the https scheme and appends the reportUsage path to the host; an empty
            // host keeps the url empty so that callers can test for it.
            this.url = host2.isEmpty() ? "" : "https://" + host2 + "/v1:reportUsage";
        }

        /**
         * Exact, case-sensitive match on the bare host; a full URL, an unknown host or null all
         * give EMPTY.
         */
        static ServerEndpoint fromHost(String host2) {
            if (PROD.host.equals(host2)) {
                return PROD;
            }
            if (STAGING.host.equals(host2)) {
                return STAGING;
            }
            if (AUTOPUSH.host.equals(host2)) {
                return AUTOPUSH;
            }
            return EMPTY;
        }
    }

    public UsageReportingClient(CronetEngine cronetEngine2, Clock clock2, Executor executor2, AppInfo2 contextService2,
            Provider2<Record> configProvider2, Context context) {
        this.cronetEngine = cronetEngine2;
        this.clock = clock2;
        this.executor = executor2;
        this.contextService = contextService2;
        this.configProvider = configProvider2;
        this.urlOverride = resolveMetadata(context);
    }

    @Override
    public final <S extends Message> Launcher<S> createTransport(Message request, RpcOptions options,
            RequestBuilderImpl requestBuilder) {
        // Resolved on every call rather than cached, so each transport sees the current override
        // and configuration.
        String url = resolveUrl();
        return new UsageCall<>(request,
                url,
                this.cronetEngine,
                options,
                this.contextService,
                this.clock,
                this.executor);
    }

    private static Supplier<String> resolveMetadata(Context context) {
        // A NameNotFoundException or NullPointerException during the lookup or the bundle wrapping
        // falls back to EmptyUrlSupplier, whose empty string maps to EMPTY.
        try {
            String packageName = context.getPackageName();
            return Suppliers.from(new BundleUrlSupplier(
                    AssitHookUtil.getApplicationInfo(context.getPackageManager(), packageName, 128).metaData));
        } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
            return Suppliers.from(EmptyUrlSupplier.EMPTY);
        }
    }

    // Manifest override if it names a known host, then the configured value, else production.
    String resolveUrl() {
        String url = ServerEndpoint.fromHost(this.urlOverride.get()).url;
        if (url.isEmpty()) {
            // Example: the override is an unknown host, so fromHost gives EMPTY with an empty url.
            // The Record's name is then used, and if that is also empty the PROD url is returned.
            url = this.configProvider.get().name;
        }
        return url.isEmpty() ? ServerEndpoint.PROD.url : url;
    }
}
