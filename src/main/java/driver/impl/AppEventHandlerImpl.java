/*
 * Implements login lifecycle hooks for the driver app: wiping stored user data, building and
 * sending the login request, ending the tracking session, and reloading the function list. Each
 * method works only through app singletons or fresh objects, and the class holds no state of its
 * own.
 */
package driver.impl;

import app.announce.AnnounceRepository;
import app.driver.proxy.CountryInfo;
import app.driver.proxy.UserSession;
import app.listen.OrderSettings;

import com.didichuxing.driver.app.BaseApplication;
import com.didichuxing.driver.charge.ChargeManager;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitPrefs;
import com.didiglobal.service_api.model.NLoginResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import melbeza.DriverPreferences;
import melbeza.HomePreferences;

import login.LoginListener;

import registry.AutoRegistered;

import ordertrack.TrackCleaner;

import app.tracking.TrackerProxy;

import session.LogSink;

import pricing.FunctionListLoader;

@AutoRegistered
public class AppEventHandlerImpl implements LoginListener {

    /**
     * Resets the stored safety detail, home preferences, announcements, online flag and order
     * settings, flushes the charge manager and clears tracks.
     */
    @Override
    public void clearUserData() {
        SafetyToolkitPrefs.getInstance().clearCurrentDetail();
        HomePreferences.getInstance().clear();
        AnnounceRepository.getInstance(BaseApplication.getApplication()).clearAll();
        DriverPreferences.getInstance2().setOnline(false);
        OrderSettings.getInstance().resetOrderSettings();
        ChargeManager.getInstance().flush();
        TrackCleaner.clearAll();
    }

    @Override
    public void login(String dToken, String loginPhone, int pullCar, String pullCarExtData,
                      int loginBusinessPartner, ResponseCallback<NLoginResponse> resp) {
        // Country, language and token are read from singletons at call time, so the request
        // reflects whatever they hold at that moment.
        String country = CountryInfo.getInstance().getCountryCode();
        String lang = LanguageManager.getInstance().getLanguageOrDefault();
        String a3Token = UserSession.getInstance().getA3Token();
        // A null token is sent as an empty "a3_token" parameter instead of null.
        if (a3Token == null) {
            a3Token = "";
        }

        // The request is built with the ticket flag off, and dToken is passed explicitly as the
        // "ticket" parameter.
        NetRequest request = new NetRequest.Builder().setNeedTicket(false)
                .setApiName("dLogin")
                .addParam("ticket", dToken)
                .addParam("phone", loginPhone)
                .addParam("ostype", 2)
                .addParam("support_oth_phone", 1)
                .addParam("logintype", 1)
                .addParam("location_country", country)
                .addParam("lang", lang)
                .addParam("a3_token", a3Token)
                .build();

        // This method returns nothing; the login outcome goes only to resp.
        OneNetClient.getInstance().request(request, resp);
    }

    /**
     * Unlike clearUserData, this stops the tracker and marks the driver offline but leaves stored
     * preferences and announcements in place.
     */
    @Override
    public void clearSession() {
        LogSink.clear();
        TrackerProxy.getInstance().stop();
        DriverPreferences.getInstance2().setOnline(false);
    }

    /**
     * Each call builds a new loader and requests the function list. The phoneToken argument is not
     * read here.
     */
    @Override
    public void refreshFunctions(String phoneToken) {
        FunctionListLoader loader = new FunctionListLoader();
        loader.requestFunctions();
    }
}
