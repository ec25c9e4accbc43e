/*
 * Turns a UsageServiceProvider into a UsageRpc by calling its createService.
 */
package com.google.android.libraries.navigation.internal.usage2;

public final class UsageServiceFactory {
    static UsageRpc create(UsageServiceProvider usageServiceProvider) {
        return usageServiceProvider.createService();
    }
}
