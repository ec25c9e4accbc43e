/*
 * The kinds of offline instance; OfflineInstanceId.DISABLED uses DISABLED.
 */
package com.google.android.libraries.navigation.internal.gk;

public enum OfflineInstanceType {
   DISABLED,
   SINGLE_OWNER,
   DEPRECATED_MULTI_OWNER,
   INCOGNITO_DISABLED,
   INCOGNITO_SHARING_WITH_PRE_INCOGNITO
}
