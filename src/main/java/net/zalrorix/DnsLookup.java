/*
 * Extracts the host from a URL and resolves it with a single CNAME query, returning the name found
 * or an empty string.
 */
package net.zalrorix;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class DnsLookup {
    public static String resolve(String url, String preferredDns) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = "";
        // A URL without a scheme, such as "example.com", throws here and leaves host empty, so the
        // method returns "".
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        // send blocks the calling thread until a reply arrives, and getResult is "" whenever
        // nothing was decoded.
        DnsQuery dnsQuery = new DnsQuery(host, "8.8.8.8");
        dnsQuery.send();
        return dnsQuery.getResult();
    }
}
