/*
 * Declares one check that takes a permission name and answers with a boolean.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter;

import org.jetbrains.annotations.NotNull;

public interface PermissionChecker {
    boolean checkPermission(@NotNull String str);
}
