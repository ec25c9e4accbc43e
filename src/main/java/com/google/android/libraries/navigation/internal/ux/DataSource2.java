/*
 * Two source constants; TtsCache hashes a request's source by its name.
 */
package com.google.android.libraries.navigation.internal.ux;

enum DataSource2 
{
    NETWORK,
    LOCAL
}
