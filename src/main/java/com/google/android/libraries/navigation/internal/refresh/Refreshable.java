/*
 * Single-method contract for anything that can be asked to refresh itself. The method carries
 * @Deprecated, so calls to it are flagged as deprecated.
 */
package com.google.android.libraries.navigation.internal.refresh;

public interface Refreshable {
    @Deprecated
    void refresh();
}
