package com.google.android.libraries.navigation.internal.usage3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.packages.PackageUtils;

/** Handles data about the app that uses this API. */
public final class AppInfo2 {

    private final Supplier<String> packageName;
    private final Supplier<String> appSignature;
    private final Supplier<String> installer;

    public AppInfo2(Context context) {
        // Memoized so each value is computed once on first use and reused after that.
        this.packageName =
                Suppliers.memoize(
                        new Supplier<String>() {
                            @Override
                            public String get() {
                                return context.getPackageName();
                            }
                        });

        this.appSignature =
                Suppliers.memoize(
                        new Supplier<String>() {
                            @Override
                            public String get() {
                                // Calls getPackageName, so the signature lookup reuses the
                                // memoized package name.
                                return PackageUtils.INSTANCE.getSignature(context, getPackageName());
                            }
                        });

        this.installer =
                Suppliers.memoize(
                        () -> PackageUtils.getInstaller(context.getPackageManager(), getPackageName()));
    }

    /** Returns the installed application's installer for the current application. */
    public String getInstaller() {
        return installer.get();
    }

    /** Returns the installed application's package for the current application. */
    public String getPackageName() {
        return packageName.get();
    }

    /** Returns the installed application's signature for the current application. */
    public String getSignature() {
        return appSignature.get();
    }
}
