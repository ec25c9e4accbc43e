package dnsconfig;

import java.util.List;

/**
 * The HTTP DNS settings: the app's name with the DNS service, the user's name and tags.
 */
public class HttpDnsConfig {

    public String appInfo;
    public String nickname;
    public List<String> tags;
}
