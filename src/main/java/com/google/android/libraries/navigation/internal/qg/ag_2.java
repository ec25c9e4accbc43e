/*
 * Supplies, per feature, a future that ac_2 may wait on, or null, and accepts render settings.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.labels.ep_2;

interface ag_2 {
    com.google.android.libraries.navigation.internal.abn.bb_2<Void> a(ep_2 feature);

    void a(com.google.android.libraries.navigation.internal.qr.b_2 renderSettings);
}
