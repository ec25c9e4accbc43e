/*
 * Auto-registered UriResolver: resolve appends the package name to a store-app URI, and
 * resolveFallback appends it to a web store page URI.
 */
package com.didiglobal.driver;

import android.net.Uri;

import pay.UriResolver;

import registry.AutoRegistered;

@AutoRegistered
public class StoreUriProvider implements UriResolver {
    @Override
    public Uri resolve(String pkgName) {
        return Uri.parse("market://details?id=" + pkgName);
    }

    @Override
    public Uri resolveFallback(String pkgName) {
        return Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName);
    }

}
