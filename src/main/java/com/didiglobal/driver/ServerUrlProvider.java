package com.didiglobal.driver;

import com.didiglobal.BuildConfig;

import app.driver.proxy.UserInfoApi;

import registry.AutoRegistered;

/**
 * Registered URL source. Fixed strings are hard-coded here; the rest come from DomainUrlProvider
 * or BuildConfig.
 */
@AutoRegistered
public class ServerUrlProvider implements UserInfoApi {
    @Override
    public String getApiUrl() {
        return DomainUrlProvider.getApiUrl();
    };
    @Override
    public String getExtraUrl() {
        // Always empty.
        return "";
    }

    @Override
    public String getHdUrl() {
        // Ends with "?" so callers can append query parameters directly.
        return "https://hd.ridehail.example/d?";
    }

    @Override
    public String getPassportUrl() {
        return DomainUrlProvider.getPassportUrl();
    }

    @Override
    public String getApmUrl() {
        return DomainUrlProvider.getApmUrl();
    }


    @Override
    public String getPushHost() {
        return DomainUrlProvider.getPushHost();
    }

    @Override
    public int getPushPort() {
        return DomainUrlProvider.getPushPort();
    }

    @Override
    public String getCashierUrl() {
        return "https://cashier.ridehail.example/";
    }

    @Override
    public String getMessageUrl() {
        return DomainUrlProvider.getMessageUrl();
    }

    @Override
    public String[] getDomainHosts() {
        // Returns the shared array itself, so a caller that writes to it changes it for everyone.
        return DomainHosts.HOSTS;
    }

    @Override
    public String getImBrokerUrl() {
        return "https://apimap.ridehail.example/im/innerbroker/api/";
    }

    @Override
    public String getRiskGatewayUrl() {
        return "https://api-sec.ridehail.example/sec/risk-gateway/common/";
    }

    @Override
    public String getIdCollectorUrl() {
        return DomainUrlProvider.getIdCollectorUrl();
    }

    @Override
    public String getAsUrl() {
        return "https://as.ridehail.example/";
    }

    @Override
    public String getFeeDetailUrl() {
        // Looked up by key from DomainUrlProvider.
        return DomainUrlProvider.getHttpsUrl("fee_detail_h5_url");
    }


    @Override
    public String getOmgupDomain() {
        return "omgup.ridehail.example";
    }

    @Override
    public String getCatchDataUrl() {
        return DomainUrlProvider.getCatchDataUrl();
    }

    @Override
    public String[] getRegionSuffixes() {
        // Returns the BuildConfig array directly, not a copy.
        return BuildConfig.REGION_SUFFIXES;
    }

    @Override
    public String getApiV2OtherUrl() {
        return DomainUrlProvider.getApiV2OtherUrl();
    }

    @Override
    public String getApiBaseUrl() {
        return DomainUrlProvider.getApiBaseUrl();
    }

    @Override
    public String getSecurityHost() {
        // A bare host name with no scheme, unlike getRiskGatewayUrl.
        return "api-sec.ridehail.example";
    }

    @Override
    public String getApiV2Url() {
        return DomainUrlProvider.getApiV2Url();
    }

    @Override
    public String getLionUrl() {
        return DomainUrlProvider.getLionUrl();
    }

    @Override
    public String getGulfstreamUrl() {
        return "https://api.ridehail.example/gulfstream";
    }

    @Override
    public String getRewardPageUrl() {
        return "https://page.ridehail.example/global/driver/apps/reward/reward-activity-v2/index.html";
    }

    @Override
    public String getFmsUrl() {
        return DomainUrlProvider.getFmsUrl();
    }

    @Override
    public String getMsgMonitorUrl() {
        return DomainUrlProvider.getMsgMonitorUrl();
    }

    @Override
    public String getMsggateUrl() {
        return DomainUrlProvider.getMsggateUrl();
    }

    @Override
    public String getOmgupHost() {
        return DomainUrlProvider.getOmgupHost();
    }
}
