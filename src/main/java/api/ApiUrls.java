package api;

import com.didiglobal.driver.DomainUrlProvider;

/**
 * The face and appeal services' addresses: each api, named as the risk gateway names it, on the
 * back end's server (the setting server_base_url).
 */
public final class ApiUrls {

    private ApiUrls() {
    }

    public static String getUrl(String apiName) {
        return DomainUrlProvider.getApiUrl() + "sec/risk-gateway/common/" + apiName;
    }
}
