package com.google.android.libraries.navigation.internal.api;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.auth.AccountCredential;

/** An API options variant where an {@link AccountCredential} may be available. */
public interface CredentialOptions extends ApiOptions {
    /**
     * May return null when no credential is set.
     */
    @Nullable
    AccountCredential getCredential();
}
