package model;

import netrequest.RequestInfo;

/**
 * A request that the domain monitor's interceptors report as it starts: its sign (the url
 * without its query, util.Context2.getSign) is its url, its path the API name, with the request
 * id when the client gives one. The body and the client's name are taken but no listener reads
 * them.
 */
public class DomainRequest extends RequestInfo {

    public DomainRequest(String sign, String host, String path) {
        this(sign, host, path, null);
    }

    public DomainRequest(String sign, String host, String path, String requestId) {
        super(sign, path, requestId);
    }

    public DomainRequest(String sign, String host, String path, String requestId, String body, String client) {
        this(sign, host, path, requestId);
    }
}
