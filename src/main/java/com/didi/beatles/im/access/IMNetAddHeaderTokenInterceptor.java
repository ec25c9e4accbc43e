/*
 * Adds the current app token as a "token" header to outgoing HTTP requests whose URL contains one
 * of three fixed resource paths, and passes every other request through as it is. The constructor
 * reads the header-token switch once and registers a listener so that each experiment state change
 * reads it again. intercept checks the enable flag and the URL first, then rebuilds the request
 * with a fresh header before handing it to the chain.
 */
package com.didi.beatles.im.access;

import com.didi.beatles.im.utils.IMLog;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.RpcChain;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import im.core2.AppInfoHelper;
import im.core2.HeaderTokenSwitch;

import listener2.StateListener;

import experiment.ExperimentManager;

import registry.AutoRegistered;

@AutoRegistered
public final class IMNetAddHeaderTokenInterceptor implements RpcInterceptor<HttpRequest, HttpResponse2> {

    private boolean enable = true;

    private final StateListener stateChangeListener = new StateListener() {
        @Override
        public final void onStateChanged() {
            IMNetAddHeaderTokenInterceptor.this.updateApollo();
        }
    };

    private List<String> needUrlList;

    public IMNetAddHeaderTokenInterceptor() {
        updateApollo();
        ExperimentManager.addListener(stateChangeListener);
        needUrlList = Arrays.asList(new String[]{"/gift/obtain_token/resource/im_voice_ns/",
                "/gift/static/imvoice/",
                "/gift/static/imimage/"});
    }

    /**
     * Sets enable to false when the switch reports disabled, and otherwise leaves the flag as it
     * is.
     */
    private void updateApollo() {
        if (HeaderTokenSwitch.isDisabled()) {
            enable = false;
        }
    }

    @Override
    @Nullable
    public HttpResponse2 intercept(@Nullable RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        boolean urlSwitchOn = false;
        if (enable) {
            String url = null;
            if (chain != null) {
                final HttpRequest request = chain.getRequest();
                if (request != null) {
                    url = request.getUrl();
                }
            }

            // only requests whose url matches one of the listed paths get the token header
            if (!(url == null || url.length() == 0) && needUrlList != null) {
                for (String needUrl : needUrlList) {
                    // This is a plain substring test, so a URL such as
                    // /files/gift/static/imimage/a.png matches the third path.
                    if (url.contains(needUrl)) {
                        IMLog.b("IMNetAddHeaderTokenInterceptor url=" + url);
                        urlSwitchOn = true;
                        break;
                    }
                }
            }
        }

        if (urlSwitchOn) {
            final HttpRequest request = chain != null ? chain.getRequest() : null;
            final HttpRequest.Builder builder = request != null ? request.newBuilder() : null;
            if (builder != null) {
                // Any existing token headers are removed first so the request carries exactly one
                // token value.
                builder.removeHeaders("token");
            }
            if (builder != null) {
                builder.addHeader("token", AppInfoHelper.getToken());
            }
            return chain != null ? chain.proceed(builder != null ? builder.build() : null) : null;
        } else {
            // If the switch is disabled, the URL is null or empty, or no path matches, the
            // original request goes on untouched.
            return chain != null ? chain.proceed(chain.getRequest()) : null;
        }
    }

    @NotNull
    public Class<? extends Interceptor> okInterceptor() {
        return IMNetAddHeaderTokenInterceptorRabbit.class;
    }

}
