/*
 * Package-private marker interface that adds no members to ComponentProvider.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.add.ComponentProvider;

interface MapEventSink extends ComponentProvider {}
