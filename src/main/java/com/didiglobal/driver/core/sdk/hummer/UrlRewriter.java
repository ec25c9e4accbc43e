/*
 * Maps a URL to its replacement, used for debug rewriting of hummer page URLs.
 */
package com.didiglobal.driver.core.sdk.hummer;

public interface UrlRewriter {
    String rewriteUrl(String originUrl);
}
