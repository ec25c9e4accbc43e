/*
 * Interface that decides whether an utterance matches a given cache id.
 */
package com.google.android.libraries.navigation.internal.ux;

interface CacheFilter 
{
    boolean matches(Utterance utterance, String cacheId);
}
