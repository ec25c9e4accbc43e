/*
 * Empty generic base that pairs a client marker type with an options type.
 */
package com.google.android.libraries.navigation.internal.api;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public class ApiComponentBase<T extends ClientMarker, O> {}
