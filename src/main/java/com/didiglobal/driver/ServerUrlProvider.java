/*
 * Supplies server endpoints through the UserInfoApi interface, whose getter names do not describe
 * what they return. Each getter returns either a literal or a value fetched from
 * DomainUrlProvider, DomainHosts or BuildConfig at call time. Nothing is cached here, so a change
 * in DomainUrlProvider shows up on the next call.
 */
package com.didiglobal.driver;

import com.didiglobal.BuildConfig;

import app.driver.proxy.UserInfoApi;

import registry.AutoRegistered;

/**
 * Registered URL source. Fixed strings are hard-coded here; the rest come from DomainUrlProvider
 * or BuildConfig. UserInfoApi's getters carry these addresses under other names, in the same
 * order (getUserName the api url, getToken the push host, getCarNo the api v2 other url,
 * getLicense the api v2 url...).
 */
@AutoRegistered
public class ServerUrlProvider implements UserInfoApi {
    /**
     * Same source as getHostAddr; both return DomainUrlProvider.getApiUrl.
     */
    @Override
    public String getUserName() {
        return DomainUrlProvider.getApiUrl();
    };
    @Override
    public String getAvatarUrl() {
        // Returns an empty string rather than null.
        return "";
    }

    @Override
    public String getNickname() {
        return "https://hd.ridehail.example/d?";
    }

    @Override
    public String getEmail() {
        return DomainUrlProvider.getPassportUrl();
    }

    @Override
    public String getCity() {
        return DomainUrlProvider.getApmUrl();
    }


    @Override
    public String getToken() {
        return DomainUrlProvider.getPushHost();
    }

    /**
     * The only int getter: the push port that goes with the host returned by getToken.
     */
    @Override
    public int getUserType() {
        return DomainUrlProvider.getPushPort();
    }

    @Override
    public String getPhone() {
        return "https://cashier.ridehail.example/";
    }

    @Override
    public String getDriverId() {
        return DomainUrlProvider.getMessageUrl();
    }

    /**
     * Returns the DomainHosts.HOSTS array itself, not a copy, so a caller that changes an element
     * changes it for every later caller.
     */
    @Override
    public String[] getTags() {
        return DomainHosts.HOSTS;
    }

    @Override
    public String getRegion() {
        return "https://apimap.ridehail.example/im/innerbroker/api/";
    }

    @Override
    public String getCompany() {
        return "https://api-sec.ridehail.example/sec/risk-gateway/common/";
    }

    @Override
    public String getAddress() {
        return DomainUrlProvider.getIdCollectorUrl();
    }

    @Override
    public String getSex() {
        return "https://as.ridehail.example/";
    }

    /**
     * Unlike the other DomainUrlProvider calls here, this one passes the key fee_detail_h5_url to
     * getHttpsUrl.
     */
    @Override
    public String getBirthday() {
        return DomainUrlProvider.getHttpsUrl("fee_detail_h5_url");
    }


    /**
     * A bare host name with no scheme or path, as in getCarColor, while the other non-empty
     * literals here are full https addresses.
     */
    @Override
    public String getNationality() {
        return "omgup.ridehail.example";
    }

    @Override
    public String getIdNumber() {
        return DomainUrlProvider.getCatchDataUrl();
    }

    /**
     * Taken from the generated BuildConfig, so the suffixes are fixed when the app is built and
     * returned as the same array each time.
     */
    @Override
    public String[] getLanguages() {
        return BuildConfig.REGION_SUFFIXES;
    }

    @Override
    public String getCarNo() {
        return DomainUrlProvider.getApiV2OtherUrl();
    }

    @Override
    public String getCarModel() {
        return DomainUrlProvider.getApiBaseUrl();
    }

    @Override
    public String getCarColor() {
        return "api-sec.ridehail.example";
    }

    @Override
    public String getLicense() {
        return DomainUrlProvider.getApiV2Url();
    }

    @Override
    public String getCreateTime() {
        return DomainUrlProvider.getLionUrl();
    }

    @Override
    public String getUpdateTime() {
        return "https://api.ridehail.example/gulfstream";
    }

    @Override
    public String getStatus() {
        return "https://page.ridehail.example/global/driver/apps/reward/reward-activity-v2/index.html";
    }

    @Override
    public String getRemark() {
        return DomainUrlProvider.getFmsUrl();
    }

    @Override
    public String getExtra() {
        return DomainUrlProvider.getMsgMonitorUrl();
    }

    @Override
    public String getSource() {
        return DomainUrlProvider.getMsggateUrl();
    }

    /**
     * getNationality returns a fixed host, while this one gets its host from DomainUrlProvider on
     * each call.
     */
    @Override
    public String getChannel() {
        return DomainUrlProvider.getOmgupHost();
    }

    /** The Bff gateway: the back end's one server here. */
    @Override
    public String getHostAddr() {
        return DomainUrlProvider.getApiUrl();
    }
}
