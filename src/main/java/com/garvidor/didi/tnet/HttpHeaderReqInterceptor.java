/*
 * Adds country and routing hints to every outgoing HTTP request before passing it down the chain.
 * It copies the request into a builder and sets a TripCountry header. It then builds a JSON object
 * with country, locale, language, an optional city id and a region key pair, and sends it
 * serialized in a second header.
 */
package com.garvidor.didi.tnet;

import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;

import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcInterceptor;
import com.didichuxing.foundation.rpc.RpcChain;

import registry.AutoRegistered;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegistered
public class HttpHeaderReqInterceptor implements HttpRpcInterceptor {

    public HttpHeaderReqInterceptor() {
    }

    @Override
    public HttpResponse2 intercept(RpcChain.Chain<HttpRequest, HttpResponse2> chain) throws IOException {
        HttpRequest request = chain.getRequest();
        HttpRequest.Builder builder = request.toBuilder();
        // The raw country code goes here, even when it is null, unlike the region value below.
        builder.addHeader("TripCountry", CountryInfo.getInstance().getCountryCode());
        //      灰度信息存放到header中
        JSONObject hint = new JSONObject();
        try {
            hint.put("trip_country", CountryInfo.getInstance().getCountryCode());
            hint.put("locale", CountryInfo.getInstance().getLocale());
            hint.put("lang", LanguageManager.getInstance().getLanguageOrDefault());
            String cityId = UserSession.getInstance().getCityId();
            if (cityId != null) {
                // The city id is sent as a JSON number, so its text must parse as an int.
                hint.put("location_cityid", Integer.valueOf(cityId));
            }
            String country = CountryInfo.getInstance().getCountryCode();
            hint.put("xregionkeyname", "deal_country");
            // A null country becomes an empty string, so the region pair is always present in the
            // hint.
            hint.put("xregionkeyvalue", country == null ? "" : country);
            // This header is added only if every put above succeeded.
            builder.addHeader("didi-header-hint-content", hint.toString());
        } catch (JSONException e) {
            // no opt
        }

        // The request proceeds whether or not the hint header was added.
        return chain.proceed(builder.build());
    }
}
